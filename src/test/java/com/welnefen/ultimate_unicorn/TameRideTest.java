/*
 * Checks taming by riding on the server side. click mounts the one shared player on a horse with a
 * given stack in hand. ride then ticks the game until the horse is tamed, the rider is off, or
 * 2000 ticks pass. Both mounting tests set the horse's temper before riding, then dismount the
 * player and remove their horse, so later tests in the same world start without it.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.*;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.EntityPegasus;
import com.welnefen.ultimate_unicorn.mobs.EntityUnicorn;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

/** Right-click an untamed adult and ride it until it throws the rider or is tamed to the player. */
class TameRideTest
{
    /**
     * Loaded once for the class, because the mod keeps static state; every test reuses this server
     * world and player.
     */
    static StandInLoader.Result game = TestGame.load(Side.SERVER);
    static EntityPlayerMP player = game.serverPlayer;

    /**
     * The stack goes into the main hand before the horse is clicked. The same empty-handed click
     * gives different results with different held items, as whatARightClickDoesNotMount shows.
     * Returns whether the horse took the click.
     */
    static boolean click(EntityMagicalHorse horse, ItemStack held)
    {
        player.func_184611_a(EnumHand.MAIN_HAND, held);
        return horse.func_184645_a(player, EnumHand.MAIN_HAND);
    }

    /** Ticks while the horse is untamed and ridden (a draw comes 1 tick in 50). */
    static void ride(EntityMagicalHorse horse)
    {
        // The three stop conditions are checked before each tick, so a taming or a throw on the
        // last tick ends the loop. 2000 ticks at 1 draw in 50 allow about 40 draws.
        for (int i = 0; i < 2000 && !horse.func_110248_bS() && player.func_184187_bx() == horse; i++) game.tick(1);
    }

    @Test
    void aWingedHorseFliesAboutUntilItsTemperTamesItToTheRider()
    {
        EntityPegasus pegasus = TestGame.spawn(game.serverWorld, new EntityPegasus(game.serverWorld), 2, 64, 2);
        pegasus.func_110238_s(0);
        assertTrue(click(pegasus, ItemStack.field_190927_a));
        assertSame(pegasus, player.func_184187_bx());
        // Each time the rider is thrown within these 40 ticks, the player is put back on, so the
        // pegasus moves with a rider for the position checks below.
        for (int i = 0; i < 40; i++)
        {
            game.tick(1);
            if (player.func_184187_bx() != null) continue;
            pegasus.func_110238_s(0); // thrown: temper back to 0, which never tames
            click(pegasus, ItemStack.field_190927_a);
        }
        assertFalse(pegasus.func_110248_bS());
        // It was spawned at y 64, so a height above 65 means it rose more than a block.
        assertTrue(pegasus.field_70163_u > 65, "y " + pegasus.field_70163_u);
        // This is the horizontal distance from the spawn column (2, 2); more than 3 means it left
        // the spot rather than hovering over it.
        double ground = Math.hypot(pegasus.field_70165_t - 2, pegasus.field_70161_v - 2);
        assertTrue(ground > 3, "flies about over the ground: " + ground);

        // Temper is set to the value from func_190676_dC, so a draw during ride can tame the horse
        // to the player.
        pegasus.func_110238_s(pegasus.func_190676_dC());
        ride(pegasus);
        assertTrue(pegasus.func_110248_bS());
        assertEquals(player.func_110124_au(), pegasus.func_184780_dh());
        assertSame(pegasus, player.func_184187_bx());
        // The player is dismounted and the horse removed so that the next test in this shared
        // world starts clear.
        player.func_184210_p();
        game.serverWorld.func_72900_e(pegasus);
    }

    @Test
    void aWinglessHorseRunsAroundThrowingTheRiderUntilTamed()
    {
        EntityUnicorn unicorn = TestGame.spawn(game.serverWorld, new EntityUnicorn(game.serverWorld), -2, 64, -2);
        unicorn.func_110238_s(0);
        click(unicorn, ItemStack.field_190927_a);
        ride(unicorn);
        // temper 0 never tames: the rider is thrown, temper +5, the horse rears
        assertNull(player.func_184187_bx());
        assertFalse(unicorn.func_110248_bS());
        assertEquals(5, unicorn.func_110252_cg());
        assertTrue(unicorn.func_110209_cd());

        game.tick(25);
        unicorn.func_110238_s(unicorn.func_190676_dC());
        click(unicorn, ItemStack.field_190927_a);
        ride(unicorn);
        assertEquals(player.func_110124_au(), unicorn.func_184780_dh());
        // These 200 ticks check that the player is still on once the horse is tamed.
        game.tick(200);
        assertSame(unicorn, player.func_184187_bx(), "a tamed horse keeps its rider");
        player.func_184210_p();
        game.serverWorld.func_72900_e(unicorn);
    }

    @Test
    void whatARightClickDoesNotMount()
    {
        EntityUnicorn foal = TestGame.spawn(game.serverWorld, new EntityUnicorn(game.serverWorld), 3, 64, -3);
        // Set as a foal with age -20000, the unicorn refuses an empty-handed click, so click
        // returns false.
        foal.func_70873_a(-20000);
        assertFalse(click(foal, ItemStack.field_190927_a));
        EntityUnicorn wild = TestGame.spawn(game.serverWorld, new EntityUnicorn(game.serverWorld), -3, 64, 3);
        assertFalse(click(wild, new ItemStack(Items.field_151063_bx)));
        // horse armour offered to an untamed horse makes it rear
        assertTrue(click(wild, new ItemStack(Items.field_151138_bX)));
        assertTrue(wild.func_110209_cd());
        assertNull(player.func_184187_bx());
    }
}
