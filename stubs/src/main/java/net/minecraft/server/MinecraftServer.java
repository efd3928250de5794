// Plain stand-in for Minecraft's MinecraftServer (host): one server world and its player list.
package net.minecraft.server;

import net.minecraft.server.management.PlayerList;
import net.minecraft.world.WorldServer;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    /* stand-in internal: the server's world */
    public WorldServer world;
    public MinecraftServer() { world = new WorldServer(this); }
    /* getPlayerList */ public PlayerList func_184103_al() { return playerList; }
}
