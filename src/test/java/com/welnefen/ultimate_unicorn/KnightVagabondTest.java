package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.*;

import com.welnefen.ultimate_unicorn.items.ItemLance;
import com.welnefen.ultimate_unicorn.mobs.EntityKnightVagabond;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.ai.*;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.util.EnumHand;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.EnumDifficulty;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job 19: a Knight Vagabond spawns, arms itself, mounts, and its magical mount takes on its tasks. */
class KnightVagabondTest
{
    static StandInLoader.Result game;

    @BeforeAll
    static void load() { game = TestGame.load(Side.SERVER); }

    static EntityKnightVagabond spawnKnight(double x, double z)
    {
        EntityKnightVagabond k = new EntityKnightVagabond(game.serverWorld);
        k.func_70012_b(x, 64, z, 0, 0);
        k.func_180482_a(new DifficultyInstance(EnumDifficulty.NORMAL, 3.0F), null);
        return TestGame.spawn(game.serverWorld, k, x, 64, z);
    }

    static boolean has(EntityAITasks tasks, Class<?> c)
    {
        for (EntityAITasks.Entry e : tasks.entries) if (c.isInstance(e.task)) return true;
        return false;
    }

    @Test
    void explore()
    {
        for (int i = 0; i < 5; i++) {
            EntityKnightVagabond k = spawnKnight(100 * i, 0);
            System.out.println("KV held " + k.func_184586_b(EnumHand.MAIN_HAND) + " riding " + k.func_184187_bx());
        }
        for (int x = 980; x < 1040; x++) for (int z = -8; z < 8; z++) game.serverWorld.func_175656_a(new net.minecraft.util.math.BlockPos(x, 63, z), net.minecraft.init.Blocks.field_150348_b.func_176223_P());
        EntityKnightVagabond k = null;
        for (int i = 0; i < 40 && (k == null || !(k.func_184187_bx() instanceof EntityMagicalHorse)); i++) { if (k != null) { if (k.func_184187_bx() != null) k.func_184187_bx().func_70106_y(); k.func_70106_y(); } k = spawnKnight(1000, 0); }
        EntityMagicalHorse horse = (EntityMagicalHorse) k.func_184187_bx();
        game.serverPlayer.func_70107_b(horse.field_70165_t + 10, 64, horse.field_70161_v);
        float h0 = game.serverPlayer.func_110143_aJ();
        for (int t = 0; t < 200; t++) {
            game.tick(1);
            System.out.println(t + " tgt=" + horse.func_70638_az() + " cc=" + horse.chargeCounter + " pos=" + horse.field_70165_t + "," + horse.field_70163_u + "," + horse.field_70161_v + " yaw=" + horse.field_70177_z + " ph=" + game.serverPlayer.func_110143_aJ() + "," + game.serverPlayer.field_70163_u + "," + game.serverPlayer.func_184187_bx()
              + " at=" + has(horse.field_70715_bh, EntityAIKVNearestAttackableTarget.class) + has(horse.field_70714_bg, EntityAIKVAttackOnCollide.class) + has(horse.field_70714_bg, EntityAIKVRunAheadTurn.class) + " riding=" + k.func_184187_bx());
        }
    }
}
