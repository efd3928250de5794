// Plain stand-in for Minecraft's EnumCreatureType (host), written from the mod's calls.
package net.minecraft.entity;

public enum EnumCreatureType {
    /**
     * Minecraft's enum also has AMBIENT and WATER_CREATURE.
     */
    MONSTER, CREATURE
}
