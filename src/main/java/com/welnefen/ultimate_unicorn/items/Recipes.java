/*
 * Registers the mod's crafting recipes with Forge's GameRegistry in one static pass. Shaped
 * recipes give rows of letters as the crafting grid and map each letter to an Item, Block or
 * ItemStack; shapeless ones list two Ingredients that may sit in any slots. Each recipe is named
 * after its output item's registry name, except the extra wing-tip variants, which add a suffix.
 * Every output is a one-item ItemStack, and every call passes a null group. addAll reads item
 * fields of CommonProxy, so it must run after those fields are set and the items have registry
 * names.
 */
package com.welnefen.ultimate_unicorn.items;

import com.welnefen.ultimate_unicorn.CommonProxy;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Holds no state; its only member is the static addAll, so nothing here is ever created as an
 * instance.
 */
public class Recipes
{

    /**
     * Called once to add every recipe. Calling it again would reuse the same recipe names for a
     * second set of registrations. Any CommonProxy field it reads that is still null fails at its
     * getRegistryName() or ItemStack call, and the recipes after it are not added.
     */
    public static void addAll()
    {
        // The second argument is the recipe group; null leaves the recipe ungrouped in the recipe
        // book. The pattern forms a 3x3 diagonal: A top right, B in the centre, C bottom left, D
        // bottom middle, with the five other cells empty.
        GameRegistry.addShapedRecipe(CommonProxy.dnaTester.getRegistryName(), null, new ItemStack(CommonProxy.dnaTester), 
        		"  A", " B ", "CD ",
        		'A', Items.field_151045_i,
        		'B', Items.field_151043_k,
        		'C', Items.field_151069_bo,
        		'D', Items.field_151114_aO
        );
        
        // The three wand recipes share the pattern " AC", " DA", "B  ", which uses five cells: A
        // twice, and B, C and D once each. Because the grid is the same, each wand must differ
        // from the others in at least one key item, or one input grid would match two recipes.
        // Here lightning and dropsies share A and C but differ in B and D.
        GameRegistry.addShapedRecipe(CommonProxy.wandOfCallLightning.getRegistryName(), null, new ItemStack(CommonProxy.wandOfCallLightning), 
        		" AC", " DA", "B  ",
        		'A', Items.field_151128_bU,
        		'B', Items.field_151043_k,
        		'C', Items.field_151070_bp,
        		'D', Items.field_151072_bj
        );
        
        // Shares D with the lightning wand; A, B and C differ, so the two grids never match the
        // same input.
        GameRegistry.addShapedRecipe(CommonProxy.wandOfFireball.getRegistryName(), null, new ItemStack(CommonProxy.wandOfFireball), 
        		" AC", " DA", "B  ",
        		'A', Items.field_151059_bz,
        		'B', Items.field_151042_j,
        		'C', Items.field_151145_ak,
        		'D', Items.field_151072_bj
        );
        
        // Same A and C as the lightning wand; B and D are what keep the two recipes apart.
        GameRegistry.addShapedRecipe(CommonProxy.wandOfDropsies.getRegistryName(), null, new ItemStack(CommonProxy.wandOfDropsies), 
        		" AC", " DA", "B  ",
        		'A', Items.field_151128_bU,
        		'B', Items.field_151042_j,
        		'C', Items.field_151070_bp,
        		'D', Items.field_179562_cC
        );
        
        // The five plain horseshoe recipes use one U-like shape of five cells and differ only in
        // the item at A. A change of shape here should be made to all five together, so that they
        // stay one family.
        GameRegistry.addShapedRecipe(CommonProxy.horseshoesIron.getRegistryName(), null, new ItemStack(CommonProxy.horseshoesIron), 
        		" A ", "A A", "A A",
        		'A', Items.field_151042_j
        );
        
        GameRegistry.addShapedRecipe(CommonProxy.horseshoesGold.getRegistryName(), null, new ItemStack(CommonProxy.horseshoesGold), 
        		" A ", "A A", "A A",
        		'A', Items.field_151043_k
        );
        
        GameRegistry.addShapedRecipe(CommonProxy.horseshoesDiamond.getRegistryName(), null, new ItemStack(CommonProxy.horseshoesDiamond), 
        		" A ", "A A", "A A",
        		'A', Items.field_151045_i
        );
        
        GameRegistry.addShapedRecipe(CommonProxy.horseshoesEmerald.getRegistryName(), null, new ItemStack(CommonProxy.horseshoesEmerald), 
        		" A ", "A A", "A A",
        		'A', Items.field_151166_bC
        );
        
        // Takes a Block constant as A, as the other obsidian recipes do, rather than an Item.
        GameRegistry.addShapedRecipe(CommonProxy.horseshoesObsidian.getRegistryName(), null, new ItemStack(CommonProxy.horseshoesObsidian), 
        		" A ", "A A", "A A",
        		'A', Blocks.field_150343_Z
        );
        
        // Shape " D ", "CAC", "B B" uses seven cells: one D, two C, one A and two B. It has the
        // same outline as the power horseshoes, which keeps the same C item but differs at A, at
        // the top cell and at the bottom corners.
        GameRegistry.addShapedRecipe(CommonProxy.iceHorseshoes.getRegistryName(), null, new ItemStack(CommonProxy.iceHorseshoes), 
        		" D ", "CAC", "B B",
        		'A', Items.field_151126_ay,
        		'B', Items.field_151042_j,
        		'C', Items.field_151128_bU,
        		'D', Items.field_151045_i
        );
        
        // Shape " A ", "CBC", "A A": three A, two C and one B in the centre. Its bottom row is the
        // same as the plain horseshoes, but the middle row fills all three cells, so it cannot be
        // confused with them.
        GameRegistry.addShapedRecipe(CommonProxy.gentlingHorseshoes.getRegistryName(), null, new ItemStack(CommonProxy.gentlingHorseshoes), 
        		" A ", "CBC", "A A",
        		'A', Items.field_151042_j,
        		'B', Items.field_151119_aD,
        		'C', Items.field_151128_bU
        );
        
        // The top cell and both bottom corners all use B, so this needs three of that item, plus
        // two C and one A in the centre.
        GameRegistry.addShapedRecipe(CommonProxy.powerHorseshoes.getRegistryName(), null, new ItemStack(CommonProxy.powerHorseshoes), 
        		" B ", "CAC", "B B",
        		'A', Items.field_151065_br,
        		'B', Items.field_151045_i,
        		'C', Items.field_151128_bU
        );
        
        // The plain helm shape is only 3 wide and 2 high: four A cells. A shaped match needs every
        // grid cell outside the pattern to be empty, so this shape never matches a grid that also
        // fills the top-middle cell, as the slotted helm recipes do.
        GameRegistry.addShapedRecipe(CommonProxy.horseHelmIron.getRegistryName(), null, new ItemStack(CommonProxy.horseHelmIron), 
        		"AAA", "A  ",
        		'A', Items.field_151042_j
        );
        
        GameRegistry.addShapedRecipe(CommonProxy.horseHelmGold.getRegistryName(), null, new ItemStack(CommonProxy.horseHelmGold), 
        		"AAA", "A  ",
        		'A', Items.field_151043_k
        );
        
        GameRegistry.addShapedRecipe(CommonProxy.horseHelmDiamond.getRegistryName(), null, new ItemStack(CommonProxy.horseHelmDiamond), 
        		"AAA", "A  ",
        		'A', Items.field_151045_i
        );
        
        GameRegistry.addShapedRecipe(CommonProxy.horseHelmEmerald.getRegistryName(), null, new ItemStack(CommonProxy.horseHelmEmerald), 
        		"AAA", "A  ",
        		'A', Items.field_151166_bC
        );
        
        GameRegistry.addShapedRecipe(CommonProxy.horseHelmObsidian.getRegistryName(), null, new ItemStack(CommonProxy.horseHelmObsidian), 
        		"AAA", "A  ",
        		'A', Blocks.field_150343_Z
        );
        
        // The slotted shape adds a top-middle cell and fills the centre. In this one variant the
        // centre is A, and A here is the same item that the other slotted helms use as their B, so
        // it needs five of one item and no second key.
        GameRegistry.addShapedRecipe(CommonProxy.horseHelmEmeraldSlotted.getRegistryName(), null, new ItemStack(CommonProxy.horseHelmEmeraldSlotted), 
        		" A ", "AAA", "A  ",
        		'A', Items.field_151166_bC
        );
        
        // Four A cells around a B in the centre; the same B item is used by all four ABA slotted
        // helms, so only A tells them apart.
        GameRegistry.addShapedRecipe(CommonProxy.horseHelmObsidianSlotted.getRegistryName(), null, new ItemStack(CommonProxy.horseHelmObsidianSlotted), 
        		" A ", "ABA", "A  ",
        		'A', Blocks.field_150343_Z,
        		'B', Items.field_151166_bC
        );
        
        GameRegistry.addShapedRecipe(CommonProxy.horseHelmIronSlotted.getRegistryName(), null, new ItemStack(CommonProxy.horseHelmIronSlotted), 
        		" A ", "ABA", "A  ",
        		'A', Items.field_151042_j,
        		'B', Items.field_151166_bC
        );
        
        GameRegistry.addShapedRecipe(CommonProxy.horseHelmGoldSlotted.getRegistryName(), null, new ItemStack(CommonProxy.horseHelmGoldSlotted), 
        		" A ", "ABA", "A  ",
        		'A', Items.field_151043_k,
        		'B', Items.field_151166_bC
        );
        
        GameRegistry.addShapedRecipe(CommonProxy.horseHelmDiamondSlotted.getRegistryName(), null, new ItemStack(CommonProxy.horseHelmDiamondSlotted), 
        		" A ", "ABA", "A  ",
        		'A', Items.field_151045_i,
        		'B', Items.field_151166_bC
        );
        
        // The wing-tip shape is 2 wide and 3 high, with four A cells. All three rows are two
        // characters long, and the rows of a pattern have to stay the same width for the grid to
        // line up.
        GameRegistry.addShapedRecipe(CommonProxy.wingTipsIron.getRegistryName(), null, new ItemStack(CommonProxy.wingTipsIron), 
        		"AA", " A", "A ",
        		'A', Items.field_151042_j
        );
        
        GameRegistry.addShapedRecipe(CommonProxy.wingTipsGold.getRegistryName(), null, new ItemStack(CommonProxy.wingTipsGold), 
        		"AA", " A", "A ",
        		'A', Items.field_151043_k
        );
        
        GameRegistry.addShapedRecipe(CommonProxy.wingTipsDiamond.getRegistryName(), null, new ItemStack(CommonProxy.wingTipsDiamond), 
        		"AA", " A", "A ",
        		'A', Items.field_151045_i
        );
        
        // Pattern "AB", "CA", "A " uses three A, one B and one C. The All You Can Eat recipes
        // below keep this layout, A and C, so their B items must never equal this recipe's B, or
        // one grid would match both outputs.
        GameRegistry.addShapedRecipe(CommonProxy.wingTipsBuffetting.getRegistryName(), null, new ItemStack(CommonProxy.wingTipsBuffetting), 
        		"AB", "CA", "A ",
        		'A', Items.field_151045_i,
        		'B', Items.field_151166_bC,
        		'C', Items.field_179562_cC
        );
        
        // The same wing tips, each with a different food in slot B
        GameRegistry.addShapedRecipe(CommonProxy.wingTipsAllYouCanEat.getRegistryName(), null, new ItemStack(CommonProxy.wingTipsAllYouCanEat), 
        		"AB", "CA", "A ",
        		'A', Items.field_151045_i,
        		'B', Items.field_151077_bg,
        		'C', Items.field_179562_cC
        );
        
        // This repeats the recipe above with a different B item. It has the same output, under a
        // recipe name of its own, so each food gives the wing tips.
        GameRegistry.addShapedRecipe(new ResourceLocation(CommonProxy.wingTipsAllYouCanEat.getRegistryName() + "_beef"), null, new ItemStack(CommonProxy.wingTipsAllYouCanEat), 
        		"AB", "CA", "A ",
        		'A', Items.field_151045_i,
        		'B', Items.field_151083_be,
        		'C', Items.field_179562_cC
        );
        
        // ResourceLocation's toString gives "namespace:path", so adding "_fish" and parsing it
        // again gives "namespace:path_fish": the suffix ends up on the path, and the namespace is
        // kept. Every suffix in this run must be unique.
        GameRegistry.addShapedRecipe(new ResourceLocation(CommonProxy.wingTipsAllYouCanEat.getRegistryName() + "_fish"), null, new ItemStack(CommonProxy.wingTipsAllYouCanEat), 
        		"AB", "CA", "A ",
        		'A', Items.field_151045_i,
        		'B', Items.field_179566_aV,
        		'C', Items.field_179562_cC
        );
        
        GameRegistry.addShapedRecipe(new ResourceLocation(CommonProxy.wingTipsAllYouCanEat.getRegistryName() + "_mutton"), null, new ItemStack(CommonProxy.wingTipsAllYouCanEat), 
        		"AB", "CA", "A ",
        		'A', Items.field_151045_i,
        		'B', Items.field_179557_bn,
        		'C', Items.field_179562_cC
        );
        
        GameRegistry.addShapedRecipe(new ResourceLocation(CommonProxy.wingTipsAllYouCanEat.getRegistryName() + "_porkchop"), null, new ItemStack(CommonProxy.wingTipsAllYouCanEat), 
        		"AB", "CA", "A ",
        		'A', Items.field_151045_i,
        		'B', Items.field_151157_am,
        		'C', Items.field_179562_cC
        );
        
        GameRegistry.addShapedRecipe(new ResourceLocation(CommonProxy.wingTipsAllYouCanEat.getRegistryName() + "_rabbit"), null, new ItemStack(CommonProxy.wingTipsAllYouCanEat), 
        		"AB", "CA", "A ",
        		'A', Items.field_151045_i,
        		'B', Items.field_179559_bp,
        		'C', Items.field_179562_cC
        );
        
        GameRegistry.addShapedRecipe(new ResourceLocation(CommonProxy.wingTipsAllYouCanEat.getRegistryName() + "_carrot"), null, new ItemStack(CommonProxy.wingTipsAllYouCanEat), 
        		"AB", "CA", "A ",
        		'A', Items.field_151045_i,
        		'B', Items.field_151172_bF,
        		'C', Items.field_179562_cC
        );
        
        // Everything outside the B item is the same as the other food variants; only the suffix
        // and B change.
        GameRegistry.addShapedRecipe(new ResourceLocation(CommonProxy.wingTipsAllYouCanEat.getRegistryName() + "_golden_carrot"), null, new ItemStack(CommonProxy.wingTipsAllYouCanEat), 
        		"AB", "CA", "A ",
        		'A', Items.field_151045_i,
        		'B', Items.field_151150_bK,
        		'C', Items.field_179562_cC
        );
        
        GameRegistry.addShapedRecipe(new ResourceLocation(CommonProxy.wingTipsAllYouCanEat.getRegistryName() + "_apple"), null, new ItemStack(CommonProxy.wingTipsAllYouCanEat), 
        		"AB", "CA", "A ",
        		'A', Items.field_151045_i,
        		'B', Items.field_151034_e,
        		'C', Items.field_179562_cC
        );
        
        GameRegistry.addShapedRecipe(new ResourceLocation(CommonProxy.wingTipsAllYouCanEat.getRegistryName() + "_golden_apple"), null, new ItemStack(CommonProxy.wingTipsAllYouCanEat), 
        		"AB", "CA", "A ",
        		'A', Items.field_151045_i,
        		'B', Items.field_151153_ao,
        		'C', Items.field_179562_cC
        );
        
        // The five emblem recipes put four A cells around a B in the centre. A is an ItemStack of
        // Blocks.field_150325_L with a damage value from EnumDyeColor.PURPLE.func_176765_a(), so
        // it matches only that variant of the block. B alone tells the emblems apart.
        GameRegistry.addShapedRecipe(CommonProxy.kingEmblem.getRegistryName(), null, new ItemStack(CommonProxy.kingEmblem), 
        		" A ", "ABA", " A ",
        		'A', new ItemStack(Blocks.field_150325_L, 1, EnumDyeColor.PURPLE.func_176765_a()),
        		'B', Items.field_151043_k
        );
        
        GameRegistry.addShapedRecipe(CommonProxy.queenEmblem.getRegistryName(), null, new ItemStack(CommonProxy.queenEmblem), 
        		" A ", "ABA", " A ",
        		'A', new ItemStack(Blocks.field_150325_L, 1, EnumDyeColor.PURPLE.func_176765_a()),
        		'B', Items.field_151045_i
        );
        
        GameRegistry.addShapedRecipe(CommonProxy.knightEmblem.getRegistryName(), null, new ItemStack(CommonProxy.knightEmblem), 
        		" A ", "ABA", " A ",
        		'A', new ItemStack(Blocks.field_150325_L, 1, EnumDyeColor.PURPLE.func_176765_a()),
        		'B', Items.field_151042_j
        );
        
        // B here is a Block constant, Blocks.field_150345_g, where the other emblems use Items.
        GameRegistry.addShapedRecipe(CommonProxy.priestessEmblem.getRegistryName(), null, new ItemStack(CommonProxy.priestessEmblem), 
        		" A ", "ABA", " A ",
        		'A', new ItemStack(Blocks.field_150325_L, 1, EnumDyeColor.PURPLE.func_176765_a()),
        		'B', Blocks.field_150345_g
        );
        
        GameRegistry.addShapedRecipe(CommonProxy.foolEmblem.getRegistryName(), null, new ItemStack(CommonProxy.foolEmblem), 
        		" A ", "ABA", " A ",
        		'A', new ItemStack(Blocks.field_150325_L, 1, EnumDyeColor.PURPLE.func_176765_a()),
        		'B', Items.field_151034_e
        );
        
        // The four lance recipes use an L shape of four cells, 2 wide and 3 high, and differ only
        // in A. The wood lance is the one that takes a Block constant.
        GameRegistry.addShapedRecipe(CommonProxy.lanceWood.getRegistryName(), null, new ItemStack(CommonProxy.lanceWood), 
        		" A", " A", "AA",
        		'A', Blocks.field_150344_f
        );
        
        GameRegistry.addShapedRecipe(CommonProxy.lanceIron.getRegistryName(), null, new ItemStack(CommonProxy.lanceIron), 
        		" A", " A", "AA",
        		'A', Items.field_151042_j
        );
        
        GameRegistry.addShapedRecipe(CommonProxy.lanceGold.getRegistryName(), null, new ItemStack(CommonProxy.lanceGold), 
        		" A", " A", "AA",
        		'A', Items.field_151043_k
        );
        
        GameRegistry.addShapedRecipe(CommonProxy.lanceDiamond.getRegistryName(), null, new ItemStack(CommonProxy.lanceDiamond), 
        		" A", " A", "AA",
        		'A', Items.field_151045_i
        );
        
        // Pattern "  A", "ABA", "AAA" needs six A and one B. Passing Blocks.field_150325_L as a
        // plain Block, not as an ItemStack with a damage value as the emblems do, leaves the
        // recipe open to any variant of that block.
        GameRegistry.addShapedRecipe(CommonProxy.armorEmerald.getRegistryName(), null, new ItemStack(CommonProxy.armorEmerald), 
        		"  A", "ABA", "AAA",
        		'A', Items.field_151166_bC,
        		'B', Blocks.field_150325_L
        );
        
        // Differs from the emerald armor only in A, so the two recipes can never match the same
        // grid.
        GameRegistry.addShapedRecipe(CommonProxy.armorObsidian.getRegistryName(), null, new ItemStack(CommonProxy.armorObsidian), 
        		"  A", "ABA", "AAA",
        		'A', Blocks.field_150343_Z,
        		'B', Blocks.field_150325_L
        );
        
        // Each emblem combined with each lance
        GameRegistry.addShapelessRecipe(CommonProxy.kingLanceWood.getRegistryName(), 
        		null, 
        		new ItemStack(CommonProxy.kingLanceWood),
        		Ingredient.func_193367_a(CommonProxy.kingEmblem),
        		Ingredient.func_193367_a(CommonProxy.lanceWood)
        );
        
        // A shapeless recipe matches when the grid holds exactly these two ingredients, in any
        // slots and in either order. The emblem-and-lance pairs must all be distinct, or two
        // outputs would share one input.
        GameRegistry.addShapelessRecipe(CommonProxy.kingLanceIron.getRegistryName(), 
        		null, 
        		new ItemStack(CommonProxy.kingLanceIron),
        		Ingredient.func_193367_a(CommonProxy.kingEmblem),
        		Ingredient.func_193367_a(CommonProxy.lanceIron)
        );
        
        GameRegistry.addShapelessRecipe(CommonProxy.kingLanceGold.getRegistryName(), 
        		null, 
        		new ItemStack(CommonProxy.kingLanceGold),
        		Ingredient.func_193367_a(CommonProxy.kingEmblem),
        		Ingredient.func_193367_a(CommonProxy.lanceGold)
        );
        
        GameRegistry.addShapelessRecipe(CommonProxy.kingLanceDiamond.getRegistryName(), 
        		null, 
        		new ItemStack(CommonProxy.kingLanceDiamond),
        		Ingredient.func_193367_a(CommonProxy.kingEmblem),
        		Ingredient.func_193367_a(CommonProxy.lanceDiamond)
        );
        
        GameRegistry.addShapelessRecipe(CommonProxy.queenLanceWood.getRegistryName(), 
        		null, 
        		new ItemStack(CommonProxy.queenLanceWood),
        		Ingredient.func_193367_a(CommonProxy.queenEmblem),
        		Ingredient.func_193367_a(CommonProxy.lanceWood)
        );
        
        GameRegistry.addShapelessRecipe(CommonProxy.queenLanceIron.getRegistryName(), 
        		null, 
        		new ItemStack(CommonProxy.queenLanceIron),
        		Ingredient.func_193367_a(CommonProxy.queenEmblem),
        		Ingredient.func_193367_a(CommonProxy.lanceIron)
        );
        
        GameRegistry.addShapelessRecipe(CommonProxy.queenLanceGold.getRegistryName(), 
        		null, 
        		new ItemStack(CommonProxy.queenLanceGold),
        		Ingredient.func_193367_a(CommonProxy.queenEmblem),
        		Ingredient.func_193367_a(CommonProxy.lanceGold)
        );
        
        GameRegistry.addShapelessRecipe(CommonProxy.queenLanceDiamond.getRegistryName(), 
        		null, 
        		new ItemStack(CommonProxy.queenLanceDiamond),
        		Ingredient.func_193367_a(CommonProxy.queenEmblem),
        		Ingredient.func_193367_a(CommonProxy.lanceDiamond)
        );
        
        GameRegistry.addShapelessRecipe(CommonProxy.knightLanceWood.getRegistryName(), 
        		null, 
        		new ItemStack(CommonProxy.knightLanceWood),
        		Ingredient.func_193367_a(CommonProxy.knightEmblem),
        		Ingredient.func_193367_a(CommonProxy.lanceWood)
        );
        
        GameRegistry.addShapelessRecipe(CommonProxy.knightLanceIron.getRegistryName(), 
        		null, 
        		new ItemStack(CommonProxy.knightLanceIron),
        		Ingredient.func_193367_a(CommonProxy.knightEmblem),
        		Ingredient.func_193367_a(CommonProxy.lanceIron)
        );
        
        GameRegistry.addShapelessRecipe(CommonProxy.knightLanceGold.getRegistryName(), 
        		null, 
        		new ItemStack(CommonProxy.knightLanceGold),
        		Ingredient.func_193367_a(CommonProxy.knightEmblem),
        		Ingredient.func_193367_a(CommonProxy.lanceGold)
        );
        
        GameRegistry.addShapelessRecipe(CommonProxy.knightLanceDiamond.getRegistryName(), 
        		null, 
        		new ItemStack(CommonProxy.knightLanceDiamond),
        		Ingredient.func_193367_a(CommonProxy.knightEmblem),
        		Ingredient.func_193367_a(CommonProxy.lanceDiamond)
        );
        
        GameRegistry.addShapelessRecipe(CommonProxy.priestessLanceWood.getRegistryName(), 
        		null, 
        		new ItemStack(CommonProxy.priestessLanceWood),
        		Ingredient.func_193367_a(CommonProxy.priestessEmblem),
        		Ingredient.func_193367_a(CommonProxy.lanceWood)
        );
        
        GameRegistry.addShapelessRecipe(CommonProxy.priestessLanceIron.getRegistryName(), 
        		null, 
        		new ItemStack(CommonProxy.priestessLanceIron),
        		Ingredient.func_193367_a(CommonProxy.priestessEmblem),
        		Ingredient.func_193367_a(CommonProxy.lanceIron)
        );
        
        GameRegistry.addShapelessRecipe(CommonProxy.priestessLanceGold.getRegistryName(), 
        		null, 
        		new ItemStack(CommonProxy.priestessLanceGold),
        		Ingredient.func_193367_a(CommonProxy.priestessEmblem),
        		Ingredient.func_193367_a(CommonProxy.lanceGold)
        );
        
        GameRegistry.addShapelessRecipe(CommonProxy.priestessLanceDiamond.getRegistryName(), 
        		null, 
        		new ItemStack(CommonProxy.priestessLanceDiamond),
        		Ingredient.func_193367_a(CommonProxy.priestessEmblem),
        		Ingredient.func_193367_a(CommonProxy.lanceDiamond)
        );
        
        GameRegistry.addShapelessRecipe(CommonProxy.foolLanceWood.getRegistryName(), 
        		null, 
        		new ItemStack(CommonProxy.foolLanceWood),
        		Ingredient.func_193367_a(CommonProxy.foolEmblem),
        		Ingredient.func_193367_a(CommonProxy.lanceWood)
        );
        
        GameRegistry.addShapelessRecipe(CommonProxy.foolLanceIron.getRegistryName(), 
        		null, 
        		new ItemStack(CommonProxy.foolLanceIron),
        		Ingredient.func_193367_a(CommonProxy.foolEmblem),
        		Ingredient.func_193367_a(CommonProxy.lanceIron)
        );
        
        GameRegistry.addShapelessRecipe(CommonProxy.foolLanceGold.getRegistryName(), 
        		null, 
        		new ItemStack(CommonProxy.foolLanceGold),
        		Ingredient.func_193367_a(CommonProxy.foolEmblem),
        		Ingredient.func_193367_a(CommonProxy.lanceGold)
        );
        
        // Last of the twenty emblem-and-lance pairs: five emblems times four lances. An added
        // emblem or lance needs one new recipe for each item on the other side.
        GameRegistry.addShapelessRecipe(CommonProxy.foolLanceDiamond.getRegistryName(), 
        		null, 
        		new ItemStack(CommonProxy.foolLanceDiamond),
        		Ingredient.func_193367_a(CommonProxy.foolEmblem),
        		Ingredient.func_193367_a(CommonProxy.lanceDiamond)
        );
    }

}
