package com.welnefen.ultimate_unicorn.gui;

import com.welnefen.ultimate_unicorn.CommonProxy;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.config.GuiConfig;

/**
 * The mod's settings screen from the mod list: Forge's config screen over the general category
 * of the mod's configuration. When the screen closes the file is saved, if anything changed;
 * the new values take effect the next time the config is loaded.
 */
public class GuiConfigUltimateUnicornMod extends GuiConfig
{
    public GuiConfigUltimateUnicornMod(GuiScreen parent)
    {
        // The mod id tags the config for Forge. The two false flags mark no entry as needing a
        // world or game restart.
        super(parent,
              new ConfigElement(CommonProxy.config.configuration.getCategory(Configuration.CATEGORY_GENERAL)).getChildElements(),
              "ultimate_unicorn_mod", false, false, I18n.func_135052_a("configGui.title"));
    }

    @Override
    public void func_146281_b()
    {
        // The file is written only when an entry was edited, so an untouched screen leaves it
        // alone.
        super.func_146281_b();
        Configuration configuration = CommonProxy.config.configuration;
        if (configuration.hasChanged())
            configuration.save();
    }
}
