// Plain stand-in for Minecraft's InventoryPlayer (host), written from the mod's calls.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** Slots 0-35 main (0-8 hotbar), 36-39 armour (feet, legs, chest, head), 40 off hand. */
public class InventoryPlayer implements IInventory {
    private final ItemStack[] slots = new ItemStack[41];
    /* currentItem (hotbar slot) */ public int field_70461_c;

    public InventoryPlayer(EntityPlayer player) {
        java.util.Arrays.fill(this.slots, ItemStack.field_190927_a);
    }

    public int func_70302_i_() { return this.slots.length; }
    public ItemStack func_70301_a(int index) { return index >= 0 && index < this.slots.length ? this.slots[index] : ItemStack.field_190927_a; }
    /**
     * An out-of-range index throws here; the game ignores it.
     */
    public void func_70299_a(int index, ItemStack stack) { this.slots[index] = stack == null ? ItemStack.field_190927_a : stack; }
    public void func_70296_d() { }
    /* getCurrentItem */ public ItemStack func_70448_g() { return this.func_70301_a(this.field_70461_c); }
}
