// Plain stand-in for Minecraft's GuiInventory (host): only the static entity preview, which draws nothing.
package net.minecraft.client.gui.inventory;

import net.minecraft.entity.EntityLivingBase;

public class GuiInventory {
    /* drawEntityOnScreen */ public static void func_147046_a(int x, int y, int scale, float mouseX, float mouseY, EntityLivingBase entity) {}
}
