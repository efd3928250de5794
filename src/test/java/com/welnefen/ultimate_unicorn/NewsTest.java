/*
 * Serves update info from a local HTTP server and checks how the client turns it into chat lines
 * and inventory footer text. serve starts the server on a free loopback port and sets the system
 * property the mod fetches from. chat reads the client's chat lines, and through reflection on the
 * private url field, the link each line's style opens. The test checks the first tick's five
 * lines, that later ticks add none, the footer for the current 15-second slot, and that
 * disableNotifications silences a new session.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.welnefen.ultimate_unicorn.gui.ChatFormatting;
import com.welnefen.ultimate_unicorn.gui.GuiMagicalHorseInventory;
import com.welnefen.ultimate_unicorn.gui.UrlOpenStyle;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

/** Update info served on this machine tells of a newer version in chat on the first tick, and in the inventory footer. */
class NewsTest
{
    /**
     * The colour codes around text inside url tags, as they appear in the compared chat lines.
     */
    static final String RED = ChatFormatting.RED.toString(), RESET = ChatFormatting.RESET.toString();

    /** Serves the JSON at /update-info on loopback and points the mod's update-info setting at it. */
    static HttpServer serve(String json) throws Exception
    {
        final byte[] body = json.getBytes(StandardCharsets.UTF_8);
        // Port 0 picks a free port; a backlog of 0 lets the system choose its default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/update-info", exchange -> {
            // The length is the UTF-8 byte count, not the string length, so non-ASCII JSON is sent
            // in full.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.start();
        // Set here, before any caller loads the game, with the port the server actually bound.
        System.setProperty("ultimate_unicorn_mod.updateInfoUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/update-info");
        return server;
    }

    /** The client's chat lines, each as "text -> link its style opens". */
    static List<String> chat() throws Exception
    {
        Field url = UrlOpenStyle.class.getDeclaredField("url");
        url.setAccessible(true);
        List<String> lines = new ArrayList<String>();
        for (ITextComponent line : Minecraft.func_71410_x().field_71456_v.func_146158_b().lines)
        {
            // Every line must carry a UrlOpenStyle; a line without a link has a null url, printed
            // as "-> null".
            UrlOpenStyle style = assertInstanceOf(UrlOpenStyle.class, ((TextComponentString) line).func_150256_b());
            lines.add(line.func_150260_c() + " -> " + url.get(style));
        }
        return lines;
    }

    @Test
    void aNewerVersionPutsNewsLinesInChatOnceAndInTheFooter() throws Exception
    {
        HttpServer server = serve("{\"latestVersion\": \"1.10\","
            + " \"newVersionMessage\": [\"Version 1.10 is out!\", \"Get it at <url>http://127.0.0.1/download</url> today\"],"
            + " \"whatsNewMessage\": [\"New: <url>http://127.0.0.1/new</url>\"],"
            + " \"startupMessages\": [[\"Welcome, rider.\"], [\"Tips at <url>http://127.0.0.1/tips</url>\"]],"
            + " \"messages\": [{\"lines\": [\"Footer at <url>http://127.0.0.1/footer</url> now\", \"Second line\"], \"offset\": 7}]}");
        try
        {
            OracleTest.Font font = OracleTest.Font.install();
            StandInLoader.Result game = TestGame.load(Side.CLIENT);
            assertTrue(chat().isEmpty());
            game.tick(1);
            // Order: the two new-version lines, the what's-new line, then each startup group. The
            // messages entry does not show up in chat.
            List<String> expected = Arrays.asList("Version 1.10 is out! -> null",
                "Get it at " + RED + "http://127.0.0.1/download" + RESET + " today -> http://127.0.0.1/download",
                "New: " + RED + "http://127.0.0.1/new" + RESET + " -> http://127.0.0.1/new",
                "Welcome, rider. -> null",
                "Tips at " + RED + "http://127.0.0.1/tips" + RESET + " -> http://127.0.0.1/tips");
            assertEquals(expected, chat());
            // Three more ticks keep the count at 5, so the news is sent only once.
            game.tick(3);
            assertEquals(5, chat().size());

            // The inventory screen's footer for the current 15-second slot.
            OracleTest.placeAndRightClick(game, CommonProxy.magicalHorseInventoryBlock.func_176223_P(), new BlockPos(2, 64, 0));
            GuiMagicalHorseInventory screen = assertInstanceOf(GuiMagicalHorseInventory.class, Minecraft.func_71410_x().field_71462_r);
            // Footers in slot order, picked by slot % 4: 0 what's new, 1 download notice, 2 custom
            // horses, 3 the served message.
            String[][] footers = {
                {"See what's new at ", "http://mod-site.example/new"},
                {"A new version of the mod is available!", "Download it at ", "http://mod-site.example/download"},
                {"Want a horse of your own? ", "Custom horses", "Find out more at ", "http://www.mod-site.example/unicorn"},
                {"Footer at ", "http://127.0.0.1/footer", " now", "Second line"}};
            long slot;
            String drawn;
            // Reads the slot before and after drawing, and draws again if a 15-second boundary
            // fell in between: at 29999 ms the slot is 1, and if drawing ends at 30001 ms it is 2,
            // so the loop repeats.
            do
            {
                slot = System.currentTimeMillis() / 15000;
                drawn = font.draw(screen);
            }
            while (slot != System.currentTimeMillis() / 15000);
            // The parts are joined with single spaces to match the end of the drawn text.
            assertTrue(drawn.endsWith(String.join(" ", footers[(int) (slot % 4)])), drawn);

            // With disableNotifications a new session's first tick sends nothing.
            CommonProxy.config.disableNotifications = true;
            CombinedClientProxy.welcomeDone = false;
            game.tick(2);
            assertEquals(5, chat().size());
        }
        finally
        {
            server.stop(0);
            System.clearProperty("ultimate_unicorn_mod.updateInfoUrl");
        }
    }
}
