// Plain stand-in for Minecraft's IProjectile (host), written from the mod's calls.
package net.minecraft.entity;

/** Marker for projectile entities. */
public interface IProjectile {
}
