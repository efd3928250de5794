/*
 * Checks three wands in one loaded game whose server and client worlds tick together. The wands
 * are used by player right-clicks on either world and by horse shots through HornShootable. The
 * tests check what each use does, the damage it adds, and the config flags that switch each wand
 * off. hold sets the aim and the held stack on both players and returns the server stack, whose
 * damage the asserts read. clear runs after every test and resets the shared state. It turns the
 * flags back off, ends item use, kills every non-player entity and empties the lightning list,
 * then ticks once so the kills take effect.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welnefen.ultimate_unicorn.items.HornShootable;
import com.welnefen.ultimate_unicorn.mobs.EntityUnicorn;
import com.welnefen.ultimate_unicorn.projectile.EntityFireWind;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The wands of fireball, dropsies and call lightning, their wear and their disable flags. */
class WandTest
{
    /**
     * Set once by load and shared by every test, so clear must undo whatever a test leaves behind.
     */
    static StandInLoader.Result game;

    @BeforeAll
    static void load()
    {
        game = TestGame.load(Side.CLIENT);
    }

    @AfterEach
    void clear()
    {
        // The flags are static config, so without this reset one test's true values would switch
        // the wands off for every later test.
        CommonProxy.config.disableFireWand = CommonProxy.config.disableDropsyWand = CommonProxy.config.disableLightningWand = false;
        // Ends any held use on both sides, so a wand still in use cannot pulse again during the
        // next test.
        game.clientPlayer.func_184602_cy();
        game.serverPlayer.func_184602_cy();
        for (World w : new World[] {game.serverWorld, game.clientWorld})
        {
            // The players are kept because every test reuses them; other entities are marked dead
            // and leave on the tick below.
            for (Entity e : w.entities) if (!(e instanceof net.minecraft.entity.player.EntityPlayer)) e.func_70106_y();
            // Lightning bolts are kept in weatherEffects rather than in entities, so they are
            // emptied separately.
            w.weatherEffects.clear();
        }
        game.tick(1);
    }

    /** The server player, facing +x, holding the item; the client player the same. */
    static ItemStack hold(Item wand, float pitch)
    {
        ItemStack stack = new ItemStack(wand);
        // A yaw of -90 faces +x, which the positions asserted below assume. Both players are set
        // because a lightning wand is used on the client and its strike is read on the server.
        game.serverPlayer.field_70177_z = game.clientPlayer.field_70177_z = -90;
        game.serverPlayer.field_70125_A = game.clientPlayer.field_70125_A = pitch;
        // The client gets its own stack; the server stack is the one returned, because wear is
        // asserted on the server side.
        game.clientPlayer.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(wand));
        game.serverPlayer.func_184611_a(EnumHand.MAIN_HAND, stack);
        return stack;
    }

    static EntityZombie armedZombie(double x, double y, double z)
    {
        EntityZombie zombie = TestGame.spawn(game.serverWorld, new EntityZombie(game.serverWorld), x, y, z);
        zombie.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151048_u));
        return zombie;
    }

    static <T> List<T> all(World world, Class<T> type)
    {
        List<T> found = new ArrayList<T>();
        for (Entity e : world.entities) if (type.isInstance(e)) found.add(type.cast(e));
        return found;
    }

    static void rightClick(World world, Item wand)
    {
        // The player is chosen by the world's client flag, so a click in the client world uses the
        // client player.
        wand.func_77659_a(world, world.field_72995_K ? game.clientPlayer : game.serverPlayer, EnumHand.MAIN_HAND);
    }

    static BlockPos boltAt(int i)
    {
        // Bolts are read by index from the server's weatherEffects; the BlockPos built from
        // doubles floors each coordinate to a block.
        Entity bolt = game.serverWorld.weatherEffects.get(i);
        return new BlockPos(bolt.field_70165_t, bolt.field_70163_u, bolt.field_70161_v);
    }

    @Test
    void eachWandFiresFromItsUseAndWearsByOne()
    {
        // fireball: a fire wind leaves 1.8 ahead of the player's eyes and flies on
        ItemStack fireball = hold(CommonProxy.wandOfFireball, 0);
        rightClick(game.serverWorld, CommonProxy.wandOfFireball);
        List<EntityFireWind> winds = all(game.serverWorld, EntityFireWind.class);
        assertEquals(1, winds.size());
        EntityFireWind wind = winds.get(0);
        assertSame(game.serverPlayer, wind.field_70235_a);
        // The player stands at (0.5, 64, 0.5): x is 0.5 + 1.8 = 2.3, and y is the eye height 64 +
        // 1.62 = 65.62.
        assertEquals(2.3, wind.field_70165_t, 1e-6);
        assertEquals(65.62, wind.field_70163_u, 1e-6);
        game.tick(2);
        // Two ticks later it is past 2.7, at least 0.4 further along +x.
        assertTrue(wind.field_70165_t > 2.7, "flies along +x: " + wind.field_70165_t);
        // One use adds a damage of 1.
        assertEquals(1, fireball.func_77952_i());
        wind.func_70106_y();

        // dropsies: the zombie ahead drops its sword, the one off to the side keeps it
        EntityZombie ahead = armedZombie(6.5, 64, 0.5), aside = armedZombie(0.5, 64, 6.5);
        ItemStack dropsies = hold(CommonProxy.wandOfDropsies, 0);
        rightClick(game.serverWorld, CommonProxy.wandOfDropsies);
        assertTrue(ahead.func_184614_ca().func_190926_b());
        assertSame(Items.field_151048_u, aside.func_184614_ca().func_77973_b());
        // The dropped sword is now an item entity in the world.
        assertSame(Items.field_151048_u, all(game.serverWorld, EntityItem.class).get(0).func_92059_d().func_77973_b());
        assertEquals(1, dropsies.func_77952_i());

        // call lightning, held on the client, looking 30 degrees down at the floor ahead: the strike
        // comes on the server at the top of the aimed block, (3, 64, 0)
        ItemStack lightning = hold(CommonProxy.wandOfCallLightning, 30);
        rightClick(game.clientWorld, CommonProxy.wandOfCallLightning);
        game.tick(1);
        assertEquals(1, game.serverWorld.weatherEffects.size());
        // Eyes at 65.62 looking 30 degrees down meet the floor top at y 64 after 1.62 / tan 30 ≈
        // 2.81 along x. That gives x ≈ 3.31, so the aimed block is column 3.
        assertEquals(new BlockPos(3, 64, 0), boltAt(0));
        assertEquals(1, lightning.func_77952_i());
        game.tick(8); // held on: a pulse every 8 use ticks
        // The 8 further ticks give exactly one pulse, which takes the damage from 1 to 2.
        assertEquals(2, lightning.func_77952_i());
        game.clientPlayer.func_184602_cy();
    }

    @Test
    void aHorseOnlyAddsWearWhileAPlayerBreaksTheWandAndReleaseAddsWear()
    {
        EntityUnicorn horse = TestGame.spawn(game.serverWorld, new EntityUnicorn(game.serverWorld), -4.5, 64, -4.5);
        // At damage 50 the wand is on its last use; the player case below breaks at this value.
        ItemStack horseWand = new ItemStack(CommonProxy.wandOfFireball, 1, 50);
        ((HornShootable) CommonProxy.wandOfFireball).shoot(horseWand, game.serverWorld, horse, new BlockPos(0, 0, 0));
        assertEquals(51, horseWand.func_77952_i());
        assertFalse(horseWand.func_190926_b(), "the horse removes a spent wand itself");

        ItemStack playerWand = hold(CommonProxy.wandOfFireball, 0);
        // The same damage as the horse's wand. One more use breaks the player's stack, while the
        // horse's reached 51 and stayed.
        playerWand.func_77964_b(50);
        rightClick(game.serverWorld, CommonProxy.wandOfFireball);
        assertTrue(playerWand.func_190926_b(), "worn past its 50 uses, the player's wand breaks");

        // released after 16 of its 120 use ticks: 1 for the shot, (128 - 104) / 8 = 3 for the use
        ItemStack held = hold(CommonProxy.wandOfFireball, 0);
        rightClick(game.serverWorld, CommonProxy.wandOfFireball);
        game.tick(16);
        game.serverPlayer.func_184597_cx();
        assertEquals(4, held.func_77952_i());
    }

    @Test
    void disableFlagsStopEachWandAndItsWear()
    {
        // All three flags are set at once; clear turns them back off afterwards.
        CommonProxy.config.disableFireWand = CommonProxy.config.disableDropsyWand = CommonProxy.config.disableLightningWand = true;
        EntityZombie ahead = armedZombie(6.5, 64, 0.5);

        ItemStack dropsies = hold(CommonProxy.wandOfDropsies, 0);
        rightClick(game.serverWorld, CommonProxy.wandOfDropsies);
        assertSame(Items.field_151048_u, ahead.func_184614_ca().func_77973_b());

        ItemStack fireball = hold(CommonProxy.wandOfFireball, 0);
        rightClick(game.serverWorld, CommonProxy.wandOfFireball);
        assertTrue(all(game.serverWorld, EntityFireWind.class).isEmpty());

        ItemStack lightning = hold(CommonProxy.wandOfCallLightning, 30);
        rightClick(game.clientWorld, CommonProxy.wandOfCallLightning);
        game.tick(1);
        assertTrue(game.serverWorld.weatherEffects.isEmpty());

        // The sum is zero only if none of the three stacks took any wear.
        assertEquals(0, dropsies.func_77952_i() + fireball.func_77952_i() + lightning.func_77952_i());

        // a shot at a target, as a horse's ranged attack makes it, is stopped too
        EntityUnicorn horse = TestGame.spawn(game.serverWorld, new EntityUnicorn(game.serverWorld), -4.5, 64, -4.5);
        ItemStack horseFire = new ItemStack(CommonProxy.wandOfFireball);
        ((HornShootable) CommonProxy.wandOfFireball).shootTargetEntity(horseFire, game.serverWorld, horse, ahead);
        assertTrue(all(game.serverWorld, EntityFireWind.class).isEmpty());
        assertEquals(0, horseFire.func_77952_i());
    }

    @Test
    void aFireWindShotAtATargetLeavesTowardsItWhateverItsDistance()
    {
        EntityUnicorn horse = TestGame.spawn(game.serverWorld, new EntityUnicorn(game.serverWorld), -4.5, 64, -4.5);
        EntityZombie target = TestGame.spawn(game.serverWorld, new EntityZombie(game.serverWorld), 5.5, 64, -4.5);
        ((HornShootable) CommonProxy.wandOfFireball).shootTargetEntity(new ItemStack(CommonProxy.wandOfFireball), game.serverWorld, horse, target);
        EntityFireWind wind = all(game.serverWorld, EntityFireWind.class).get(0);
        // The horse stands at x -4.5 and the target 10 blocks along +x at the same z. 1.8 along
        // that way gives x -2.7, and z stays -4.5.
        assertEquals(-4.5 + 1.8, wind.field_70165_t, 1e-6, "1.8 along the way to a target 10 blocks off");
        assertEquals(-4.5, wind.field_70161_v, 1e-6);
    }

    @Test
    void inTheOffHandAWandWearsItselfAndNoWeaponAddsAttackDamage()
    {
        // right-clicked in the off hand beside a sword, the lightning wand strikes and wears, the sword does not
        ItemStack sword = new ItemStack(Items.field_151048_u), wand = new ItemStack(CommonProxy.wandOfCallLightning);
        // hold sets the aim and the client's main hand; both server hands are then replaced so
        // their stacks can be checked.
        hold(Items.field_151048_u, 30);
        game.serverPlayer.func_184611_a(EnumHand.MAIN_HAND, sword);
        game.serverPlayer.func_184611_a(EnumHand.OFF_HAND, wand);
        game.clientPlayer.func_184611_a(EnumHand.OFF_HAND, new ItemStack(CommonProxy.wandOfCallLightning));
        // This is called directly with OFF_HAND, because rightClick always uses the main hand.
        CommonProxy.wandOfCallLightning.func_77659_a(game.clientWorld, game.clientPlayer, EnumHand.OFF_HAND);
        game.tick(1);
        assertEquals(1, game.serverWorld.weatherEffects.size());
        assertEquals(1, wand.func_77952_i());
        assertEquals(0, sword.func_77952_i());

        // a fire wand or lance in the off hand adds nothing to the player's attack damage
        game.serverPlayer.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        game.tick(1);
        IAttributeInstance attack = game.serverPlayer.func_110148_a(SharedMonsterAttributes.field_111264_e);
        for (Item weapon : new Item[] {CommonProxy.wandOfFireball, CommonProxy.lanceIron})
        {
            game.serverPlayer.func_184611_a(EnumHand.OFF_HAND, new ItemStack(weapon));
            game.tick(1);
            // 1.0 is the attack value with an empty main hand, so the off-hand item adds nothing
            // to it.
            assertEquals(1.0, attack.func_111126_e(), 1e-6, "" + weapon.getRegistryName());
        }
        game.serverPlayer.func_184611_a(EnumHand.OFF_HAND, ItemStack.field_190927_a);
    }

    @Test
    void dropsiesSparesTheShootersRiderAndDisarmsPlayersButNotEmptyHands()
    {
        // a horse looking up, ridden by an armed zombie; above it an armed and an empty-handed zombie
        EntityUnicorn horse = TestGame.spawn(game.serverWorld, new EntityUnicorn(game.serverWorld), -4.5, 64, -4.5);
        // Both the current and the previous pitch are set, so the horse looks straight up
        // whichever of them the shot reads.
        horse.field_70125_A = horse.field_70127_C = -90;
        // The rider stands in the horse's upward cone, so the only thing sparing its sword is that
        // it rides the shooter.
        EntityZombie rider = armedZombie(-4.5, 64, -4.5);
        rider.func_184220_m(horse);
        EntityZombie above = armedZombie(-4.5, 70, -4.5);
        // This zombie above holds nothing and so drops nothing, which is why one item entity is
        // expected below.
        TestGame.spawn(game.serverWorld, new EntityZombie(game.serverWorld), -4.5, 74, -4.5);
        ItemStack wand = new ItemStack(CommonProxy.wandOfDropsies);
        ((HornShootable) CommonProxy.wandOfDropsies).shoot(wand, game.serverWorld, horse, new BlockPos(0, 0, 0));
        assertSame(Items.field_151048_u, rider.func_184614_ca().func_77973_b());
        assertTrue(above.func_184614_ca().func_190926_b());
        assertEquals(1, all(game.serverWorld, EntityItem.class).size());

        // a player in the cone throws its whole held stack
        game.serverPlayer.func_70107_b(6.5, 64, 0.5);
        game.serverPlayer.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151034_e, 5));
        EntityZombie shooter = TestGame.spawn(game.serverWorld, new EntityZombie(game.serverWorld), 0.5, 64, 0.5);
        shooter.field_70177_z = shooter.field_70126_B = -90;
        ((HornShootable) CommonProxy.wandOfDropsies).shoot(new ItemStack(CommonProxy.wandOfDropsies), game.serverWorld, shooter, new BlockPos(0, 0, 0));
        game.serverPlayer.func_70107_b(0.5, 64, 0.5);
        assertTrue(game.serverPlayer.func_184614_ca().func_190926_b());
        // The apples may land in more than one item entity, so their counts are summed.
        int apples = 0;
        for (EntityItem item : all(game.serverWorld, EntityItem.class))
            if (item.func_92059_d().func_77973_b() == Items.field_151034_e) apples += item.func_92059_d().func_190916_E();
        assertEquals(5, apples);
    }

    @Test
    void callLightningOnAMissStrikesNothingAndOnAnEntityStrikesWhereItStands()
    {
        ItemStack wand = hold(CommonProxy.wandOfCallLightning, -90); // straight up: nothing to hit
        rightClick(game.clientWorld, CommonProxy.wandOfCallLightning);
        game.tick(1);
        assertTrue(game.serverWorld.weatherEffects.isEmpty());
        // A miss adds no wear.
        assertEquals(0, wand.func_77952_i());
        game.clientPlayer.func_184602_cy();

        EntityZombie target = TestGame.spawn(game.serverWorld, new EntityZombie(game.serverWorld), 4.5, 64, 0.5);
        // The client world gets a copy of the zombie with the same id and place, because the aim
        // is taken on the client.
        TestGame.clientCopy(game.clientWorld, target);
        hold(CommonProxy.wandOfCallLightning, 0);
        rightClick(game.clientWorld, CommonProxy.wandOfCallLightning);
        game.tick(1);
        assertEquals(1, game.serverWorld.weatherEffects.size());
        // The zombie at x 4.5, z 0.5 floors to block (4, 64, 0), which is where it stands.
        assertEquals(new BlockPos(4, 64, 0), boltAt(0));
    }
}
