// Plain stand-in for Minecraft's IMob (host), written from the mod's calls.
package net.minecraft.entity.monster;

/** Marker for hostile mobs. */
public interface IMob {}
