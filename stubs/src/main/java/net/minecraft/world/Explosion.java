// Plain stand-in for Minecraft's Explosion (host): what newExplosion returns (no block or entity damage here).
package net.minecraft.world;

public class Explosion { }
