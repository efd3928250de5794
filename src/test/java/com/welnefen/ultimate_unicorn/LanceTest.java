/*
 * Runs lance charges on a client and server pair loaded once for the class. The helpers put a
 * zombie and the player on tame unicorns and set each on both worlds, so the client's input
 * reaches the server's hit logic. clear runs after every test: it dismounts both players, empties
 * the server chat, zeroes forward input, removes every non-player entity and ticks once. The tests
 * check damage and the unhorse message from a real charge, that standing still does nothing,
 * unhorse chances by lance type, armour and angle, and the lance attack message sent directly.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welnefen.ultimate_unicorn.items.ItemLance;
import com.welnefen.ultimate_unicorn.mobs.EntityUnicorn;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A client player charging with a lance; the server's hit, unhorse check and chat line. */
class LanceTest
{
    static StandInLoader.Result game;

    @BeforeAll
    static void load()
    {
        game = TestGame.load(Side.CLIENT);
    }

    @AfterEach
    void clear()
    {
        game.serverPlayer.func_184210_p();
        game.clientPlayer.func_184210_p();
        game.serverPlayer.chat.clear();
        // Forward input goes back to zero, or the next test's player would keep moving.
        game.clientPlayer.field_191988_bg = 0;
        for (World w : new World[] {game.serverWorld, game.clientWorld})
            for (Entity e : w.entities) if (!(e instanceof net.minecraft.entity.player.EntityPlayer)) e.func_70106_y();
        // One tick after the removals, so the next test starts with them carried out.
        game.tick(1);
    }

    static EntityUnicorn tameHorse(World world, double x, double z)
    {
        EntityUnicorn horse = TestGame.spawn(world, new EntityUnicorn(world), x, 64, z);
        horse.func_110234_j(true);
        // Both settings go to the server copy only; mountedZombie repeats the first on the client
        // mount, and rideWith leaves that to TestGame.ride.
        horse.func_110251_o(true);
        return horse;
    }

    /** A zombie riding a tame unicorn at x, z on the server, and the client's copies. */
    static EntityZombie mountedZombie(double x, double z)
    {
        EntityUnicorn mount = tameHorse(game.serverWorld, x, z);
        EntityZombie zombie = TestGame.spawn(game.serverWorld, new EntityZombie(game.serverWorld), x, 64, z);
        // The zombie mounts on the server first, then the client copies are made and mounted the
        // same way, so both sides see a rider.
        zombie.func_184220_m(mount);
        EntityUnicorn clientMount = TestGame.clientCopy(game.clientWorld, mount);
        clientMount.func_110234_j(true);
        TestGame.clientCopy(game.clientWorld, zombie).func_184220_m(clientMount);
        return zombie;
    }

    /** Both copies of the player on a tame saddled unicorn at x, z, facing yaw, holding the lance. */
    static ItemStack rideWith(Item lance, double x, double z, float yaw)
    {
        // Only the server stack is returned because wear is checked there; the client holds its
        // own separate stack.
        ItemStack serverLance = new ItemStack(lance);
        game.serverPlayer.func_184611_a(EnumHand.MAIN_HAND, serverLance);
        game.clientPlayer.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(lance));
        EntityUnicorn mount = TestGame.spawn(game.serverWorld, new EntityUnicorn(game.serverWorld), x, 64, z);
        EntityUnicorn clientMount = TestGame.ride(game, mount, true);
        // All four entities get the same yaw, so client and server agree on the charge direction
        // from the first tick.
        for (Entity e : new Entity[] {mount, clientMount, game.serverPlayer, game.clientPlayer}) e.field_70177_z = yaw;
        return serverLance;
    }

    @Test
    void chargingAtAMountedMobHurtsAndUnhorsesItOnTheServer()
    {
        EntityZombie target = mountedZombie(1.5, 0.5);
        // Yaw -60 points toward +x and +z; the zombie lies 5 blocks along x and 3 along z from the
        // start, close to that line.
        ItemStack lance = rideWith(CommonProxy.lanceWood, -3.5, -2.5, -60);
        // Forward is set again before each of up to 12 ticks; the loop stops early once the zombie
        // has no mount.
        for (int i = 0; i < 12 && target.func_184187_bx() != null; i++, game.tick(1))
            game.clientPlayer.field_191988_bg = 1; // the rider presses forward
        // 2.4 x the attack attribute: 1 + the wooden lance's 2.1
        assertEquals(20 - 2.4 * 3.1, target.func_110143_aJ(), 1e-4);
        assertNull(target.func_184187_bx());
        assertEquals(1, game.serverPlayer.chat.size());
        assertEquals("§cEntityZombie§r was unhorsed by §6Player§r with a §3scrub lance!", game.serverPlayer.chat.get(0).func_150260_c());
        assertEquals(2, lance.func_77952_i()); // 1 for the hit, 1 for the scrub lance against no armour
    }

    @Test
    void noStrikeWithoutAForwardCharge()
    {
        EntityZombie target = mountedZombie(1.5, 0.5);
        // Same facing, but only 2 by 1 blocks off and no input: after 8 ticks health must still be
        // 20 and chat empty.
        rideWith(CommonProxy.lanceWood, -0.5, -0.5, -60);
        game.tick(8);
        assertEquals(20, target.func_110143_aJ(), 1e-6);
        assertTrue(game.serverPlayer.chat.isEmpty());
    }

    @Test
    void unhorseCheckFollowsTheTypeTableTheArmourAndTheAngle()
    {
        // attemptUnhorse is called directly below without a hit, so only its chance, message and
        // wear are checked.
        ItemLance king = (ItemLance) CommonProxy.kingLanceIron, knight = (ItemLance) CommonProxy.knightLanceIron;
        game.serverPlayer.field_70177_z = -90; // facing +x

        // King against a Knight's lance: 0, never; Knight against a King's: 1, always
        EntityZombie target = mountedZombie(3.5, 0.5);
        target.field_70177_z = 90; // head on
        target.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(knight));
        ItemStack kingStack = new ItemStack(king);
        king.attemptUnhorse(kingStack, game.serverPlayer, target, null, game.serverWorld);
        // The class check also fails if the zombie ended up on some other mount.
        assertSame(EntityUnicorn.class, target.func_184187_bx().getClass());
        assertTrue(game.serverPlayer.chat.isEmpty());
        assertEquals(0, kingStack.func_77952_i()); // the King's lance takes no wear from no armour
        // Now holding a King's lance, the type the Knight always beats, so this attempt must
        // unhorse.
        target.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(king));
        knight.attemptUnhorse(new ItemStack(knight), game.serverPlayer, target, null, game.serverWorld);
        assertNull(target.func_184187_bx());
        assertTrue(game.serverPlayer.chat.get(0).func_150260_c().endsWith("Knight's Lance!"));

        // King against a plain lance: 0.9; an iron chestplate takes 0.3, below the roll of 0.73
        EntityZombie armoured = mountedZombie(3.5, 2.5);
        armoured.field_70177_z = 90;
        armoured.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(CommonProxy.lanceIron));
        armoured.func_184201_a(EntityEquipmentSlot.CHEST, new ItemStack(new ItemArmor(ItemArmor.ArmorMaterial.IRON, 2, EntityEquipmentSlot.CHEST)));
        // Reseeded with 0 before each attempt so both rolls are the same 0.73. With the
        // chestplate, 0.9 - 0.3 = 0.6 falls short and the zombie stays; without it, 0.9 beats the
        // roll and it falls.
        game.serverWorld.field_73012_v = new Random(0);
        king.attemptUnhorse(kingStack, game.serverPlayer, armoured, null, game.serverWorld);
        assertSame(EntityUnicorn.class, armoured.func_184187_bx().getClass());
        // One point of wear from this attempt, on top of none before.
        assertEquals(1, kingStack.func_77952_i()); // King's wear against iron
        armoured.func_184201_a(EntityEquipmentSlot.CHEST, ItemStack.field_190927_a);
        game.serverWorld.field_73012_v = new Random(0);
        king.attemptUnhorse(kingStack, game.serverPlayer, armoured, null, game.serverWorld);
        assertNull(armoured.func_184187_bx());

        // the Priestess against a King's lance is 0, but from behind adds 0.8
        EntityZombie fleeing = mountedZombie(3.5, -2.5);
        // Facing -90, the same way as the player, so the player strikes from behind: 0 + 0.8 = 0.8
        // beats the 0.73 roll.
        fleeing.field_70177_z = -90;
        fleeing.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(king));
        ItemLance priestess = (ItemLance) CommonProxy.priestessLanceIron;
        game.serverWorld.field_73012_v = new Random(0);
        priestess.attemptUnhorse(new ItemStack(priestess), game.serverPlayer, fleeing, null, game.serverWorld);
        assertNull(fleeing.func_184187_bx());
    }

    @Test
    void theMessageHitsWithTheAttackersHeldLanceByItsMaterial()
    {
        // a player with a diamond lance: 2.4 x (1 + 2.1 + 3 / 1.8)
        game.serverPlayer.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(CommonProxy.lanceDiamond));
        game.tick(1);
        EntityZombie hit = TestGame.spawn(game.serverWorld, new EntityZombie(game.serverWorld), 2.5, 64, 0.5);
        // The message names attacker and target by id and goes straight to the server handler; no
        // charge is needed.
        CommonProxy.network.sendToServer(new LanceAttackMessage(game.serverPlayer.func_145782_y(), hit.func_145782_y(), 0));
        // 3/1.8 = 1.667, so the hit is 2.4 x 4.767 = 11.44, leaving 8.56.
        assertEquals(20 - 2.4 * (3.1 + 3 / 1.8), hit.func_110143_aJ(), 1e-4);

        // a mob holding an iron lance in its off hand hits for the lance's own 2.1 + 2 / 1.8
        EntityZombie knight = TestGame.spawn(game.serverWorld, new EntityZombie(game.serverWorld), 4.5, 64, 0.5);
        knight.func_184611_a(EnumHand.OFF_HAND, new ItemStack(CommonProxy.lanceIron));
        EntityZombie struck = TestGame.spawn(game.serverWorld, new EntityZombie(game.serverWorld), 5.5, 64, 0.5);
        CommonProxy.network.sendToServer(new LanceAttackMessage(knight.func_145782_y(), struck.func_145782_y(), 0));
        // No 2.4 factor for a mob: 2.1 + 1.111 = 3.211 damage, leaving 16.79.
        assertEquals(20 - (2.1 + 2 / 1.8), struck.func_110143_aJ(), 1e-4);

        // no lance in hand, or no such target: nothing happens
        EntityZombie spared = TestGame.spawn(game.serverWorld, new EntityZombie(game.serverWorld), 6.5, 64, 0.5);
        // hit holds no lance, so its message does nothing; 9999 is an id with no entity behind it.
        CommonProxy.network.sendToServer(new LanceAttackMessage(hit.func_145782_y(), spared.func_145782_y(), 0));
        CommonProxy.network.sendToServer(new LanceAttackMessage(game.serverPlayer.func_145782_y(), 9999, 0));
        assertEquals(20, spared.func_110143_aJ(), 1e-6);
    }
}
