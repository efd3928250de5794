// Plain stand-in for Minecraft's GuiErrorScreen (host), written from the mod's calls.
package net.minecraft.client.gui;

/**
 * Minecraft's takes title and message strings.
 */
public class GuiErrorScreen extends GuiScreen {
}
