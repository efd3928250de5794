/*
 * Presses the charge key while riding a tame saddled unicorn. It checks the server horse's charge
 * state, the target block it records, damage to a rabbit in front, and lightning from a wand in
 * the horn slot. ride spawns the horse, mounts and saddles both copies, and turns horses and
 * players to yaw 180 at the given pitch. dismount ends the ride and clears the rabbit and weather
 * effects after each test. strikes ticks the shared game and gathers each new lightning entity
 * once.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.*;

import com.welnefen.ultimate_unicorn.input.KeyBindings;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.EntityUnicorn;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.passive.EntityRabbit;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Key R while riding sends ChargeUnicornMessage; the charge stabs what stands in front; a horn-slot wand fires. */
class HornChargeTest
{
    static StandInLoader.Result game = TestGame.load(Side.CLIENT);
    EntityMagicalHorse server, client;
    EntityRabbit rabbit;

    /** Both copies of the player on a tame saddled unicorn at the origin facing -z, the player looking at pitch; a rabbit in front. */
    void ride(float pitch)
    {
        server = TestGame.spawn(game.serverWorld, new EntityUnicorn(game.serverWorld), 0.5, 64, 0.5);
        client = TestGame.ride(game, server, true);
        for (EntityMagicalHorse h : new EntityMagicalHorse[] {server, client})
            h.horseInventory.func_70299_a(0, new ItemStack(Items.field_151141_av)); // stays saddled when its inventory changes
        for (Entity e : new Entity[] {server, client, game.serverPlayer, game.clientPlayer})
        {
            // Current and previous yaw are both 180, which faces -z toward the rabbit. Pitch is
            // set the same way.
            e.field_70177_z = e.field_70126_B = 180;
            e.field_70125_A = e.field_70127_C = pitch;
        }
        // The rabbit stands at z -1.0, 1.5 blocks ahead of the horse at z 0.5.
        rabbit = TestGame.spawn(game.serverWorld, new EntityRabbit(game.serverWorld), 0.5, 64, -1.0);
    }

    @AfterEach
    void dismount()
    {
        TestGame.unride(game, server, client);
        game.serverWorld.func_72900_e(rabbit);
        // Bolts remain in weatherEffects, so clearing them stops the next test's strikes from
        // counting old ones.
        game.serverWorld.weatherEffects.clear();
    }

    /** The lightning bolts that appear over n ticks. */
    static List<Entity> strikes(int n)
    {
        List<Entity> seen = new ArrayList<Entity>();
        for (int i = 0; i < n; i++)
        {
            game.tick(1);
            // The contains check keeps each bolt once, even though a bolt stays in weatherEffects
            // for several ticks.
            for (Entity e : game.serverWorld.weatherEffects) if (!seen.contains(e)) seen.add(e);
        }
        return seen;
    }

    @Test
    void theKeyChargesAtTheGroundAimedAtAndStabsWhatStandsInFront()
    {
        ride(35);
        TestGame.press(KeyBindings.chargeUnicorn);
        assertEquals(1, server.chargeCounter);
        BlockPos target = server.shootTargetPos;
        assertNotNull(target);
        // Pitch 35 looks down at the ground ahead, so the target lies at the horse's height 64 and
        // at a z below -1.
        assertEquals(64, target.func_177956_o());
        assertTrue(target.func_177952_p() < -1, "ahead, at negative z (five-byte varints): " + target);
        // With no wand in the horn slot, eight ticks of charging make no lightning.
        assertTrue(strikes(8).isEmpty());
        assertTrue(server.getCharge());
        assertTrue(rabbit.func_110143_aJ() < rabbit.func_110138_aP(), "stabbed");
        // 20 is the player's full health: the stab reaches the rabbit but not the rider.
        assertEquals(20, game.serverPlayer.func_110143_aJ(), 1e-4, "the rider is not stabbed");
        // After 25 more ticks the charge has ended and its counter is back at 0.
        game.tick(25);
        assertFalse(server.getCharge());
        assertEquals(0, server.chargeCounter);
    }

    @Test
    void aSlottedHelmFiresTheHornSlotWandAtTheTargetOnlyWhenThereIsOne()
    {
        ride(35);
        server.horseInventory.func_70299_a(3, new ItemStack(CommonProxy.horseHelmIronSlotted));
        ItemStack wand = new ItemStack(CommonProxy.wandOfCallLightning);
        // A slotted helm in slot 3 lets slot 4, the horn slot, hold the wand. The stack is kept so
        // its damage can be read after it fires.
        server.horseInventory.func_70299_a(4, wand);
        TestGame.press(KeyBindings.chargeUnicorn);
        BlockPos target = server.shootTargetPos;
        List<Entity> bolts = strikes(8);
        assertEquals(1, bolts.size());
        Entity bolt = bolts.get(0);
        assertTrue(bolt instanceof EntityLightningBolt);
        // The bolt strikes the block the charge recorded as its target.
        assertEquals(target, new BlockPos(bolt.field_70165_t, bolt.field_70163_u, bolt.field_70161_v));
        // One firing adds 1 damage to the wand.
        assertEquals(1, wand.func_77952_i());
        // Over 30 more ticks, four more bolts follow, one for each further stab, for a total of 5.
        assertEquals(5, 1 + strikes(30).size(), "one bolt per stab");

        // looking at the sky: nothing hit, so the message carries no target and the wand stays idle
        for (Entity e : new Entity[] {game.serverPlayer, game.clientPlayer}) e.field_70125_A = -80;
        // Only the player copies were tilted up to -80, so the target comes from the rider's look.
        // The counter reads 1 again because the earlier charge has ended and this press starts a
        // new one.
        TestGame.press(KeyBindings.chargeUnicorn);
        assertEquals(1, server.chargeCounter);
        assertNull(server.shootTargetPos);
        assertTrue(strikes(30).isEmpty());
    }
}
