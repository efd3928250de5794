// Plain stand-in for Minecraft's Gui (host): drawing helpers draw nothing.
package net.minecraft.client.gui;

public class Gui {
    /* drawRect */ public static void func_73734_a(int left, int top, int right, int bottom, int color) {}
    /* drawTexturedModalRect */ public void func_73729_b(int x, int y, int u, int v, int width, int height) {}
    /* drawString */ public void func_73731_b(FontRenderer font, String text, int x, int y, int color) { font.func_78276_b(text, x, y, color); }
    /* drawCenteredString */ public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
        font.func_78276_b(text, x - font.func_78256_a(text) / 2, y, color);
    }
}
