// Plain stand-in for Minecraft's EnumActionResult (host), written from the mod's calls.
package net.minecraft.util;

public enum EnumActionResult { SUCCESS, PASS, FAIL }
