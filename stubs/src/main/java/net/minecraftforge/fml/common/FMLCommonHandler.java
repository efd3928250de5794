// Plain stand-in for FML's FMLCommonHandler (host), written from the mod's calls.
package net.minecraftforge.fml.common;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.EventBus;

public class FMLCommonHandler
{
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    /** Stand-in: the client's language code as 1.12 writes it (lower case, e.g. "pt_br"), settable by tests. */
    public String language = "en_us";
    private MinecraftServer server;

    public static FMLCommonHandler instance() { return INSTANCE; }

    /** One bus serves both names, as in 1.12: registering an object on it twice adds it once. */
    public EventBus bus() { return MinecraftForge.EVENT_BUS; }

    public MinecraftServer getMinecraftServerInstance() { return server; }

    /** Stand-in: set by the loader (or tests) when a server starts. */
    public void setMinecraftServer(MinecraftServer server) { this.server = server; }

    public String getCurrentLanguage() { return language; }
}
