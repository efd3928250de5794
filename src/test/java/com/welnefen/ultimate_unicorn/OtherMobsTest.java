/*
 * Spawns the mod's special mobs into one loaded game and checks their behaviour by running ticks
 * and then inspecting entities, blocks, the world clock and the player's chat. The static game and
 * world are filled once before any test, and every test shares them, so the tests keep their mobs
 * and ground in separate x bands (0, 300, 500, 700, 900) and find entities by x alone. Helpers lay
 * a square of ground, spawn a horse with placement and initialisation before adding it, and
 * collect the entities of a type near an x. Some tests turn a config flag back off, dismount the
 * player or remove their mobs before they end.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.*;

import com.welnefen.ultimate_unicorn.input.KeyBindings;
import com.welnefen.ultimate_unicorn.mobs.EntityDeer;
import com.welnefen.ultimate_unicorn.mobs.EntityFollowerBunny;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.EntityZombieMinion;
import com.welnefen.ultimate_unicorn.mobs.unique.EntityAleaBringerOfDawn;
import com.welnefen.ultimate_unicorn.mobs.unique.EntityAsmidiske;
import com.welnefen.ultimate_unicorn.mobs.unique.EntityTyphonTheDestroyer;
import com.welnefen.ultimate_unicorn.mobs.unique.EntityVelvetMysticalHealer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityRabbit;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Blocks;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The deer, Velvet and her bunnies, Typhon's minions, Alea's dawn call and shield, Asmidiske's aura. */
class OtherMobsTest
{
    static StandInLoader.Result game;
    static World world;

    /**
     * This runs once for the class, so blocks, entities and config changes left by one test are
     * still there for the tests that run after it.
     */
    @BeforeAll
    static void load()
    {
        game = TestGame.load(Side.CLIENT);
        world = game.serverWorld;
    }

    /**
     * Fills a square of side 2r around x cx and z 0, half-open on the upper ends, from y 64 -
     * depth up to 63, so mobs stand at y 64. For example, ground(grass, 0, 1, 40) covers x -40 to
     * 39 and z -40 to 39 at y 63 only.
     */
    static void ground(Block b, int cx, int depth, int r)
    {
        for (int x = cx - r; x < cx + r; x++)
            for (int z = -r; z < r; z++)
                for (int y = 64 - depth; y < 64; y++) world.func_175656_a(new BlockPos(x, y, z), b.func_176223_P());
    }

    /** Spawned as the host spawns a mob: placed, initialised, added to the world. */
    static <T extends EntityMagicalHorse> T spawnHorse(T h, double x, double y)
    {
        // z is always 0.5 here, so callers choose only x and y.
        h.func_70012_b(x, y, 0.5, 0, 0);
        h.func_180482_a(new DifficultyInstance(EnumDifficulty.NORMAL, 3.0F), null);
        return TestGame.spawn(world, h, x, y, 0.5);
    }

    /**
     * Keeps the entities of type c whose field_70128_L is false and whose x lies strictly within r
     * of the given x; y and z are not checked, which is why each test works in its own x band. For
     * example, near(EntityRabbit.class, 0, 60) takes x from -60 to 60, both ends excluded.
     */
    static <T extends Entity> List<T> near(Class<T> c, double x, double r)
    {
        List<T> found = new ArrayList<T>();
        for (Entity e : world.entities) if (c.isInstance(e) && !e.field_70128_L && Math.abs(e.field_70165_t - x) < r) found.add(c.cast(e));
        return found;
    }

    @Test
    void theDeerGrowsWingsOnlyUnderAReindeerName()
    {
        EntityDeer deer = spawnHorse(new EntityDeer(world), 900.5, 64);
        assertTrue(deer.hasAntlers());
        assertFalse(deer.hasWings());
        // The spaces around the name do not stop the wings, and the later rename to "Bambi"
        // removes them, so the wings follow the current name and are not granted once for good.
        deer.func_96094_a("  Rudolph ");
        assertTrue(deer.hasWings());
        assertTrue(deer.hideWings());
        deer.func_96094_a("Bambi");
        assertFalse(deer.hasWings());
    }

    @Test
    void velvetCallsBunniesUpToTheCapTurnsRabbitsAndTheyFollowHer()
    {
        ground(Blocks.field_150349_c, 0, 1, 40);
        EntityVelvetMysticalHealer velvet = spawnHorse(new EntityVelvetMysticalHealer(world), 0.5, 64);
        assertTrue(velvet.func_110248_bS());
        assertEquals("Velvet", velvet.func_95999_t());
        // The rabbit sits 5 blocks away in both x and z, inside the grass laid out to 40.
        EntityRabbit rabbit = TestGame.spawn(world, new EntityRabbit(world), 5.5, 64, 5.5);

        game.tick(40); // first pulse: the rabbit becomes a follower at its block corner, one bunny is called
        assertTrue(rabbit.field_70128_L);
        // Two followers are expected: the converted rabbit and the one bunny called on the first
        // pulse.
        List<EntityFollowerBunny> bunnies = near(EntityFollowerBunny.class, 0, 60);
        assertEquals(2, bunnies.size());
        // The converted rabbit now stands at x 5.0, its block corner after starting at 5.5, so the
        // other entry is the called bunny; if neither is at 5.0, the first entry is taken.
        EntityFollowerBunny called = bunnies.get(0).field_70165_t == 5.0 ? bunnies.get(1) : bunnies.get(0);
        assertTrue(called.func_70032_d(velvet) > 14, "called from afar: " + called.func_70032_d(velvet));

        game.tick(360);
        // This count uses EntityRabbit, so the followers are counted as rabbits too, which the
        // removal below relies on.
        assertEquals(CommonProxy.config.maxBunnies, near(EntityRabbit.class, 0, 60).size()); // one per pulse, up to maxBunnies
        assertTrue(called.func_70032_d(velvet) < 9, "EntityAIVelvetTempt brought it within 8: " + called.func_70032_d(velvet));

        // The flag is turned back off before the assertions, so a failing check cannot leave
        // bunnies suppressed for the tests that come later.
        CommonProxy.config.suppressBunnies = true;
        // Every rabbit near x 0 is removed, followers included, so the plain rabbit spawned next
        // is the only one the final count can find.
        for (EntityRabbit r : near(EntityRabbit.class, 0, 60)) r.func_70106_y();
        EntityRabbit plain = TestGame.spawn(world, new EntityRabbit(world), 5.5, 64, -5.5);
        // 80 ticks is two of the 40-tick pulses, and with suppression on neither pulse converts or
        // calls.
        game.tick(80);
        CommonProxy.config.suppressBunnies = false;
        assertEquals(1, near(EntityRabbit.class, 0, 60).size());
        assertFalse(plain instanceof EntityFollowerBunny || plain.field_70128_L);
    }

    @Test
    void typhonsDeathWindRaisesAZombieMinionThatDigsUpAndSparesHisRider()
    {
        // Dirt five deep, at y 59 to 63 over x 480 to 519, so a minion that rises 3 blocks below
        // the surface starts inside solid ground.
        ground(Blocks.field_150346_d, 500, 5, 20);
        EntityTyphonTheDestroyer typhon = spawnHorse(new EntityTyphonTheDestroyer(world), 500.5, 64);
        EntityRabbit victim = TestGame.spawn(world, new EntityRabbit(world), 500.5, 64, 2.5);
        typhon.makeHorseBuffet(); // what a rear (KickMessage) starts
        game.tick(10);
        // The rabbit 2 blocks away in z has no health left after 10 ticks, and the death is queued
        // in zombieEvents.
        assertEquals(0.0F, victim.func_110143_aJ());
        assertFalse(typhon.zombieEvents.isEmpty());

        EntityZombieMinion minion = null;
        for (int t = 0; t < 60 && minion == null; t++) // nine advances of the token, one every 5 aura steps
        {
            game.tick(1);
            // The match is on exact coordinates x 500 and z 2, the block of the rabbit at 500.5,
            // 2.5, so only the minion raised for that rabbit is taken.
            for (EntityZombieMinion m : near(EntityZombieMinion.class, 500, 30)) if (m.field_70165_t == 500 && m.field_70161_v == 2) minion = m;
        }
        assertNotNull(minion, "a minion rises where the rabbit fell");
        assertTrue(minion.field_70163_u < 64, "spawned 3 below, in the ground: " + minion.field_70163_u);
        game.tick(20);
        assertTrue(minion.field_70163_u >= 64, "EntityAIDigging lifted it out: " + minion.field_70163_u);

        // The player is put 3 blocks from Typhon before mounting, then put back at the same spot
        // after dismounting, so the only thing that changes between the two checks is the riding.
        game.serverPlayer.func_70107_b(503.5, 64, 0.5);
        game.serverPlayer.func_184220_m(typhon);
        game.tick(200); // the target task looks once in 50 ticks on average
        assertNull(minion.func_70638_az(), "a player riding Typhon is not targeted");
        game.serverPlayer.func_184210_p();
        game.serverPlayer.func_70107_b(503.5, 64, 0.5);
        // The loop stops at the first tick the minion has a target, or after 600 ticks.
        for (int t = 0; t < 600 && minion.func_70638_az() == null; t++) game.tick(1);
        assertSame(game.serverPlayer, minion.func_70638_az());
        // Everything but players within 40 of x 500 is removed, so Typhon and the minion do not
        // act during the later tests that share the world.
        for (Entity e : near(Entity.class, 500, 40)) if (!(e instanceof net.minecraft.entity.player.EntityPlayer)) e.func_70106_y();
    }

    @Test
    void aleaCallsTheDawnWhenAscendingHighAtNightAndShieldsFromOthersProjectiles()
    {
        EntityAleaBringerOfDawn alea = spawnHorse(new EntityAleaBringerOfDawn(world), 700.5, 160);
        TestGame.ride(game, alea, true);
        // 15000 starts her at night; 40 ticks of ascending should move the clock into the dawn
        // window of 22300 to 22339.
        world.func_72877_b(15000);
        // Clearing the chat first means the message check sees only this call.
        game.serverPlayer.chat.clear();
        TestGame.press(KeyBindings.ascendPegasus);
        game.tick(40);
        long time = world.func_72820_D();
        assertTrue(time >= 22300 && time < 22340, "the clock jumps to dawn: " + time);
        assertTrue(game.serverPlayer.chat.toString().contains("calls to her mother"), game.serverPlayer.chat.toString());

        world.func_72877_b(6000); // by day the call does not come
        TestGame.press(KeyBindings.ascendPegasus);
        game.tick(40);
        // 6000 + 40 is exactly the ticks that were run, so the clock did not jump.
        assertEquals(6040, world.func_72820_D());

        // She is put back at y 160 so the third call starts from the same height as the first one.
        alea.func_70107_b(alea.field_70165_t, 160, 0.5);
        world.func_72877_b(3 * 24000 + 15000); // on a later night the clock goes on to that night's dawn
        TestGame.press(KeyBindings.ascendPegasus);
        game.tick(40);
        // Subtracting three days of 24000 puts the time in the dawn window only if the clock moved
        // on within day 3 and did not wind back to an earlier day.
        time = world.func_72820_D() - 3 * 24000;
        assertTrue(time >= 22300 && time < 22340, "dawn of day 3: " + time);

        // An arrow with no shooter 3 blocks east, and one shot by the rider 3 blocks west; after a
        // single tick only the stray arrow is gone.
        EntityArrow stray = TestGame.spawn(world, new EntityArrow(world), alea.field_70165_t + 3, alea.field_70163_u, 0.5);
        EntityArrow riders = TestGame.spawn(world, new EntityArrow(world, game.serverPlayer), alea.field_70165_t - 3, alea.field_70163_u, 0.5);
        game.tick(1);
        assertTrue(stray.field_70128_L);
        assertFalse(riders.field_70128_L);
        // Both sides dismount, so the later tests start with the player on foot.
        game.serverPlayer.func_184210_p();
        game.clientPlayer.func_184210_p();
    }

    @Test
    void asmidiskeGuardsTheLivingAroundHerOnlyUnderHerOwnName()
    {
        ground(Blocks.field_150349_c, 300, 1, 8);
        assertEquals(1, new EntityAsmidiske(world).getPowers().length, "her own aura from the start");
        EntityAsmidiske asmidiske = spawnHorse(new EntityAsmidiske(world), 300.5, 64);
        EntityZombie zombie = TestGame.spawn(world, new EntityZombie(world), 302.5, 64, 0.5);
        // The zombie is given effect 19 for 600 ticks; after 30 ticks near her it has lost that
        // effect and has effect 11 at amplifier 2.
        zombie.func_70690_d(new PotionEffect(Potion.func_188412_a(19), 600));
        game.tick(30);
        PotionEffect resistance = zombie.func_70660_b(Potion.func_188412_a(11));
        assertNotNull(resistance);
        assertEquals(2, resistance.func_76458_c());
        assertFalse(zombie.func_70644_a(Potion.func_188412_a(19)), "poison stripped");
        assertEquals("Mysterious Guardian", asmidiske.getTitle());

        // After the rename, a second zombie 2 blocks on the other side gets no effect 11 in 60
        // ticks, and the title changes too.
        asmidiske.func_96094_a("Goldie");
        EntityZombie other = TestGame.spawn(world, new EntityZombie(world), 298.5, 64, 0.5);
        game.tick(60);
        assertFalse(other.func_70644_a(Potion.func_188412_a(11)));
        assertNotEquals("Mysterious Guardian", asmidiske.getTitle());
    }
}
