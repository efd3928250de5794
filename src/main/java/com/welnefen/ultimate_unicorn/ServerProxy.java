package com.welnefen.ultimate_unicorn;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * The dedicated server's proxy. CommonProxy does all the shared setup; the server only needs the
 * plain custom horse table, with no textures to check.
 */
public class ServerProxy extends CommonProxy
{
    @Override
    public void preInit(FMLPreInitializationEvent event)
    {
        // Shared setup runs before the table is built.
        super.preInit(event);
        customHorseData = new CustomHorseData();
    }
}
