// Plain stand-in for Minecraft's GuiContainer (host): a screen over a Container, centred; draws nothing.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.util.ResourceLocation;

/**
 * Centring matches Minecraft, but this stub draws no slots, hover highlight, held item or
 * tooltips, which Minecraft's drawScreen also handles.
 */
public abstract class GuiContainer extends GuiScreen {
    /* INVENTORY_BACKGROUND */ protected static final ResourceLocation field_147001_a = new ResourceLocation("textures/gui/container/inventory.png");
    /* xSize */ protected int field_146999_f = 176;
    /* ySize */ protected int field_147000_g = 166;
    /* inventorySlots */ public Container field_147002_h;
    /* guiLeft */ protected int field_147003_i;
    /* guiTop */ protected int field_147009_r;

    public GuiContainer(Container container) { field_147002_h = container; }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    /* drawScreen: background layer, buttons, foreground layer */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        func_146979_b(mouseX, mouseY);
    }

    /* drawGuiContainerBackgroundLayer */ protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);
    /* drawGuiContainerForegroundLayer */ protected void func_146979_b(int mouseX, int mouseY) {}
}
