/*
 * Feeds a unicorn by having the server player right-click it with food in the main hand. Each test
 * then checks health, growing age, temper, love, mounting and what is left in the hand. The game
 * is loaded once and shared by every test, so each call to fed spawns a new horse at the same
 * spot. Tests end rides and restore creative mode where a later click would otherwise be affected.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.*;

import com.welnefen.ultimate_unicorn.mobs.EntityUnicorn;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

/** Right-click a magical horse with a food. */
class FeedTest
{
    static StandInLoader.Result game = TestGame.load(Side.SERVER);

    /** A unicorn (max health 100) fed the food by the player. */
    static EntityUnicorn fed(float health, int age, boolean tame, Item food)
    {
        EntityUnicorn horse = TestGame.spawn(game.serverWorld, new EntityUnicorn(game.serverWorld), 2, 64, 2);
        // Max health is raised to 100 before the health argument is applied, so health values up
        // to 100 can be set.
        horse.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(100.0D);
        horse.func_70606_j(health);
        horse.func_70873_a(age);
        // Temper is reset to 0 first, so the temper read after the click is exactly what the food
        // added.
        horse.func_110238_s(0);
        if (tame) horse.func_110263_g(game.serverPlayer);
        game.serverPlayer.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(food));
        // The interaction runs at once on the server copy, so callers read the results without
        // ticking.
        horse.func_184645_a(game.serverPlayer, EnumHand.MAIN_HAND);
        return horse;
    }

    @Test
    void eachFoodHealsGrowsAndCalmsAFoal()
    {
        Item[] foods = {Items.field_151015_O, Items.field_151102_aT, Item.func_150898_a(Blocks.field_150407_cf), Items.field_151034_e, Items.field_151150_bK, Items.field_151153_ao};
        // Row i pairs with foods[i] as health gained, seconds of growth and temper gained. For row
        // 0, a foal at health 1 and age -20000 should end at health 3, age -20000 + 2*20*... no:
        // -20000 + 20*20 = -19600, and temper 3.
        int[][] healSecondsTemper = {{2, 20, 3}, {1, 30, 3}, {20, 180, 0}, {3, 60, 3}, {4, 60, 5}, {10, 240, 10}};
        for (int i = 0; i < foods.length; i++)
        {
            // An age of -20000 is far enough below 0 that even 240 seconds (4800 ticks) of growth
            // leaves the horse a foal.
            EntityUnicorn foal = fed(1, -20000, false, foods[i]);
            String food = foods[i].getRegistryName().toString();
            assertEquals(1 + healSecondsTemper[i][0], foal.func_110143_aJ(), food);
            assertEquals(-20000 + healSecondsTemper[i][1] * 20, foal.func_70874_b(), food);
            assertEquals(healSecondsTemper[i][2], foal.func_110252_cg(), food);
            // A wild foal never enters love, whatever the food.
            assertFalse(foal.func_70880_s(), food);
        }
    }

    @Test
    void temperLoveAndMountingRules()
    {
        // a tame horse gains temper only when the food was used: a hurt one eats, a healthy one is mounted
        EntityUnicorn hurt = fed(50, 0, true, Items.field_151015_O);
        assertEquals(52.0F, hurt.func_110143_aJ());
        assertEquals(3, hurt.func_110252_cg());
        EntityUnicorn healthy = fed(100, 0, true, Items.field_151015_O);
        assertEquals(0, healthy.func_110252_cg());
        // A healthy tame horse doesn't use the wheat, so the click mounts the player instead. The
        // ride is ended at once so that later clicks start unmounted.
        assertSame(healthy, game.serverPlayer.func_184187_bx());
        game.serverPlayer.func_184210_p();

        // golden food sets love only on a tame horse whose growing age is 0
        assertFalse(fed(100, 0, false, Items.field_151153_ao).func_70880_s());
        assertFalse(fed(100, 1, true, Items.field_151150_bK).func_70880_s());
        // The refused golden food left the player riding, which would turn the next click into
        // something other than feeding.
        game.serverPlayer.func_184210_p();
        EntityUnicorn ready = fed(100, 0, true, Items.field_151150_bK);
        assertTrue(ready.func_70880_s());
        // Temper rises by 5, the gain the table gives this food. The player is not mounted because
        // the food was used.
        assertEquals(5, ready.func_110252_cg());
        assertNull(game.serverPlayer.func_184187_bx());
    }

    @Test
    void usedFoodAndAChestAreTakenFromTheHandExceptInCreative()
    {
        fed(50, 0, true, Items.field_151015_O);
        // Wheat on a hurt tame horse is used, so the single item in hand is consumed.
        assertTrue(game.serverPlayer.func_184586_b(EnumHand.MAIN_HAND).func_190926_b(), "the wheat is eaten");
        // A click with a chest in hand puts a chest on the tame horse and leaves the hand empty.
        assertTrue(fed(100, 0, true, Item.func_150898_a(Blocks.field_150486_ae)).func_190695_dh());
        assertTrue(game.serverPlayer.func_184586_b(EnumHand.MAIN_HAND).func_190926_b(), "the chest is put on");
        // Creative mode is switched on for one feed and off straight after, because the player is
        // shared by every test.
        game.serverPlayer.field_71075_bZ.field_75098_d = true;
        fed(50, 0, true, Items.field_151015_O);
        game.serverPlayer.field_71075_bZ.field_75098_d = false;
        assertEquals(1, game.serverPlayer.func_184586_b(EnumHand.MAIN_HAND).func_190916_E(), "creative keeps it");
    }
}
