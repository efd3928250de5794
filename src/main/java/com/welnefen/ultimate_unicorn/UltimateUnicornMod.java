package com.welnefen.ultimate_unicorn;

import com.welnefen.ultimate_unicorn.commands.ChangeHorseCommand;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/**
 * The mod's entry point. Loading work is left to the side's proxy; this class only hands the
 * loader's events on to it and registers the server command.
 */
@Mod(modid = "ultimate_unicorn_mod", version = "1.0", guiFactory = "com.welnefen.ultimate_unicorn.gui.UltimateUnicornGuiFactory")
public class UltimateUnicornMod
{
    /**
     * Filled in by Forge; openGui needs it to find this mod's GUI handler.
     */
    @Mod.Instance
    public static UltimateUnicornMod instance;

    /**
     * CombinedClientProxy on the client, ServerProxy on a dedicated server.
     */
    @SidedProxy(clientSide = "com.welnefen.ultimate_unicorn.CombinedClientProxy", serverSide = "com.welnefen.ultimate_unicorn.ServerProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        // All loading work happens in the proxy, so client and server differ only there.
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        proxy.init(event);
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event)
    {
        // Runs at every server start, so each world opened in single player gets a fresh command.
        event.registerServerCommand(new ChangeHorseCommand());
    }
}
