package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.*;

import com.welnefen.ultimate_unicorn.input.KeyBindings;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.EntityPegasus;

import net.minecraft.client.Minecraft;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Keys V (or jump) and C while riding a winged horse: Ascend/Descend messages and the climb or dive. */
class FlyDiveTest
{
    /**
     * A client-side game, so there is a client copy of the horse and key events reach it.
     */
    static StandInLoader.Result game = TestGame.load(Side.CLIENT);
    EntityMagicalHorse server, client;

    /** Both copies of the player on a tame saddled pegasus at height y. */
    void ride(double y, boolean tame)
    {
        // Each ride starts on a new horse; the previous one is left first.
        if (server != null) dismount();
        server = TestGame.spawn(game.serverWorld, new EntityPegasus(game.serverWorld), 0.5, y, 0.5);
        client = TestGame.ride(game, server, tame);
    }

    @AfterEach
    void dismount()
    {
        TestGame.unride(game, server, client);
    }

    @Test
    void ascendKeyClimbsAndDescendKeyDives()
    {
        ride(80, true);
        game.tick(12);
        // This is the baseline for the dive: the height after 12 ticks of unaided gliding.
        double fall = server.field_70163_u; // 12 ticks of gliding down with no key

        ride(80, true);
        KeyBindings.descendPegasus.setDown(true); // the key event: both copies take the counters at once
        assertEquals(1, client.descendCounter);
        assertEquals(1, server.descendCounter);
        game.tick(12); // held: the client tick resends every 4th tick
        KeyBindings.descendPegasus.setDown(false);
        // The dive must beat the unaided glide by more than 0.3 blocks, so plain falling cannot
        // pass.
        assertTrue(server.field_70163_u < fall - 0.3, "server dives: " + server.field_70163_u + " against " + fall);
        assertTrue(client.field_70163_u < fall - 0.3, "client dives: " + client.field_70163_u);

        ride(80, true);
        // A single press, not a held key.
        TestGame.press(KeyBindings.ascendPegasus);
        assertEquals(1, server.ascendCounter);
        assertEquals(0, server.descendCounter);
        double y1 = server.field_70163_u;
        game.tick(12);
        assertTrue(server.field_70163_u > y1 + 0.3, "server climbs: " + server.field_70163_u);
        assertTrue(client.field_70163_u > y1 + 0.3, "client climbs: " + client.field_70163_u);

        // the game's jump key, held, also sends the ascend message (client tick)
        TestGame.press(KeyBindings.descendPegasus);
        assertEquals(0, server.ascendCounter, "descend clears ascend");
        // Jump is held for 2 ticks so the client tick sees it down.
        Minecraft.func_71410_x().field_71474_y.field_74314_A.setDown(true);
        game.tick(2);
        Minecraft.func_71410_x().field_71474_y.field_74314_A.setDown(false);
        // The ascend message also clears the descend counter set by the press above.
        assertEquals(0, server.descendCounter);
        assertTrue(server.ascendCounter > 0);
    }

    @Test
    void aWildPegasusFlyingAboutTellsItsRidersClientToClimb()
    {
        ride(64, false);
        // The player dismounts and then mounts by right-click, so the rider is on an untamed
        // horse.
        game.serverPlayer.func_184210_p();
        assertTrue(server.func_184645_a(game.serverPlayer, EnumHand.MAIN_HAND)); // mounts the wild horse
        game.tick(1); // EntityAIFlyAroundLikeCrazy on the server sends AscendPegasusMessage to the rider's client
        // A counter on the client copy shows the message reached the rider's client.
        assertTrue(client.ascendCounter > 0);
        assertEquals(0, client.descendCounter);
    }
}
