// Plain stand-in for Minecraft's Ingredient (host), written from the mod's calls.
package net.minecraft.item.crafting;

import java.util.Arrays;

import com.google.common.base.Predicate;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    private final ItemStack[] stacks;

    protected Ingredient(ItemStack... stacks) { this.stacks = stacks; }

    /* fromItem: the item with any metadata */
    public static Ingredient func_193367_a(Item item) { return func_193369_a(new ItemStack(item, 1, 32767)); }
    /* fromStacks */ public static Ingredient func_193369_a(ItemStack... stacks) { return new Ingredient(stacks.clone()); }

    /** True when the stack is one of this ingredient's (metadata 32767 matches any). */
    public boolean apply(ItemStack stack) {
        if (stack == null) return false;
        for (ItemStack s : stacks)
            if (s.func_77973_b() == stack.func_77973_b() && (s.func_77960_j() == 32767 || s.func_77960_j() == stack.func_77960_j())) return true;
        return false;
    }

    public String toString() { return "Ingredient" + Arrays.toString(stacks); }
}
