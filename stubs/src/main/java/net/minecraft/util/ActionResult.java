// Plain stand-in for Minecraft's ActionResult (host), written from the mod's calls.
package net.minecraft.util;

public class ActionResult<T> {
    /* nothing reads the type or the result here */
    public ActionResult(EnumActionResult type, T result) { }
}
