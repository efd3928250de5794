/*
 * Drives the horse power settings screen with mouse events made by hand and reads the results from
 * the server horse. openPowerSettings tames a unicorn on both sides, opens its inventory screen
 * with a sneaking interaction, mounts both players and presses the power button to reach
 * GuiHorseConfig. click draws the screen at the point, then feeds release, press and release, and
 * stops if a click replaces the screen. Clicks at fixed points toggle rows and press Done or
 * Cancel, and the tests check what reaches powerSettings; each test dismounts both players at its
 * end, and the wide-screen test puts the width back in a finally block.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.*;

import com.welnefen.ultimate_unicorn.gui.GuiHorseConfig;
import com.welnefen.ultimate_unicorn.gui.GuiMagicalHorseInventory;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse.OrderedPower;
import com.welnefen.ultimate_unicorn.mobs.EntityUnicorn;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Mouse;

/** The inventory screen's power button, GuiHorseConfig's list, and Done sending UpdateHorseSettingsMessage. */
class PowerSettingsTest
{
    /**
     * Loaded once when the class initialises, and shared by all three tests.
     */
    static StandInLoader.Result game = TestGame.load(Side.CLIENT);
    // GuiHorseConfig's list at the stand-in's 427 x 240 screen: rows of 13 px from y 57, x 132 to 276
    static final int ROW_X = 140, ROW0_Y = 60, DONE_X = 60, CANCEL_X = 220, DONE_Y = 210;

    static GuiScreen screen()
    {
        // Read again on each call, since a click can replace the current screen.
        return Minecraft.func_71410_x().field_71462_r;
    }

    /** A left press and release at x, y, after the mouse moved there (the screen is drawn with it). */
    static void click(int x, int y) throws Exception
    {
        screen().func_73863_a(x, y, 0);
        Mouse.eventX = x;
        Mouse.eventY = y;
        Mouse.eventButton = 0;
        // The first release makes the press below a fresh one; buttonsDown is kept in step with
        // each event.
        for (boolean down : new boolean[] {false, true, false})
        {
            Mouse.eventButtonState = down;
            if (down) Mouse.buttonsDown.add(0);
            else Mouse.buttonsDown.remove(0);
            GuiScreen s = screen();
            s.func_146274_d();
            // Once an event opens a different screen, the rest of the events are not fed to it.
            if (screen() != s) break;
        }
    }

    /** A tame unicorn whose inventory screen the sneaking player opened, then mounted on both sides; the power button pressed. */
    static EntityMagicalHorse openPowerSettings() throws Exception
    {
        EntityMagicalHorse server = TestGame.spawn(game.serverWorld, new EntityUnicorn(game.serverWorld), 2, 64, 2);
        server.func_110263_g(game.serverPlayer);
        EntityMagicalHorse client = TestGame.clientCopy(game.clientWorld, server);
        client.func_110263_g(game.clientPlayer);
        // Sneaking is on only for the interaction that opens the inventory, then off again before
        // the player mounts.
        game.serverPlayer.func_70095_a(true);
        assertTrue(server.func_184645_a(game.serverPlayer, EnumHand.MAIN_HAND));
        game.serverPlayer.func_70095_a(false);
        game.serverPlayer.func_184220_m(server);
        game.clientPlayer.func_184220_m(client);
        GuiScreen inventory = screen();
        assertInstanceOf(GuiMagicalHorseInventory.class, inventory);
        // The second button, with id 1, is the power button; the click lands one pixel inside its
        // corner.
        GuiButton power = inventory.field_146292_n.get(1);
        assertEquals(1, power.field_146127_k);
        click(power.field_146128_h + 1, power.field_146129_i + 1);
        assertInstanceOf(GuiHorseConfig.class, screen());
        return server;
    }

    @Test
    void togglingTheFirstPowerAndPressingDoneFlipsItOnTheRiddenHorse() throws Exception
    {
        EntityMagicalHorse server = openPowerSettings();
        assertTrue(server.powerSettings.isEnabled(OrderedPower.KICK_DAMAGE));
        click(ROW_X, ROW0_Y); // row 0 of a unicorn's list: KICK_DAMAGE
        assertTrue(server.powerSettings.isEnabled(OrderedPower.KICK_DAMAGE), "nothing reaches the horse before Done");
        click(DONE_X, DONE_Y);
        // Only row 0 changed: HORN_DAMAGE stays on, and Done goes back to the inventory screen.
        assertFalse(server.powerSettings.isEnabled(OrderedPower.KICK_DAMAGE));
        assertTrue(server.powerSettings.isEnabled(OrderedPower.HORN_DAMAGE));
        assertInstanceOf(GuiMagicalHorseInventory.class, screen());
        game.serverPlayer.func_184210_p();
        game.clientPlayer.func_184210_p();
    }

    @Test
    void onAWiderScreenTheListMovesWithTheCentredPanel() throws Exception
    {
        Minecraft.func_71410_x().guiWidth = 627; // panel from x 225, so the list runs from 232 to 376
        try
        {
            EntityMagicalHorse server = openPowerSettings();
            // x 300 is past the list's end at the default width, so the toggle taking effect shows
            // that the list moved with the panel.
            click(300, ROW0_Y);
            click(200, DONE_Y);
            assertFalse(server.powerSettings.isEnabled(OrderedPower.KICK_DAMAGE));
        }
        finally
        {
            // Restored in finally, so a failing check does not leave the wider screen for the
            // tests that come after.
            Minecraft.func_71410_x().guiWidth = 427;
            game.serverPlayer.func_184210_p();
            game.clientPlayer.func_184210_p();
        }
    }

    @Test
    void doneSendsNothingWhenNothingChangedAndCancelDiscards() throws Exception
    {
        EntityMagicalHorse server = openPowerSettings();
        server.updateSettings(0); // the server copy differs: a message would overwrite it with the client's bits
        click(ROW_X, ROW0_Y);
        click(ROW_X, ROW0_Y); // row 0 again: back as it was
        click(DONE_X, DONE_Y);
        // The server copy still holds 0, so Done sent nothing, because the two clicks left the
        // client's settings as they were.
        assertEquals(0, server.powerSettings.valuesToBits(), "toggled back: no message");

        // -1 sets every bit; the screen is opened again from the power button because Done
        // returned to the inventory screen.
        server.updateSettings(-1);
        GuiButton power = screen().field_146292_n.get(1);
        click(power.field_146128_h + 1, power.field_146129_i + 1);
        assertInstanceOf(GuiHorseConfig.class, screen());
        click(ROW_X, ROW0_Y);
        click(CANCEL_X, DONE_Y);
        assertEquals(-1, server.powerSettings.valuesToBits(), "cancel discards");
        assertInstanceOf(GuiMagicalHorseInventory.class, screen());
        game.serverPlayer.func_184210_p();
        game.clientPlayer.func_184210_p();
    }
}
