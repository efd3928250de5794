/*
 * Forge mod GUI factory that marks the mod as having a config screen and builds
 * GuiConfigUltimateUnicornMod with the parent screen passed in.
 */
package com.welnefen.ultimate_unicorn.gui;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.client.IModGuiFactory;

public class UltimateUnicornGuiFactory implements IModGuiFactory {

    @Override
    public void initialize(Minecraft minecraftInstance) {}

    @Override
    public boolean hasConfigGui() {
        return true;
    }

    @Override
    public GuiScreen createConfigGui(GuiScreen guiScreen) {
        return new GuiConfigUltimateUnicornMod(guiScreen);
    }

    public Class<? extends GuiScreen> mainConfigGuiClass() {
        return GuiConfigUltimateUnicornMod.class;
    }

	@Override
	public Set<RuntimeOptionCategoryElement> runtimeGuiCategories() {
		// No runtime option categories are provided.
		return null;
	}
}
