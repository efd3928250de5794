// Plain stand-in for Minecraft's WorldServer (host): the server-side world of a MinecraftServer.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;

public class WorldServer extends World {
    public WorldServer(MinecraftServer server) { super(false); this.server = server; }
}
