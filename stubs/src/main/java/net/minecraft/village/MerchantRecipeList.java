// Plain stand-in for Minecraft's MerchantRecipeList (host), written from the mod's calls.
package net.minecraft.village;

import java.util.ArrayList;

/** A villager's trades. */
public class MerchantRecipeList extends ArrayList<MerchantRecipe> {}
