// Plain stand-in for Minecraft's PreYggdrasilConverter (host): no account service here, so names stay as they are.
package net.minecraft.server.management;

import net.minecraft.server.MinecraftServer;

public class PreYggdrasilConverter {
    /* convertMobOwnerIfNeeded */ public static String func_187473_a(MinecraftServer server, String username) { return username; }
}
