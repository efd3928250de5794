// Plain stand-in for FML's FMLInitializationEvent (host); carries nothing the mod reads.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {}
