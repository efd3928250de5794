// Plain stand-in for Minecraft's Slot (host), written from the mod's calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * The stack limit here is always 64; Minecraft asks the inventory's own limit.
 */
public class Slot {
    private final int slotIndex;
    /* inventory */ public final IInventory field_75224_c;
    /* slotNumber: index in the container, set by addSlotToContainer */ public int field_75222_d;
    /* xPos */ public int field_75223_e;
    /* yPos */ public int field_75221_f;

    public Slot(IInventory inventory, int index, int x, int y) {
        this.field_75224_c = inventory; this.slotIndex = index; this.field_75223_e = x; this.field_75221_f = y;
    }

    /* isItemValid */ public boolean func_75214_a(ItemStack stack) { return true; }
    /* getStack */ public ItemStack func_75211_c() { ItemStack s = field_75224_c.func_70301_a(slotIndex); return s == null ? ItemStack.field_190927_a : s; }
    /* getHasStack */ public boolean func_75216_d() { return !func_75211_c().func_190926_b(); }
    /* putStack */ public void func_75215_d(ItemStack stack) { field_75224_c.func_70299_a(slotIndex, stack); func_75218_e(); }
    /* onSlotChanged */ public void func_75218_e() { field_75224_c.func_70296_d(); }
    /* onTake */ public ItemStack func_190901_a(EntityPlayer player, ItemStack stack) { func_75218_e(); return stack; }
    /* getSlotStackLimit */ public int func_75219_a() { return 64; }
}
