package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.*;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.EntityPegasus;
import com.welnefen.ultimate_unicorn.mobs.EntityUnicorn;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityRabbit;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** A client horse that rears sends KickMessage; the server horse kicks mobs in range; a winged horse buffets. */
class KickBuffetTest
{
    static StandInLoader.Result game = TestGame.load(Side.CLIENT);
    EntityMagicalHorse server, client;

    /** Both copies of the player on a tame saddled horse at (0.5, y, 0.5) facing +z. */
    void ride(EntityMagicalHorse horse, double y)
    {
        server = TestGame.spawn(game.serverWorld, horse, 0.5, y, 0.5);
        client = TestGame.ride(game, server, true);
    }

    @AfterEach
    void dismount()
    {
        TestGame.unride(game, server, client);
        // Removes every living thing within 5 blocks except the player, so later tests start
        // without leftover mobs.
        for (Object e : game.serverWorld.func_72872_a(EntityLivingBase.class, server.func_174813_aQ().func_72314_b(5, 5, 5)))
            if (e != game.serverPlayer) game.serverWorld.func_72900_e((EntityLivingBase) e);
    }

    static <T extends EntityLivingBase> T near(T e, double x, double z)
    {
        return TestGame.spawn(game.serverWorld, e, x, 64, z);
    }

    /** Rears the client horse and runs two ticks: its KickMessage, then the server horse's kick. */
    void rear()
    {
        // Rearing is started on the client copy. Tick 1 sends the KickMessage and tick 2 runs the
        // server kick.
        client.func_190687_dF();
        game.tick(2);
    }

    @Test
    void aRearKicksMonstersInRangeOncePerRear()
    {
        ride(new EntityUnicorn(game.serverWorld), 64);
        float kick = (float) server.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        // This zombie is 1.5 blocks ahead and in range; the one 5 blocks ahead is out of range.
        EntityZombie zombie = near(new EntityZombie(game.serverWorld), 0.5, 2);
        EntityZombie far = near(new EntityZombie(game.serverWorld), 0.5, 5.5);
        EntityRabbit rabbit = near(new EntityRabbit(game.serverWorld), 1.5, 0.5);
        rear();
        // The zombie started at 20 health and loses exactly the kick attribute.
        assertEquals(20 - kick, zombie.func_110143_aJ(), 1e-4);
        assertEquals(20, far.func_110143_aJ(), 1e-4, "out of range");
        assertEquals(rabbit.func_110138_aP(), rabbit.func_110143_aJ(), 1e-4, "not a monster");
        assertEquals(20, game.serverPlayer.func_110143_aJ(), 1e-4, "the rider");

        // one kick per rear: another KickMessage while the counter runs kicks no one
        EntityZombie second = near(new EntityZombie(game.serverWorld), 2, 0.5);
        // A bare KickMessage with no rearing, sent while the kick counter still runs.
        CommonProxy.network.sendToServer(new KickMessage());
        game.tick(15);
        assertEquals(20, second.func_110143_aJ(), 1e-4);

        // after the cooldown the next rear kicks again, now with iron horseshoes' bonus
        game.tick(10);
        assertEquals(0, server.rearingKickCounter);
        assertEquals(0, client.rearingKickCounter);
        server.horseInventory.func_70299_a(2, new ItemStack(CommonProxy.horseshoesIron));
        rear();
        // Iron horseshoes add 0.5 to the kick. The first zombie has now taken both kicks.
        assertEquals(20 - kick - (kick + 0.5f), zombie.func_110143_aJ(), 1e-4);
        assertEquals(20 - (kick + 0.5f), second.func_110143_aJ(), 1e-4);
    }

    @Test
    void aWingedHorseOnTheGroundBuffetsWhenItRears()
    {
        ride(new EntityPegasus(game.serverWorld), 64);
        EntityRabbit rabbit = near(new EntityRabbit(game.serverWorld), 0.5, 2.5);
        rear();
        assertTrue(server.getBuffet());
        game.tick(2);
        // The rabbit either has already moved past z 2.6 or is moving towards +z.
        assertTrue(rabbit.field_70161_v > 2.6 || rabbit.field_70179_y > 0.1, "pushed away: z " + rabbit.field_70161_v + " motion " + rabbit.field_70179_y);

        // in the air no buffet
        dismount();
        // At y 70 the horse is in the air, six blocks above ground level at 64.
        ride(new EntityPegasus(game.serverWorld), 70);
        rear();
        assertFalse(server.getBuffet());
    }
}
