// Plain stand-in for Minecraft's MerchantRecipe (host), written from the mod's calls.
package net.minecraft.village;

import net.minecraft.item.ItemStack;

/** One trade: what the villager takes and what it sells. */
public class MerchantRecipe {
    private final ItemStack buy, sell;

    public MerchantRecipe(ItemStack buy, ItemStack sell) {
        this.buy = buy;
        this.sell = sell;
    }

    /* getItemToBuy */ public ItemStack func_77394_a() { return buy; }

    /* getItemToSell */ public ItemStack func_77397_d() { return sell; }
}
