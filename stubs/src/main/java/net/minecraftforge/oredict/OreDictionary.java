// Plain stand-in for Forge's OreDictionary (host), written from the mod's calls.
package net.minecraftforge.oredict;

import net.minecraft.item.ItemStack;

public class OreDictionary
{
    /** Metadata that matches any metadata. */
    public static final int WILDCARD_VALUE = 32767;

    /** Same item, and same metadata unless target's is the wildcard (when not strict). */
    public static boolean itemMatches(ItemStack target, ItemStack input, boolean strict)
    {
        if (target == null || input == null) return target == input;
        return target.func_77973_b() == input.func_77973_b()
            && ((target.func_77960_j() == WILDCARD_VALUE && !strict) || target.func_77960_j() == input.func_77960_j());
    }
}
