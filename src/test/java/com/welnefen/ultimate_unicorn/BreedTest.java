/*
 * Checks magical-horse breeding in one server world shared by all tests. tameAdult spawns and
 * tames the parents, feeding puts them in love, and newEntitiesWithin ticks the world until the
 * mate AI adds a foal. Other tests call func_90011_a directly to see which class and DNA a foal
 * gets, and genes turns each breed's gene flags into one comparable string. Tests that spawn
 * entities remove them at the end, so the next test's mate search and entity counts start from the
 * same world.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.*;

import com.welnefen.ultimate_unicorn.mobs.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

/** Two tame magical horses in love make a foal through EntityAIMagicalHorseMate. */
class BreedTest
{
    /**
     * Static, so every test runs against the same loaded game and world rather than loading one
     * per test.
     */
    static StandInLoader.Result game = TestGame.load(Side.SERVER);
    static World w = game.serverWorld;

    static <T extends EntityMagicalHorse> T tameAdult(T horse, double x, double z)
    {
        // Spawns at height 64 and tames to the server player; the untamed-partner test differs
        // only in skipping this call.
        TestGame.spawn(w, horse, x, 64, z).func_110263_g(game.serverPlayer);
        // Sets health to the horse's maximum.
        horse.func_70606_j(horse.func_110138_aP());
        return horse;
    }

    /** The entities the world gained within n ticks (stops at the first). */
    static List<Entity> newEntitiesWithin(int n)
    {
        // The snapshot is taken before any tick, so anything present beforehand is never reported.
        // The loop ends after the first tick that adds something, returning everything added in
        // that tick; if nothing appears within n ticks the list is empty.
        List<Entity> before = new ArrayList<Entity>(w.entities), added = new ArrayList<Entity>();
        for (int i = 0; i < n && added.isEmpty(); i++)
        {
            game.tick(1);
            for (Entity e : w.entities) if (!before.contains(e)) added.add(e);
        }
        return added;
    }

    @Test
    void twoHorsesInLoveComeTogetherAndMakeAFoalWithMixedDna()
    {
        // The parents start at (3,3) and (-3,-3), 6 blocks apart on each axis. That is inside
        // findMate's 8-block box, but the squared distance is 72, far above the 9 that spawnBaby
        // needs, so they must first walk together.
        EntityUnicorn sire = tameAdult(new EntityUnicorn(w), 3, 3);
        EntityPegasus dam = tameAdult(new EntityPegasus(w), -3, -3);
        // A stack of two, so one item is left for each of the two interactions that follow.
        game.serverPlayer.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151150_bK, 2));
        sire.func_184645_a(game.serverPlayer, EnumHand.MAIN_HAND);
        dam.func_184645_a(game.serverPlayer, EnumHand.MAIN_HAND);

        // The mate AI waits at least 60 updates before the foal can come, so 200 ticks leaves room
        // for the walk.
        List<Entity> added = newEntitiesWithin(200);

        // Exactly one new entity in the tick that produced it: the foal, with no second foal from
        // the other parent's AI in the same tick.
        assertEquals(1, added.size());
        EntityMagicalHorse foal = (EntityMagicalHorse) added.get(0);
        // each gene: an allele of the sire below one of the dam: the dam's wings, the sire's horn and aura, hide 1 and 3
        assertEquals(EntityMagicalHorse.class, foal.getClass());
        assertEquals(0x0310033C, foal.getDna1());
        assertEquals(0, foal.getDna2());
        // The foal is a child, as spawnBaby sets its age to -24000.
        assertTrue(foal.func_70631_g_());
        assertTrue(sire.func_70068_e(dam) < 9.0D, "the parents came together");
        for (EntityMagicalHorse parent : new EntityMagicalHorse[] {sire, dam})
        {
            assertFalse(parent.func_70880_s());
            // The delta of 2 lets the 6000-tick breeding wait have counted down a tick or two
            // since spawnBaby set it.
            assertEquals(6000, parent.func_70874_b(), 2);
        }
        // After breeding, neither parent is in love, so the mate AI stops and 100 more ticks add
        // nothing.
        assertTrue(newEntitiesWithin(100).isEmpty(), "one foal only");
        // Removes all three so later tests don't find them as mates or count them.
        for (Entity e : new Entity[] {sire, dam, foal}) w.func_72900_e(e);
    }

    @Test
    void noFoalWithAnUntamedPartner()
    {
        // b is untamed and stands 2 blocks from a, well inside the mate search range.
        EntityUnicorn a = tameAdult(new EntityUnicorn(w), 3, -3), b = TestGame.spawn(w, new EntityUnicorn(w), 1, 64, -3);
        a.func_146082_f(game.serverPlayer);
        b.func_146082_f(game.serverPlayer);
        // 100 ticks is more than the 60-update wait, so a foal would have appeared had the pair
        // been allowed to mate.
        assertTrue(newEntitiesWithin(100).isEmpty());
        w.func_72900_e(a);
        w.func_72900_e(b);
    }

    @Test
    void aFoalWhoseFirstDnaWordIsAnArchetypeIsThatBreed()
    {
        // Two parents of the same breed give a foal of that breed, except the kirin pair below.
        assertEquals(EntityUnicorn.class, new EntityUnicorn(w).func_90011_a(new EntityUnicorn(w)).getClass());
        assertEquals(EntityPegasus.class, new EntityPegasus(w).func_90011_a(new EntityPegasus(w)).getClass());
        assertEquals(EntityNightmare.class, new EntityNightmare(w).func_90011_a(new EntityNightmare(w)).getClass());
        assertEquals(EntityDestrier.class, new EntityDestrier(w).func_90011_a(new EntityDestrier(w)).getClass());
        // The kirin pair's foal is the base class, not EntityKirin.
        assertEquals(EntityMagicalHorse.class, new EntityKirin(w).func_90011_a(new EntityKirin(w)).getClass());
        // with a plain horse the foal copies this horse's DNA
        assertEquals(EntityUnicorn.class, new EntityUnicorn(w).func_90011_a(new EntityHorse(w)).getClass());
        // DNA words 0x00550F0F and 0x33 carry over unchanged to the foal when the partner is a
        // plain horse.
        EntityMagicalHorse copy = (EntityMagicalHorse) new EntityMagicalHorse(w, 0x00550F0F, 0x33).func_90011_a(new EntityHorse(w));
        assertEquals(0x00550F0F, copy.getDna1());
        assertEquals(0x33, copy.getDna2());
    }

    @Test
    void aFoalWithAnArchetypesFirstDnaWordKeepsItsSecondWordsGenes()
    {
        // two unicorns carrying the hippocamp's water breathing and fin
        EntityMagicalHorse foal = (EntityMagicalHorse) new EntityMagicalHorse(w, EntityUnicorn.archetypeDna1, EntityHippocamp.archetypeDna2)
            .func_90011_a(new EntityMagicalHorse(w, EntityUnicorn.archetypeDna1, EntityHippocamp.archetypeDna2));
        // The first word is the unicorn archetype, yet the second word keeps the hippocamp genes
        // rather than being reset to the unicorn's.
        assertEquals(EntityUnicorn.archetypeDna1, foal.getDna1());
        assertEquals(EntityHippocamp.archetypeDna2, foal.getDna2());
        assertTrue(foal.hasBackFin());
    }

    /**
     * Flags come in a fixed order, each followed by a space, then the three numeric traits, so one
     * string equality checks every gene at once.
     */
    static String genes(EntityMagicalHorse h)
    {
        return (h.hasWings() ? "wings " : "") + (h.hasBigWings() ? "big " : "") + (h.hasHorn() ? "horn " : "") + (h.hasAura() ? "aura " : "")
            + (h.hasDestrierBody() ? "destrier " : "") + (h.hasFlamingHooves() ? "hooves " : "") + (h.func_70648_aU() ? "water " : "")
            + (h.hasBackFin() ? "fin " : "") + (h.hasLongTail() ? "tail " : "") + (h.hasAntlers() ? "antlers " : "")
            + "hide " + h.getHideType() + " body " + h.getAltBodyType() + " powers " + h.getMagicalPowers();
    }

    @Test
    void eachBreedsGenes()
    {
        assertEquals("horn aura hide 1 body 0 powers 0", genes(new EntityUnicorn(w)));
        assertEquals("wings big hide 3 body 0 powers 0", genes(new EntityPegasus(w)));
        assertEquals("wings hooves hide 2 body 0 powers 0", genes(new EntityNightmare(w)));
        assertEquals("destrier hide 4 body 0 powers 0", genes(new EntityDestrier(w)));
        assertEquals("aura water fin hide 9 body 0 powers 0", genes(new EntityHippocamp(w)));
        assertEquals("tail antlers hide 11 body 15 powers 15", genes(new EntityKirin(w)));
        EntityDeer deer = new EntityDeer(w);
        assertEquals("antlers hide 13 body 1 powers 0", genes(deer));
        // The name, with spaces around it, gives the deer wings that are also hidden.
        deer.func_96094_a(" Rudolph ");
        assertTrue(deer.hasWings() && deer.hideWings());
    }
}
