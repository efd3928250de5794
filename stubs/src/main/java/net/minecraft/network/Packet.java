// Plain stand-in for Minecraft's Packet (host): something a connection sends.
package net.minecraft.network;

public interface Packet { }
