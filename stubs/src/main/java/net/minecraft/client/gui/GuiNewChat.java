// Plain stand-in for Minecraft's GuiNewChat (host): records the printed chat lines.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.text.ITextComponent;

/**
 * Unbounded, unlike Minecraft's 100-line chat.
 */
public class GuiNewChat {
    /** Stand-in: every message printed, in order. */
    public final List<ITextComponent> lines = new ArrayList<ITextComponent>();

    /* printChatMessage */ public void func_146227_a(ITextComponent message) { lines.add(message); }
}
