// Plain stand-in for Minecraft's GuiScreen (host): keeps layout and button state, draws nothing.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
    /* mc */ public Minecraft field_146297_k;
    /* fontRenderer */ public FontRenderer field_146289_q;
    /* buttonList */ public List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
    /* width */ public int field_146294_l;
    /* height */ public int field_146295_m;

    /* setWorldAndResolution: called by Minecraft.displayGuiScreen */
    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    /* initGui */ public void func_73866_w_() {}
    /* updateScreen */ public void func_73876_c() {}
    /* onGuiClosed */ public void func_146281_b() {}
    /* drawDefaultBackground */ public void func_146276_q_() {}

    /* drawScreen */ public void func_73863_a(int mouseX, int mouseY, float partialTicks) {}

    /* keyTyped: Escape closes the screen */
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) field_146297_k.func_147108_a(null);
    }

    /* mouseClicked: a left click on an enabled, visible button performs its action */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton != 0) return;
        for (GuiButton b : new ArrayList<GuiButton>(field_146292_n))
            if (b.func_146116_c(field_146297_k, mouseX, mouseY)) { func_146284_a(b); return; }
    }

    /* actionPerformed */ protected void func_146284_a(GuiButton button) throws IOException {}

    /* handleMouseInput: a button-down event (stand-in Mouse state, GUI coordinates) becomes a click */
    public void func_146274_d() throws IOException {
        // Minecraft scales raw display pixels and flips y; this stub takes coordinates as given
        // and ignores releases.
        if (Mouse.eventButtonState && Mouse.eventButton >= 0) func_73864_a(Mouse.eventX, Mouse.eventY, Mouse.eventButton);
    }
}
