// Plain stand-in for Minecraft's GuiSlot (host): a scrolling list's state and hooks; draws nothing.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;

/**
 * getEnabled is fixed at true here, while Minecraft's returns a flag set by setEnabled.
 * Mouse-wheel and drag scrolling never happen in this stub.
 */
public abstract class GuiSlot {
    /* mc */ protected final Minecraft field_148161_k;
    /* width */ public int field_148155_a;
    /* top */ public int field_148153_b;
    /* bottom */ public int field_148154_c;
    /* right */ public int field_148151_d;
    /* left */ public int field_148152_e;
    /* slotHeight */ public final int field_148149_f;
    /* mouseX */ protected int field_148150_g;
    /* mouseY */ protected int field_148162_h;
    /* headerPadding */ protected int field_148160_j;
    /* initialClickY: -1 no press, -2 press used up, else the drag anchor */ protected float field_148157_o = -2.0F;
    /* scrollMultiplier */ protected float field_148170_p;
    /* amountScrolled */ protected float field_148169_q;
    /* selectedElement */ protected int field_148168_r = -1;
    /* lastClicked */ protected long field_148167_s;
    /* showSelectionBox */ protected boolean field_148166_t = true;
    /* hasListHeader */ protected boolean field_148165_u;
    private int scrollUpButtonId, scrollDownButtonId;

    public GuiSlot(Minecraft mc, int width, int height, int top, int bottom, int slotHeight) {
        field_148161_k = mc; field_148155_a = width;
        field_148153_b = top; field_148154_c = bottom; field_148149_f = slotHeight;
        field_148152_e = 0; field_148151_d = width;
    }

    /* getSize */ protected abstract int func_148127_b();
    /* elementClicked */ protected abstract void func_148144_a(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY);
    /* isSelected */ protected abstract boolean func_148131_a(int slotIndex);
    /* drawBackground */ protected abstract void func_148123_a();
    /* drawSlot */ protected abstract void func_192637_a(int slotIndex, int x, int y, int height, int mouseX, int mouseY, float partialTicks);

    /* getContentHeight */ protected int func_148138_e() { return func_148127_b() * field_148149_f + field_148160_j; }
    /* getEnabled */ public boolean func_148125_i() { return true; }
    /* getMaxScroll */ public int func_148135_f() { return Math.max(0, func_148138_e() - (field_148154_c - field_148153_b - 4)); }
    /* bindAmountScrolled: keeps the scroll within 0..max */
    protected void func_148121_k() { field_148169_q = Math.max(0, Math.min(field_148169_q, func_148135_f())); }
    /* setSlotXBoundsFromLeft */ public void func_148140_g(int left) { field_148152_e = left; field_148151_d = left + field_148155_a; }
    /* registerScrollButtons */ public void func_148134_d(int upId, int downId) { scrollUpButtonId = upId; scrollDownButtonId = downId; }

    /* actionPerformed: the registered scroll buttons scroll by two thirds of a row */
    public void func_148147_a(GuiButton button) {
        if (!button.field_146124_l) return;
        if (button.field_146127_k == scrollUpButtonId) field_148169_q -= field_148149_f * 2 / 3;
        else if (button.field_146127_k == scrollDownButtonId) field_148169_q += field_148149_f * 2 / 3;
        else return;
        field_148157_o = -2.0F;
        func_148121_k();
    }

    /* drawListHeader */ protected void func_148129_a(int x, int y, Tessellator tessellator) {}
    /* clickedHeader */ protected void func_148132_a(int x, int y) {}
    /* renderDecorations */ protected void func_148142_b(int mouseX, int mouseY) {}
    /* Forge: drawContainerBackground */ protected void drawContainerBackground(Tessellator tessellator) {}
}
