// Plain stand-in for Minecraft's EnumCreatureAttribute (host), written from the mod's calls.
package net.minecraft.entity;

public enum EnumCreatureAttribute {
    /**
     * Minecraft's enum also has ARTHROPOD and ILLAGER.
     */
    UNDEFINED, UNDEAD
}
