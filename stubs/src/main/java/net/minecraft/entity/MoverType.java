// Plain stand-in for Minecraft's MoverType (host), written from the mod's calls.
package net.minecraft.entity;

public enum MoverType {
    /**
     * Minecraft's enum also has PLAYER, PISTON, SHULKER_BOX and SHULKER.
     */
    SELF
}
