// Plain stand-in for FML's CustomModLoadingErrorDisplayException (host): a load error that draws its own error screen.
package net.minecraftforge.fml.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiErrorScreen;

public abstract class CustomModLoadingErrorDisplayException extends RuntimeException
{
    public abstract void initGui(GuiErrorScreen errorScreen, FontRenderer fontRenderer);

    public abstract void drawScreen(GuiErrorScreen errorScreen, FontRenderer fontRenderer, int mouseRelX, int mouseRelY, float tickTime);
}
