// Plain stand-in for Minecraft's IEntityLivingData (host), written from the mod's calls.
package net.minecraft.entity;

/** Data shared between the spawns of one group (passed through onInitialSpawn). */
public interface IEntityLivingData {
}
