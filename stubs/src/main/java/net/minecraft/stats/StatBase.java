// Plain stand-in for Minecraft's StatBase (host), written from the mod's calls.
package net.minecraft.stats;

/** A named statistic (stats are not counted in the stand-in). */
public class StatBase {
    public StatBase(String id) { }
}
