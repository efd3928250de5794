// Plain stand-in for Minecraft's DataSerializer (host), written from the mod's calls.
package net.minecraft.network.datasync;

/** Marks the value type of a data-manager key; values are kept as Java objects. */
public interface DataSerializer<T> {
}
