// Plain stand-in for Minecraft's IChunkProvider (host): only named as a type by the mod.
package net.minecraft.world.chunk;

public interface IChunkProvider { }
