/*
 * Serves update info naming version 1.0.0. The client must report no new version and put only the
 * startup lines in chat, with the tagged link shown in red and the line's style opening that link.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;

import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

/** Update news when the served version is not newer than the mod's: only the startup lines come. */
class NewsSameVersionTest
{
    @Test
    void noNewerVersionSendsOnlyTheStartupLines() throws Exception
    {
        // The new-version and what's-new lines are served as well, so their absence from chat
        // shows they are skipped when the version is not newer.
        HttpServer server = NewsTest.serve("{\"latestVersion\": \"1.0.0\", \"newVersionMessage\": [\"Version 1.0.0 is out!\"],"
            + " \"whatsNewMessage\": [\"New things\"], \"startupMessages\": [[\"Welcome, rider.\", \"Ride <url>http://127.0.0.1/ride</url>\"]]}");
        try
        {
            StandInLoader.Result game = TestGame.load(Side.CLIENT);
            game.tick(1);
            assertFalse(UpdateChecker.isNewVersionAvailable());
            assertEquals(Arrays.asList("Welcome, rider. -> null",
                "Ride " + NewsTest.RED + "http://127.0.0.1/ride" + NewsTest.RESET + " -> http://127.0.0.1/ride"), NewsTest.chat());
        }
        finally
        {
            // Stopping the server and clearing the property happen even when an assertion fails.
            server.stop(0);
            System.clearProperty("ultimate_unicorn_mod.updateInfoUrl");
        }
    }
}
