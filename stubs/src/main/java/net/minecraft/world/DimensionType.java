// Plain stand-in for Minecraft's DimensionType (host).
package net.minecraft.world;

public enum DimensionType { OVERWORLD, NETHER, THE_END }
