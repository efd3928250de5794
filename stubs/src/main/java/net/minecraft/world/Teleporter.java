// Plain stand-in for Minecraft's Teleporter (host): bound to its server world.
package net.minecraft.world;

public class Teleporter {
    protected final WorldServer world;
    public Teleporter(WorldServer world) { this.world = world; }
}
