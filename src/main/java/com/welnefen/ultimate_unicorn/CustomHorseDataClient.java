package com.welnefen.ultimate_unicorn;

import com.welnefen.ultimate_unicorn.custom.CustomHorseInfo;

import net.minecraft.util.ResourceLocation;

/**
 * The client's custom horse table. An entry starts defunct (its texture unusable); each entry
 * whose texture ships with the mod is marked usable here, so the horse is drawn with it.
 */
public class CustomHorseDataClient extends CustomHorseData
{
    public CustomHorseDataClient()
    {
        // The shared table is built first; only its entries are checked here.
        super();
        for (CustomHorseInfo info : horses.values())
        {
            if (isShipped(info.texture))
                info.setDefunct(false);
        }
    }

    /**
     * "domain:path" (or a bare path, in the minecraft domain) is shipped when
     * assets/domain/path is on the classpath.
     */
    private static boolean isShipped(String texture)
    {
        // With no texture named, the entry stays defunct.
        if (null == texture || texture.isEmpty())
            return false;
        ResourceLocation location = new ResourceLocation(texture);
        // A texture file missing from the classpath leaves the horse defunct.
        return null != CustomHorseDataClient.class.getResource("/assets/" + location.func_110624_b() + "/" + location.func_110623_a());
    }
}
