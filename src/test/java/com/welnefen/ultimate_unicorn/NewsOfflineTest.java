/*
 * Points the update-info address at a loopback port with nothing listening, so the fetch is
 * refused, then loads the client. Update properties must be null, no new version reported, chat
 * empty, and the inventory footer must show its built-in custom horse text. The system property is
 * cleared in finally, so later tests in the same JVM never see it.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welnefen.ultimate_unicorn.gui.GuiMagicalHorseInventory;

import java.net.InetAddress;
import java.net.ServerSocket;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

/** Update news with no update server: no news, no error; the footer shows the built-in custom horse links. */
class NewsOfflineTest
{
    @Test
    void noUpdateServerGivesNoNewsAndNoError() throws Exception
    {
        int port;
        // Port 0 lets the system pick a free port; closing the socket at once leaves nothing
        // listening there.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) { port = closed.getLocalPort(); }
        System.setProperty("ultimate_unicorn_mod.updateInfoUrl", "http://127.0.0.1:" + port + "/update-info");
        try
        {
            OracleTest.Font font = OracleTest.Font.install();
            StandInLoader.Result game = TestGame.load(Side.CLIENT);
            // Three ticks give the failed check time to run before the asserts.
            game.tick(3);
            assertNull(UpdateChecker.getProperties());
            assertFalse(UpdateChecker.isNewVersionAvailable());
            assertTrue(NewsTest.chat().isEmpty());

            OracleTest.placeAndRightClick(game, CommonProxy.magicalHorseInventoryBlock.func_176223_P(), new BlockPos(2, 64, 0));
            GuiMagicalHorseInventory screen = assertInstanceOf(GuiMagicalHorseInventory.class, Minecraft.func_71410_x().field_71462_r);
            assertTrue(font.draw(screen).endsWith("Want a horse of your own?  Custom horses Find out more at  http://www.mod-site.example/unicorn"));
        }
        finally
        {
            System.clearProperty("ultimate_unicorn_mod.updateInfoUrl");
        }
    }
}
