// Plain stand-in for Minecraft's GuiSlot (host): a scrolling list's state and hooks; draws nothing.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import org.lwjgl.input.Mouse;

public abstract class GuiSlot {
    /* mc */ protected final Minecraft field_148161_k;
    /* width */ public int field_148155_a;
    /* height */ public int field_148158_l;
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
    private boolean enabled = true;
    private int scrollUpButtonId, scrollDownButtonId;

    public GuiSlot(Minecraft mc, int width, int height, int top, int bottom, int slotHeight) {
        field_148161_k = mc; field_148155_a = width; field_148158_l = height;
        field_148153_b = top; field_148154_c = bottom; field_148149_f = slotHeight;
        field_148152_e = 0; field_148151_d = width;
    }

    /* getSize */ protected abstract int func_148127_b();
    /* elementClicked */ protected abstract void func_148144_a(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY);
    /* isSelected */ protected abstract boolean func_148131_a(int slotIndex);
    /* drawBackground */ protected abstract void func_148123_a();
    /* drawSlot */ protected abstract void func_192637_a(int slotIndex, int x, int y, int height, int mouseX, int mouseY, float partialTicks);

    /* getContentHeight */ protected int func_148138_e() { return func_148127_b() * field_148149_f + field_148160_j; }
    /* getListWidth */ public int func_148139_c() { return 220; }
    /* getScrollBarX */ protected int func_148137_d() { return field_148155_a / 2 + 124; }
    /* getEnabled */ public boolean func_148125_i() { return enabled; }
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

    /* getSlotIndexFromScreenCoords: the row under the point, or -1 */
    public int func_148124_c(int x, int y) {
        int rel = y - field_148153_b - field_148160_j + (int) field_148169_q - 4;
        int index = rel / field_148149_f;
        return x >= field_148152_e && x <= field_148151_d && rel >= 0 && index < func_148127_b() ? index : -1;
    }

    /* isMouseYWithinSlotBounds */
    public boolean func_148141_e(int y) {
        return y >= field_148153_b && y <= field_148154_c && field_148150_g >= field_148152_e && field_148150_g <= field_148151_d;
    }

    /* handleMouseInput: a first press on a row clicks it; the wheel scrolls half a row */
    public void func_178039_p() {
        if (!func_148141_e(field_148162_h)) return;
        if (Mouse.isButtonDown(0) && enabled) {
            if (field_148157_o == -1.0F) {
                int i = func_148124_c(field_148150_g, field_148162_h);
                if (i >= 0) {
                    long now = Minecraft.func_71386_F();
                    func_148144_a(i, i == field_148168_r && now - field_148167_s < 250L, field_148150_g, field_148162_h);
                    field_148168_r = i;
                    field_148167_s = now;
                }
                field_148157_o = -2.0F;
            }
        } else field_148157_o = -1.0F;
        int wheel = Mouse.getEventDWheel();
        if (wheel != 0) field_148169_q += (wheel > 0 ? -1 : 1) * field_148149_f / 2;
    }

    /* drawScreen: records the mouse, keeps the scroll in range, runs the draw hooks */
    public void func_148128_a(int mouseX, int mouseY, float partialTicks) {
        field_148150_g = mouseX;
        field_148162_h = mouseY;
        func_148123_a();
        func_148121_k();
        int y = field_148153_b + 4 - (int) field_148169_q;
        for (int i = 0; i < func_148127_b(); i++)
            func_192637_a(i, field_148152_e, y + i * field_148149_f + field_148160_j, field_148149_f - 4, mouseX, mouseY, partialTicks);
        func_148142_b(mouseX, mouseY);
    }

    /* overlayBackground */ protected void func_148136_c(int startY, int endY, int startAlpha, int endAlpha) {}
    /* drawListHeader */ protected void func_148129_a(int x, int y, Tessellator tessellator) {}
    /* clickedHeader */ protected void func_148132_a(int x, int y) {}
    /* renderDecorations */ protected void func_148142_b(int mouseX, int mouseY) {}
    /* Forge: drawContainerBackground */ protected void drawContainerBackground(Tessellator tessellator) {}
}
