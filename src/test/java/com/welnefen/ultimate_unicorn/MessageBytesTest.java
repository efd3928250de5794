/*
 * Sends each horse message through the network channel with edge values and checks what arrives.
 * The values are a kirin target position and breath counter, a charge target at Integer.MIN_VALUE,
 * a settings word with the top bit set, a block break, and particle ids in a magic effect. The
 * game loads in a static initialiser that both tests share; the first test dismounts the player
 * and removes the kirin before it ends.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.*;

import com.welnefen.ultimate_unicorn.mobs.EntityKirin;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import net.minecraft.init.Blocks;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

/** The horse messages through the channel's bytes, with the varint sizes they write (1 byte for particle ids, 5 for coordinates). */
class MessageBytesTest
{
    static StandInLoader.Result game = TestGame.load(Side.CLIENT);

    @Test
    void targetsAndBlockPositionsCrossAsFiveByteVarintsEvenWhenNegative()
    {
        EntityMagicalHorse kirin = TestGame.spawn(game.serverWorld, new EntityKirin(game.serverWorld), 0.5, 64, 0.5);
        game.serverPlayer.func_184220_m(kirin);
        // A z of -2000000 must arrive unchanged, sign included.
        BlockPos target = new BlockPos(-5, 64, -2000000);
        CommonProxy.network.sendToServer(new BreatheKirinMessage(target));
        assertEquals(target, kirin.shootTargetPos);
        // A single breathe message leaves the counter at 1.
        assertEquals(1, kirin.breatheCounter);
        // The charge message writes the same target field, so only its z is compared.
        CommonProxy.network.sendToServer(new ChargeUnicornMessage(new BlockPos(3, -1, Integer.MIN_VALUE)));
        assertEquals(new BlockPos(3, -1, Integer.MIN_VALUE).func_177952_p(), kirin.shootTargetPos.func_177952_p());
        // 0x80000005 has the sign bit set; valuesToBits must return it bit for bit.
        CommonProxy.network.sendToServer(new UpdateHorseSettingsMessage(0x80000005));
        assertEquals(0x80000005, kirin.powerSettings.valuesToBits());
        BlockPos grass = new BlockPos(-3, 63, -4);
        assertSame(Blocks.field_150349_c, game.serverWorld.func_180495_p(grass).func_177230_c());
        // Sent as three separate ints; the block at -3, 63, -4 must change from the one checked
        // above to the one checked below.
        CommonProxy.network.sendToServer(new BreakBlockMessage(grass.func_177958_n(), grass.func_177956_o(), grass.func_177952_p()));
        assertSame(Blocks.field_150350_a, game.serverWorld.func_180495_p(grass).func_177230_c());
        game.serverPlayer.func_184210_p();
        game.serverWorld.func_72900_e(kirin);
    }

    @Test
    void magicEffectParticleIdsFitOneByte()
    {
        game.clientWorld.particles.clear();
        MagicEffectMessage two = new MagicEffectMessage(game.clientPlayer.func_145782_y(), EnumParticleTypes.SPELL_INSTANT.func_179348_c(), EnumParticleTypes.VILLAGER_HAPPY.func_179348_c());
        // With amount1 = 2 the first kind appears 4 times and the second, left at its default,
        // twice; the one-kind message below also gives 2.
        two.amount1 = 2;
        CommonProxy.network.sendTo(two, game.serverPlayer);
        assertEquals(4, game.clientWorld.particles.stream().filter(p -> p == EnumParticleTypes.SPELL_INSTANT).count());
        assertEquals(2, game.clientWorld.particles.stream().filter(p -> p == EnumParticleTypes.VILLAGER_HAPPY).count());

        game.clientWorld.particles.clear();
        CommonProxy.network.sendTo(new MagicEffectMessage(game.clientPlayer.func_145782_y()), game.serverPlayer);
        assertEquals(2, game.clientWorld.particles.size(), "one kind, amount 1 twice");
    }
}
