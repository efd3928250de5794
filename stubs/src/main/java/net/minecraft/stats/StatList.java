// Plain stand-in for Minecraft's StatList (host), written from the mod's calls.
package net.minecraft.stats;

public class StatList {
    public static final StatBase field_188111_y = new StatBase("stat.damageDealt"); // DAMAGE_DEALT
}
