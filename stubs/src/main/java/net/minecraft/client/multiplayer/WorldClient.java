// Plain stand-in for Minecraft's client world (host): a World with isRemote true.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
    public WorldClient() { super(true); }
}
