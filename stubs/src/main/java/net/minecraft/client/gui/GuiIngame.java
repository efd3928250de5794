// Plain stand-in for Minecraft's GuiIngame (host), written from the mod's calls.
package net.minecraft.client.gui;

public class GuiIngame {
    private final GuiNewChat chat = new GuiNewChat();

    /* getChatGUI */ public GuiNewChat func_146158_b() { return chat; }
}
