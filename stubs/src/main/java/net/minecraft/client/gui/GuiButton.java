// Plain stand-in for Minecraft's GuiButton (host): state and hit test, draws nothing.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
    /* id */ public int field_146127_k;
    /* x */ public int field_146128_h;
    /* y */ public int field_146129_i;
    /* width */ public int field_146120_f;
    /* height */ public int field_146121_g;
    /* enabled */ public boolean field_146124_l = true;

    /**
     * The text argument is dropped; Minecraft keeps it as displayString.
     */
    public GuiButton(int id, int x, int y, int width, int height, String text) {
        field_146127_k = id; field_146128_h = x; field_146129_i = y;
        field_146120_f = width; field_146121_g = height;
    }

    /* mousePressed: enabled and under the mouse */
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        return field_146124_l && mouseX >= field_146128_h && mouseY >= field_146129_i
                && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
    }
}
