// Plain stand-in for Minecraft's WorldServer (host): the server-side world of a MinecraftServer.
package net.minecraft.world;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import net.minecraft.server.MinecraftServer;

public class WorldServer extends World {
    public WorldServer(MinecraftServer server) { super(false); this.server = server; }
    /* addScheduledTask: the stand-in's one thread is the game's, so the task runs at once, as the host runs one given on its own thread */
    public ListenableFuture<Object> func_152344_a(Runnable task) { task.run(); return Futures.immediateFuture(null); }
}
