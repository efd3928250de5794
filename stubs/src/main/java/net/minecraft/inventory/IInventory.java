// Plain stand-in for Minecraft's IInventory (host), written from the mod's calls.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {
    /* getSizeInventory */ int func_70302_i_();
    /* getStackInSlot */ ItemStack func_70301_a(int index);
    /* setInventorySlotContents */ void func_70299_a(int index, ItemStack stack);
    /* markDirty */ void func_70296_d();
}
