/*
 * Covers loot, trades and nightmare fire in a server world loaded once. killAndCount spawns mobs
 * in a row, kills them, and sums and clears the dropped items; assertSome checks that a single
 * item kind fell within a range. offering spawns villagers of one profession and career and counts
 * sapling offers. nightmareOnPlanks lays a plank floor, lets a nightmare stand on it for three
 * ticks, and follows the fire it leaves until it dies out, reporting planks burnt and the most
 * fires at once. The fire test then repeats this with the gentle and suppress settings.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.*;

import com.welnefen.ultimate_unicorn.mobs.EntityDestrier;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.EntityNightmare;
import com.welnefen.ultimate_unicorn.mobs.EntityUnicorn;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFire;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.world.World;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Horse parts drop by gene, witches drop and villagers sell the spirit sapling, flaming hooves leave nightmare fire. */
class DropsTradesFireTest
{
    static StandInLoader.Result game;
    static World world;
    static Item sapling;

    @BeforeAll
    static void load()
    {
        // Loaded once for the class, so every test shares the world and each clears the items,
        // villagers or fire it leaves.
        game = TestGame.load(Side.SERVER);
        world = game.serverWorld;
        sapling = Item.func_150898_a(CommonProxy.spiritTreeSaplingBlock);
    }

    /** Kills n mobs and counts the items that fall, by item. */
    static Map<Item, Integer> killAndCount(int n, Function<World, EntityLivingBase> make)
    {
        for (int i = 0; i < n; i++)
            TestGame.spawn(world, make.apply(world), 10 * i, 64, 500).func_70097_a(DamageSource.field_76380_i, 10000.0F);
        Map<Item, Integer> counts = new HashMap<Item, Integer>();
        // Every item entity in the world is counted and removed, so items left from earlier kills
        // can't carry into the next count.
        for (Entity e : world.entities)
        {
            if (!(e instanceof EntityItem)) continue;
            counts.merge(((EntityItem) e).func_92059_d().func_77973_b(), ((EntityItem) e).func_92059_d().func_190916_E(), Integer::sum);
            e.func_70106_y();
        }
        // One tick makes the removals take effect before the next caller spawns.
        game.tick(1);
        return counts;
    }

    static void assertSome(Map<Item, Integer> drops, Item only, int min, int max)
    {
        // The key set must hold only the expected item; the map's text is the failure message.
        assertEquals(Collections.singleton(only), drops.keySet(), drops.toString());
        assertTrue(drops.get(only) >= min && drops.get(only) <= max, drops.toString());
    }

    @Test
    void dyingHorsesDropTheirPartsByGeneAndWitchesTheSapling()
    {
        // At 4 in 5, 20 unicorns give about 16 horns; the range 8 to 20 tolerates chance.
        assertSome(killAndCount(20, EntityUnicorn::new), CommonProxy.unicornHorn, 8, 20); // 4 in 5 each
        assertSome(killAndCount(20, EntityNightmare::new), CommonProxy.nightmareHoof, 8, 20);
        assertSome(killAndCount(20, EntityDestrier::new), CommonProxy.destrierHide, 8, 20);
        assertTrue(killAndCount(10, w -> new EntityMagicalHorse(w, 0, 0)).isEmpty(), "no part genes, no parts");
        // At 1 in 4, 40 witches give about 10 saplings; the range is 1 to 25.
        assertSome(killAndCount(40, EntityWitch::new), sapling, 1, 25); // 1 in 4
        assertTrue(killAndCount(40, EntityZombie::new).isEmpty());
    }

    /** Spawns 20 villagers of the profession and career; counts those offering the sapling, failing on two offers. */
    static int offering(int profession, int career, boolean offeredBefore)
    {
        int n = 0;
        for (int i = 0; i < 20; i++)
        {
            EntityVillager v = new EntityVillager(world);
            v.func_70938_b(profession);
            v.careerId = career;
            // An existing offer priced at one of the price item, to test whether joining the world
            // keeps or doubles it.
            if (offeredBefore) v.func_70934_b(null).add(new MerchantRecipe(new ItemStack(Items.field_151166_bC), new ItemStack(sapling)));
            // The villager's offers are read after it joins the world, which is when the sapling
            // offer may be added.
            TestGame.spawn(world, v, 0, 64, 900);
            int offers = 0;
            for (MerchantRecipe r : v.func_70934_b(null))
                if (r.func_77397_d().func_77973_b() == sapling)
                {
                    offers++;
                    // Each sapling offer must cost at most 4 of the same price item.
                    assertTrue(r.func_77394_a().func_77973_b() == Items.field_151166_bC && r.func_77394_a().func_190916_E() <= 4);
                }
            // No villager may hold two sapling offers.
            assertTrue(offers <= 1);
            n += offers;
            v.func_70106_y();
        }
        return n;
    }

    @Test
    void farmerAndPriestVillagersJoiningTheWorldMayOfferTheSapling()
    {
        assertTrue(offering(0, 0, false) > 5); // farmer, about 7 in 10
        assertTrue(offering(2, 1, false) > 5); // priest, second career
        assertEquals(0, offering(1, 0, false)); // librarian
        assertEquals(0, offering(3, 0, false)); // smith
        assertEquals(0, offering(0, 2, false)); // a later farmer career
        int kept = offering(0, 0, true); // an offer already there is kept about 4 in 10, never doubled
        assertTrue(kept > 0 && kept < 20, "kept " + kept);
    }

    static int count(Block b, int cx)
    {
        int n = 0;
        // Only blocks within 20 of cx along x count, so the trials placed 40 blocks apart (1000,
        // 1040, ...) never count each other's fire or planks.
        for (BlockPos p : world.blockPositions()) if (world.func_180495_p(p).func_177230_c() == b && Math.abs(p.func_177958_n() - cx) < 20) n++;
        return n;
    }

    /** A nightmare on a plank floor at cx for three ticks, then the fire left till it dies; returns {planks burnt, most fires at once}. */
    static int[] nightmareOnPlanks(int cx, EntityZombie[] standing)
    {
        // A 16 by 16 floor at y 63, 256 planks, which is why the result subtracts the remaining
        // planks from 256.
        for (int x = cx - 8; x < cx + 8; x++)
            for (int z = -8; z < 8; z++) world.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150344_f.func_176223_P());
        EntityNightmare horse = TestGame.spawn(world, new EntityNightmare(world), cx + 0.5, 64, 0.5);
        game.tick(3);
        horse.func_70106_y();
        int most = count(CommonProxy.nightmareFireBlock, cx);
        // A trial in which the horse left no fire reports {0, 0}; the caller then simply tries
        // again.
        if (most == 0) return new int[] {0, 0};
        // The fire placed where the horse stood starts at age 0.
        assertEquals(0, (int) world.func_180495_p(new BlockPos(cx, 64, 0)).func_177229_b(BlockFire.field_176543_a));
        standing[0] = TestGame.spawn(world, new EntityZombie(world), cx + 0.5, 64, 0.5);
        // A zero-length move runs the zombie's block collisions, so it meets the fire; it is kept
        // in standing[0] so the caller can check whether it caught fire.
        standing[0].func_70091_d(MoverType.SELF, 0, 0, 0);
        standing[0].func_70106_y();
        // Checks every 10 ticks for at most 3000 ticks and stops as soon as no fire is left,
        // keeping the largest count seen.
        for (int t = 0; t < 3000 && count(CommonProxy.nightmareFireBlock, cx) > 0; t += 10)
        {
            game.tick(10);
            most = Math.max(most, count(CommonProxy.nightmareFireBlock, cx));
        }
        assertEquals(0, count(CommonProxy.nightmareFireBlock, cx), "it ages and dies out past age 6");
        return new int[] {256 - count(Blocks.field_150344_f, cx), most};
    }

    @Test
    void flamingHoovesLeaveNightmareFireThatAgesSpreadsAndBurnsUnlessGentle()
    {
        EntityZombie[] zombie = new EntityZombie[1];
        int burnt = 0, most = 0;
        // Each fire update burns a plank below 2 in 25 and spreads to a spot beside 3 in 100: trials until both are seen, 20 at most.
        for (int i = 0; i < 20 && (burnt == 0 || most < 2); i++)
        {
            int[] r = nightmareOnPlanks(1000 + 40 * i, zombie);
            burnt += r[0];
            most = Math.max(most, r[1]);
        }
        assertTrue(burnt > 0, "planks burnt");
        assertTrue(most > 1, "the fire spreads");
        assertTrue(zombie[0].func_70027_ad(), "a mob standing in it catches fire");

        CommonProxy.config.gentleNightmareFire = true;
        // With gentle fire, two trials burn no plank and the zombie placed in the fire doesn't
        // catch fire.
        assertEquals(0, nightmareOnPlanks(2000, zombie)[0] + nightmareOnPlanks(2040, zombie)[0]);
        assertFalse(zombie[0].func_70027_ad());
        // Each flag is put back afterwards, so later trials and tests run with the default
        // settings.
        CommonProxy.config.gentleNightmareFire = false;

        CommonProxy.config.suppressNightmareFire = true;
        // With the fire suppressed, the horse leaves no fire at all, so the trial reports 0 fires.
        assertEquals(0, nightmareOnPlanks(3000, zombie)[1]);
        CommonProxy.config.suppressNightmareFire = false;
    }
}
