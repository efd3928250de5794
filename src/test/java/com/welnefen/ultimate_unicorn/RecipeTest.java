/*
 * Checks that every crafting recipe the mod registers gives its item. The game loads once on the
 * server side. Then `craft` lays a pattern string and key objects into a nine-cell grid and asks
 * `GameRegistry` for the matching recipe. `assertCrafts` checks that the result is exactly one of
 * the expected item. The test walks each recipe family through parallel arrays indexed together
 * and ends by checking the total number of registered recipes.
 */
package com.welnefen.ultimate_unicorn;

import static com.welnefen.ultimate_unicorn.CommonProxy.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Recipes.addAll, and a crafting grid laid as each recipe gives its item. */
class RecipeTest
{
    /**
     * Being an `ItemStack` rather than an `Item` or `Block`, it takes the last branch in `craft`,
     * which gives each cell a stack made from it.
     */
    static final ItemStack PURPLE_WOOL = new ItemStack(Blocks.field_150325_L, 1, EnumDyeColor.PURPLE.func_176765_a());

    @BeforeAll
    static void load()
    {
        // Runs once before the test, so every recipe is already registered when
        // `findMatchingRecipe` is called.
        TestGame.load(Side.SERVER);
    }

    /** Crafts rows (a space is an empty cell, up to 3 rows of 3) with letters standing for the items that follow. */
    static ItemStack craft(String rows, Object... key)
    {
        // Cells are row-major at index x + 3 * y and stay null where nothing is placed. For
        // example, "  A/ B /CD " puts A at 2, B at 4, C at 6 and D at 7.
        ItemStack[] grid = new ItemStack[9];
        // A pattern with fewer than three rows, or a row shorter than three characters, leaves the
        // remaining cells empty: "AAA/A  " fills only cells 0, 1, 2 and 3.
        String[] lines = rows.split("/");
        for (int y = 0; y < lines.length; y++)
            for (int x = 0; x < lines[y].length(); x++)
            {
                // Only A to D map to key positions 0 to 3; a space or any other character gives -1
                // and leaves the cell empty.
                int k = "ABCD".indexOf(lines[y].charAt(x));
                if (k < 0) continue;
                Object o = key[k];
                // A key entry that is none of `Item`, `Block` or `ItemStack` fails the cast with a
                // `ClassCastException`.
                grid[x + 3 * y] = o instanceof Item ? new ItemStack((Item) o) : o instanceof Block ? new ItemStack((Block) o) : ((ItemStack) o).func_77946_l();
            }
        return GameRegistry.findMatchingRecipe(grid);
    }

    static void assertCrafts(Item expected, String rows, Object... key)
    {
        ItemStack out = craft(rows, key);
        // Compares item identity, and on failure the message shows the pattern and the stack that
        // came out.
        assertSame(expected, out.func_77973_b(), rows + " gave " + out);
        assertEquals(1, out.func_190916_E());
    }

    @Test
    void everyRecipeGridGivesItsItem()
    {
        assertCrafts(dnaTester, "  A/ B /CD ", Items.field_151045_i, Items.field_151043_k, Items.field_151069_bo, Items.field_151114_aO);
        assertCrafts(wandOfCallLightning, " AC/ DA/B  ", Items.field_151128_bU, Items.field_151043_k, Items.field_151070_bp, Items.field_151072_bj);
        assertCrafts(wandOfFireball, " AC/ DA/B  ", Items.field_151059_bz, Items.field_151042_j, Items.field_151145_ak, Items.field_151072_bj);
        assertCrafts(wandOfDropsies, " AC/ DA/B  ", Items.field_151128_bU, Items.field_151042_j, Items.field_151070_bp, Items.field_179562_cC);
        // The `metals`, `shoes`, `helms` and `slotted` arrays are matched by index. Entry 3 has no
        // slotted helm in this loop because that recipe uses a single key object and is checked
        // after the loop.
        Object[] metals = {Items.field_151042_j, Items.field_151043_k, Items.field_151045_i, Items.field_151166_bC, Blocks.field_150343_Z};
        Item[] shoes = {horseshoesIron, horseshoesGold, horseshoesDiamond, horseshoesEmerald, horseshoesObsidian};
        Item[] helms = {horseHelmIron, horseHelmGold, horseHelmDiamond, horseHelmEmerald, horseHelmObsidian};
        Item[] slotted = {horseHelmIronSlotted, horseHelmGoldSlotted, horseHelmDiamondSlotted, null, horseHelmObsidianSlotted};
        for (int i = 0; i < metals.length; i++)
        {
            assertCrafts(shoes[i], " A /A A/A A", metals[i]);
            assertCrafts(helms[i], "AAA/A  ", metals[i]);
            if (slotted[i] != null) assertCrafts(slotted[i], " A /ABA/A  ", metals[i], Items.field_151166_bC);
            // Only the first three materials have wing tips, so indexes 3 and 4 skip this check.
            if (i < 3) assertCrafts(new Item[] {wingTipsIron, wingTipsGold, wingTipsDiamond}[i], "AA / A /A  ", metals[i]);
        }
        assertCrafts(horseHelmEmeraldSlotted, " A /AAA/A  ", Items.field_151166_bC);
        assertCrafts(iceHorseshoes, " D /CAC/B B", Items.field_151126_ay, Items.field_151042_j, Items.field_151128_bU, Items.field_151045_i);
        assertCrafts(gentlingHorseshoes, " A /CBC/A A", Items.field_151042_j, Items.field_151119_aD, Items.field_151128_bU);
        assertCrafts(powerHorseshoes, " B /CAC/B B", Items.field_151065_br, Items.field_151045_i, Items.field_151128_bU);
        assertCrafts(wingTipsBuffetting, "AB /CA /A  ", Items.field_151045_i, Items.field_151166_bC, Items.field_179562_cC);
        // all-you-can-eat wing tips: any of the ten foods
        for (Item food : new Item[] {Items.field_151077_bg, Items.field_151083_be, Items.field_179566_aV, Items.field_179557_bn, Items.field_151157_am,
            Items.field_179559_bp, Items.field_151172_bF, Items.field_151150_bK, Items.field_151034_e, Items.field_151153_ao})
            assertCrafts(wingTipsAllYouCanEat, "AB /CA /A  ", Items.field_151045_i, food, Items.field_179562_cC);
        Item[] emblems = {kingEmblem, queenEmblem, knightEmblem, priestessEmblem, foolEmblem};
        Object[] centres = {Items.field_151043_k, Items.field_151045_i, Items.field_151042_j, Blocks.field_150345_g, Items.field_151034_e};
        // Each emblem has purple wool on the four edge cells around its own centre object.
        for (int i = 0; i < emblems.length; i++) assertCrafts(emblems[i], " A /ABA/ A ", PURPLE_WOOL, centres[i]);
        Object[] woods = {Blocks.field_150344_f, Items.field_151042_j, Items.field_151043_k, Items.field_151045_i};
        // `woods` has four entries, and its index matches `lances`, so `lances` must not be
        // longer.
        for (int i = 0; i < lances.length; i++) assertCrafts(lances[i], " A / A /AA ", woods[i]);
        assertCrafts(armorEmerald, "  A/ABA/AAA", Items.field_151166_bC, Blocks.field_150325_L);
        assertCrafts(armorObsidian, "  A/ABA/AAA", Blocks.field_150343_Z, Blocks.field_150325_L);
        // each emblem with each plain lance gives that type's lance of that material
        Item[][] typed = {kingLances, queenLances, knightLances, priestessLances, foolLances};
        // The emblem goes in cell 0 and the plain lance in cell 5; `typed[e][m]` is emblem e's
        // lance of lance m's material.
        for (int e = 0; e < emblems.length; e++)
            for (int m = 0; m < lances.length; m++) assertCrafts(typed[e][m], "A  /  B", emblems[e], lances[m]);
        // If two recipes shared a name, fewer than 67 entries would be stored and this check would
        // fail.
        assertEquals(67, GameRegistry.recipes.size(), "every recipe is registered under a name of its own");
    }
}
