// Plain stand-in for Minecraft's IMerchant (host), written from the mod's calls.
package net.minecraft.entity;

/** Marker for trading entities (villagers). */
public interface IMerchant {
}
