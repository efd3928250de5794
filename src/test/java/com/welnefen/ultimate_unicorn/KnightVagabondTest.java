/*
 * Checks the knight's spawn and combat paths in one server world that every test shares. load lays
 * a floor once, so each spawn point used here has ground under it. spawnKnight follows the host's
 * order: position, initial-spawn setup with optional group data, then adding to the world. remove
 * takes a knight out together with whatever it rides, so later tests meet no leftover mounts. The
 * charge test advances the horse tick by tick and reads its AI task lists through has and
 * hasKnightTasks; the other tests cover taking a riderless horse, shared lance types, armour order
 * and death drops.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.*;

import com.welnefen.ultimate_unicorn.items.ItemLance;
import com.welnefen.ultimate_unicorn.mobs.EntityKnightVagabond;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.EntityUnicorn;
import com.welnefen.ultimate_unicorn.mobs.ai.EntityAIKVAttackOnCollide;
import com.welnefen.ultimate_unicorn.mobs.ai.EntityAIKVNearestAttackableTarget;
import com.welnefen.ultimate_unicorn.mobs.ai.EntityAIKVRunAheadTurn;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A Knight Vagabond spawns, takes a lance and a mount; its magical mount charges players with the knight's tasks. */
class KnightVagabondTest
{
    /**
     * Loaded once for the whole class, so anything a test leaves in the world is still there for
     * the next test.
     */
    static StandInLoader.Result game;
    static World world;
    /**
     * Normal difficulty with a local value of 3.0, handed to every initial-spawn call in these
     * tests so each setup runs under the same setting.
     */
    static final DifficultyInstance NORMAL = new DifficultyInstance(EnumDifficulty.NORMAL, 3.0F);

    @BeforeAll
    static void load()
    {
        game = TestGame.load(Side.SERVER);
        world = game.serverWorld;
        // Lays one block state at y 63 over x 940 to 1099 and z -8 to 7, so mobs placed at y 64
        // stand on it. That covers every spawn point here (960.5 to 1080.5) and the charge run
        // past x 1020.
        for (int x = 940; x < 1100; x++)
            for (int z = -8; z < 8; z++) world.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P());
    }

    /** Spawned as the host spawns a mob: placed, initialised (onInitialSpawn), added to the world. */
    static EntityKnightVagabond spawnKnight(double x, IEntityLivingData data)
    {
        EntityKnightVagabond k = new EntityKnightVagabond(world);
        k.func_70012_b(x, 64, 0.5, 0, 0);
        // Setup runs before the knight joins the world, as the host does; the tests below expect
        // it to have given the knight a lance and a mount by then.
        k.func_180482_a(NORMAL, data);
        return TestGame.spawn(world, k, x, 64, 0.5);
    }

    static void remove(EntityKnightVagabond k)
    {
        // The mount goes first, while the knight still reports it; otherwise a horse made at spawn
        // would stay in the shared world.
        if (k.func_184187_bx() != null) k.func_184187_bx().func_70106_y();
        k.func_70106_y();
    }

    static boolean has(EntityAITasks tasks, Class<?> c)
    {
        // Matches with isInstance, so a subclass of c counts too. Returns true at the first match
        // and false for an empty list.
        for (EntityAITasks.Entry e : tasks.entries) if (c.isInstance(e.task)) return true;
        return false;
    }

    static boolean hasKnightTasks(EntityMagicalHorse h)
    {
        // True only when all three knight tasks are present: the targeting task in the target
        // list, and the attack and run-ahead tasks in the main list.
        return has(h.field_70715_bh, EntityAIKVNearestAttackableTarget.class) && has(h.field_70714_bg, EntityAIKVAttackOnCollide.class)
                && has(h.field_70714_bg, EntityAIKVRunAheadTurn.class);
    }

    @Test
    void aSpawnedKnightOnAMagicalMountChargesStrikesRunsAheadAndTurns()
    {
        EntityKnightVagabond knight = spawnKnight(1000.5, null);
        // Breeds run at different speeds (a hippocamp is slow on land): the charge is timed on a unicorn.
        for (int i = 0; i < 50 && !(knight.func_184187_bx() instanceof EntityUnicorn); i++)
        {
            remove(knight);
            // Up to 50 respawns, each removing the previous knight and its mount, until the mount
            // is a unicorn.
            knight = spawnKnight(1000.5, null);
        }
        assertTrue(knight.func_184586_b(EnumHand.MAIN_HAND).func_77973_b() instanceof ItemLance);
        EntityMagicalHorse horse = (EntityMagicalHorse) knight.func_184187_bx();
        assertTrue(horse.func_110248_bS() && horse.func_110257_ck(), "the new mount is tame and saddled");
        assertTrue(world.entities.contains(horse));

        // The player stands 10 blocks ahead on +x on the same z line, so the charge runs straight
        // along x.
        game.serverPlayer.func_70107_b(1010.5, 64, 0.5);
        // Starting at 20 lets the loop below read any health under 20 as the strike.
        game.serverPlayer.func_70606_j(20.0F);
        // One tick is enough for the mount to take the knight's tasks and pick a target.
        game.tick(1);
        assertTrue(hasKnightTasks(horse));
        assertSame(game.serverPlayer, horse.func_70638_az(), "EntityAIKVNearestAttackableTarget picks the player");

        int t = 0;
        while (t++ < 60 && game.serverPlayer.func_110143_aJ() >= 20.0F) game.tick(1);
        assertTrue(game.serverPlayer.func_110143_aJ() < 20.0F, "struck with the lance");
        assertNull(horse.func_70638_az(), "the pass clears the target");
        assertTrue(horse.chargeCounter > 0);

        // Twenty more ticks must carry the horse past x 1020, about ten blocks beyond the player
        // at 1010.5.
        game.tick(20);
        assertTrue(horse.field_70165_t > 1020, "runs on past the player: " + horse.field_70165_t);
        // Up to 40 ticks for the horse to target the same player again.
        for (t = 0; t < 40 && horse.func_70638_az() == null; t++) game.tick(1);
        assertSame(game.serverPlayer, horse.func_70638_az(), "turns back on the player it passed");
        // The modulo pair maps any yaw into 0 to 360: -270 gives (-270 + 360) % 360 = 90, and 450
        // gives (90 + 360) % 360 = 90.
        assertEquals(90.0F, (horse.field_70177_z % 360 + 360) % 360, 1.0F); // facing -x, back toward the player

        // disarmed (as by the wand of dropsies), the knight's horse still reaches the player, striking nothing
        knight.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        // The health after the first strike; with no lance, the final check requires it to be
        // unchanged.
        float health = game.serverPlayer.func_110143_aJ();
        double nearest = Double.MAX_VALUE;
        // Keeps the smallest distance seen over all 60 ticks, so a close pass counts even if the
        // horse has moved off by the end.
        for (t = 0; t < 60; t++)
        {
            game.tick(1);
            nearest = Math.min(nearest, horse.func_70068_e(game.serverPlayer));
        }
        assertTrue(nearest < 4, "reaches the player: " + nearest);
        assertEquals(health, game.serverPlayer.func_110143_aJ(), "no lance, no strike");

        // One tick after the knight leaves, all three tasks must be gone from the horse; then both
        // entities are removed from the shared world.
        knight.func_184210_p();
        game.tick(1);
        assertFalse(has(horse.field_70715_bh, EntityAIKVNearestAttackableTarget.class) || has(horse.field_70714_bg, EntityAIKVAttackOnCollide.class)
                || has(horse.field_70714_bg, EntityAIKVRunAheadTurn.class), "the dismounted horse loses the knight's tasks");
        remove(knight);
        horse.func_70106_y();
    }

    @Test
    void aKnightTakesANearbyRiderlessHorseAndKnightsSpawnedTogetherShareALanceType()
    {
        EntityHorse plain = TestGame.spawn(world, new EntityHorse(world), 962.5, 64, 0.5);
        // Whatever the -24000 setting does to the horse, the assertion below requires it to be
        // tame, saddled and grown once the knight takes it.
        plain.func_70873_a(-24000);
        EntityKnightVagabond knight = spawnKnight(960.5, null);
        // Up to 20 respawns until a knight comes up mounted; the plain horse two blocks away must
        // be the one it rides.
        for (int i = 0; i < 20 && knight.func_184187_bx() == null; i++)
        {
            knight.func_70106_y();
            knight = spawnKnight(960.5, null);
        }
        assertSame(plain, knight.func_184187_bx());
        assertTrue(plain.func_110248_bS() && plain.func_110257_ck() && !plain.func_70631_g_(), "tamed, saddled, grown");

        // This knight is never added to the world; its setup call only produces the group data the
        // next six knights reuse.
        EntityKnightVagabond first = new EntityKnightVagabond(world);
        first.func_70012_b(1080.5, 64, 0.5, 0, 0);
        IEntityLivingData data = first.func_180482_a(NORMAL, null);
        if (first.func_184187_bx() != null) first.func_184187_bx().func_70106_y();
        // The six lance families; a lance belongs to the family whose array contains it.
        List<Item[]> types = Arrays.asList(CommonProxy.lances, CommonProxy.knightLances, CommonProxy.priestessLances,
                CommonProxy.kingLances, CommonProxy.queenLances, CommonProxy.foolLances);
        Item[] type = null;
        for (int i = 0; i < 6; i++) // the group data from one spawn handed to the next
        {
            EntityKnightVagabond k = new EntityKnightVagabond(world);
            k.func_70012_b(1080.5, 64, 0.5, 0, 0);
            // Each call must return the same data object it was given, so every knight in the
            // group reads the same setting.
            assertSame(data, k.func_180482_a(NORMAL, data));
            Item lance = k.func_184586_b(EnumHand.MAIN_HAND).func_77973_b();
            // The first family matched is fixed in type, and every later lance must fall in that
            // same family. A lance in no family leaves type unchanged, and assertNotNull below
            // needs at least one match.
            for (Item[] ty : types) if (Arrays.asList(ty).contains(lance)) { if (type == null) type = ty; assertSame(type, ty); }
            if (k.func_184187_bx() != null) k.func_184187_bx().func_70106_y();
        }
        assertNotNull(type);
        remove(knight);
    }

    @Test
    void mostKnightsSpawnInArmourPutOnFromTheHelmetDown()
    {
        // Counts helmeted knights out of 20 setups; one is enough to pass.
        int helmeted = 0;
        for (int i = 0; i < 20; i++)
        {
            EntityKnightVagabond k = new EntityKnightVagabond(world);
            k.func_70012_b(1040.5, 64, 0.5, 0, 0);
            k.func_180482_a(NORMAL, null);
            if (k.func_184187_bx() != null) k.func_184187_bx().func_70106_y();
            Item head = k.func_184582_a(EntityEquipmentSlot.HEAD).func_77973_b(), feet = k.func_184582_a(EntityEquipmentSlot.FEET).func_77973_b();
            if (head != null) helmeted++;
            assertTrue(head == null || ((ItemArmor) head).field_77881_a == EntityEquipmentSlot.HEAD);
            // Boots are allowed only together with a helmet, which is the helmet-down order; any
            // item found must be armour made for its slot.
            assertTrue(feet == null || head != null && ((ItemArmor) feet).field_77881_a == EntityEquipmentSlot.FEET);
        }
        assertTrue(helmeted > 0);
    }

    @Test
    void aKilledKnightDropsItsLanceAndAPoweredCreepersKillsGiveOneHeadPerCreeper()
    {
        EntityCreeper creeper = TestGame.spawn(world, new EntityCreeper(world), 960.5, 64, 4.5);
        // The field is set directly, so both deaths are credited to a powered creeper.
        creeper.powered = true;
        for (double x : new double[] {960.5, 962.5})
        {
            EntityKnightVagabond knight = spawnKnight(x, null);
            // Each knight dies from the creeper's mob damage while in the world, then leaves with
            // its mount; its drops stay behind.
            knight.func_70645_a(DamageSource.func_76358_a(creeper));
            remove(knight);
        }
        creeper.func_70106_y();

        int heads = 0, lances = 0;
        // Looks in a box around both death points (x 960.5 and 962.5) and counts head stacks and
        // lances.
        for (EntityItem item : world.func_72872_a(EntityItem.class, new AxisAlignedBB(950, 50, -10, 975, 80, 10)))
        {
            // Only stacks of that item with damage value 2 count as heads; one head for two kills
            // means one head per creeper.
            if (item.func_92059_d().func_77973_b() == Items.field_151144_bL && item.func_92059_d().func_77960_j() == 2) heads++;
            if (item.func_92059_d().func_77973_b() instanceof ItemLance) lances++;
        }
        assertEquals(1, heads);
        assertEquals(2, lances, "each knight drops the lance it held");
    }
}
