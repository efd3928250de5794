// Plain stand-in for Minecraft's IChunkGenerator (host): only named as a type by the mod.
package net.minecraft.world.gen;

public interface IChunkGenerator { }
