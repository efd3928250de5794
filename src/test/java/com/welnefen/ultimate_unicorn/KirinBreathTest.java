/*
 * Rides a kirin or a unicorn, holds the breathe key, and counts breath projectiles on the server.
 * It checks the damage they do to a zombie ahead and confirms the rider takes none. ride spawns
 * and saddles both horse copies, faces everyone toward +z, and places an idle zombie 4 blocks
 * ahead. dismount removes every server entity except the player, plus the client horse, so each
 * count starts fresh. The config flag suppressKirinFire is shared, so the test that sets it
 * restores it in finally.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.*;

import com.welnefen.ultimate_unicorn.input.KeyBindings;
import com.welnefen.ultimate_unicorn.mobs.EntityKirin;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.EntityUnicorn;
import com.welnefen.ultimate_unicorn.projectile.EntityBreathWeapon;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Key G held on a horse with magic powers sends BreatheKirinMessage; breath projectiles fly and hurt. */
class KirinBreathTest
{
    static StandInLoader.Result game = TestGame.load(Side.CLIENT);
    EntityMagicalHorse server, client;
    EntityZombie zombie;

    /** Both copies of the player on a tame saddled horse at the origin facing +z; a zombie 4 blocks ahead. */
    void ride(EntityMagicalHorse horse)
    {
        server = TestGame.spawn(game.serverWorld, horse, 0.5, 64, 0.5);
        client = TestGame.ride(game, server, true);
        for (EntityMagicalHorse h : new EntityMagicalHorse[] {server, client})
            h.horseInventory.func_70299_a(0, new ItemStack(Items.field_151141_av));
        // Yaw 0 faces +z, toward the zombie at z 4.5, four blocks from the horse at z 0.5.
        for (Entity e : new Entity[] {server, client, game.serverPlayer, game.clientPlayer}) e.field_70177_z = e.field_70126_B = 0;
        zombie = TestGame.spawn(game.serverWorld, new EntityZombie(game.serverWorld), 0.5, 64, 4.5);
        // Clearing both task lists keeps the zombie idle, so any loss of health comes only from
        // the breath.
        zombie.field_70714_bg.entries.clear();
        zombie.field_70715_bh.entries.clear();
    }

    @AfterEach
    void dismount()
    {
        game.serverPlayer.func_184210_p();
        game.clientPlayer.func_184210_p();
        // Copying to an array first avoids changing the entity list while it is being iterated.
        for (Entity e : game.serverWorld.entities.toArray(new Entity[0]))
            if (e != game.serverPlayer) game.serverWorld.func_72900_e(e);
        game.clientWorld.func_72900_e(client);
    }

    /** Holds G for 12 ticks (the client tick sends the message on every 10th tick event), then ticks on. */
    static int breathe()
    {
        KeyBindings.breatheKirin.setDown(true);
        game.tick(12);
        KeyBindings.breatheKirin.setDown(false);
        // The set counts each projectile once, although it is seen on many ticks. Sampling over 30
        // ticks catches both short-lived and late projectiles.
        Set<Entity> breaths = new HashSet<Entity>();
        for (int i = 0; i < 30; i++)
        {
            for (Entity e : game.serverWorld.entities) if (e instanceof EntityBreathWeapon) breaths.add(e);
            game.tick(1);
        }
        return breaths.size();
    }

    @Test
    void holdingGOnAKirinBreathesProjectilesThatHurt()
    {
        ride(new EntityKirin(game.serverWorld));
        // A kirin has nonzero magic powers. The unicorn in the other test has 0, which is why it
        // breathes nothing.
        assertTrue(server.getMagicalPowers() != 0);
        int breaths = breathe();
        assertTrue(breaths > 0, "breaths " + breaths);
        assertTrue(zombie.func_110143_aJ() < 20, "zombie burnt: " + zombie.func_110143_aJ());
        // 20 is the rider's full health: the breath doesn't hurt the rider.
        assertEquals(20, game.serverPlayer.func_110143_aJ(), 1e-4);
    }

    @Test
    void suppressKirinFireOrNoMagicPowersBreathesNothing()
    {
        ride(new EntityKirin(game.serverWorld));
        CommonProxy.config.suppressKirinFire = true;
        try
        {
            assertEquals(0, breathe());
            // breatheCounter stays 0, so suppression stops the breath before the counter starts.
            assertEquals(0, server.breatheCounter);
        }
        finally
        {
            CommonProxy.config.suppressKirinFire = false;
        }
        // The kirin and zombie are cleared before the unicorn ride spawns a fresh zombie.
        dismount();
        ride(new EntityUnicorn(game.serverWorld));
        assertEquals(0, server.getMagicalPowers());
        assertEquals(0, breathe());
        // The fresh zombie keeps its full health of 20.
        assertEquals(20, zombie.func_110143_aJ(), 1e-4);
    }
}
