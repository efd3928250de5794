// Plain stand-in for Minecraft's Container (host), written from the mod's calls.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    /* inventorySlots */ public List<Slot> field_75151_b = new ArrayList<>();

    /* addSlotToContainer */
    public Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    /* getSlot */ public Slot func_75139_a(int index) { return field_75151_b.get(index); }

    /* canInteractWith */ public abstract boolean func_75145_c(EntityPlayer player);

    /* transferStackInSlot (shift-click): the base moves nothing */
    public ItemStack func_82846_b(EntityPlayer player, int index) { return ItemStack.field_190927_a; }

    /**
     * mergeItemStack: moves the stack into slots [start, end) (walked backwards when reverse): first tops up
     * stacks of the same item and damage, then puts the rest into the first empty slot that accepts it.
     * Returns whether anything moved; the given stack's count is reduced by what moved.
     */
    public boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        int step = reverse ? -1 : 1, first = reverse ? end - 1 : start;
        if (stack.func_77976_d() > 1) {
            for (int i = first; !stack.func_190926_b() && i >= start && i < end; i += step) {
                Slot slot = field_75151_b.get(i);
                ItemStack there = slot.func_75211_c();
                // Only item and damage are compared here; the game also requires equal NBT tags
                // before topping up a stack.
                if (there.func_190926_b() || there.func_77973_b() != stack.func_77973_b() || there.func_77960_j() != stack.func_77960_j()) continue;
                int max = Math.min(slot.func_75219_a(), stack.func_77976_d());
                int add = Math.min(stack.func_190916_E(), max - there.func_190916_E());
                if (add > 0) {
                    there.func_190917_f(add);
                    stack.func_190918_g(add);
                    slot.func_75218_e();
                    moved = true;
                }
            }
        }
        for (int i = first; !stack.func_190926_b() && i >= start && i < end; i += step) {
            Slot slot = field_75151_b.get(i);
            if (slot.func_75211_c().func_190926_b() && slot.func_75214_a(stack)) {
                slot.func_75215_d(stack.func_77979_a(Math.min(stack.func_190916_E(), slot.func_75219_a())));
                slot.func_75218_e();
                moved = true;
                break;
            }
        }
        return moved;
    }
}
