package com.welnefen.ultimate_unicorn;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Fetches the update info (JSON) once per game from the first of CommonProxy.updateInfoUrls that
 * answers, on a background thread, and compares its latest version with the mod's. The system
 * property "ultimate_unicorn_mod.updateInfoUrl" replaces that list with one address, so the
 * info can be served from this machine.
 */
public class UpdateChecker
{
    private static final Logger logger = LogManager.getLogger();
    private static final String URL_PROPERTY = "ultimate_unicorn_mod.updateInfoUrl";
    private static final int TIMEOUT_MS = 2000;
    /**
     * checkVersion waits at most this long for the answer, so news that arrives at once is
     * ready for the first player tick, and a slow or missing server holds the game up only
     * briefly. A later answer is still taken.
     */
    private static final long WAIT_MS = 1500;

    /**
     * Written by the fetch thread and read by the game thread; volatile makes the writes visible
     * there.
     */
    private static volatile UpdateProperties properties = null;
    private static volatile boolean newVersionAvailable = false;

    /**
     * The update info as served. Every field may be missing from the JSON; the getters then
     * give null or zero counts.
     */
    public static class UpdateProperties
    {
        String latestVersion;
        String[] newVersionMessage;
        String[] whatsNewMessage;
        String[][] startupMessages;
        Message[] messages;

        /**
         * One footer message of the horse inventory screen: its lines and a horizontal shift.
         */
        static class Message
        {
            String[] lines;
            int offset;
        }

        public String[] getNewVersionMessage()      { return newVersionMessage; }

        public String[] getWhatsNewMessage()        { return whatsNewMessage; }

        public int getStartupMessageCount()         { return null == startupMessages ? 0 : startupMessages.length; }

        /**
         * i must be below getStartupMessageCount(). A null entry gives no lines.
         */
        public String[] getStartupMessage(int i)    { return null == startupMessages[i] ? new String[0] : startupMessages[i]; }

        public int getMessageCount()                { return null == messages ? 0 : messages.length; }

        /**
         * i must be below getMessageCount(). A message with no lines gives an empty array.
         */
        public String[] getMessage(int i)           { return null == messages[i].lines ? new String[0] : messages[i].lines; }

        /**
         * An offset missing from the JSON is 0.
         */
        public int getMessageOffset(int i)          { return messages[i].offset; }
    }

    /**
     * Null until the info has been fetched; once set it stays set.
     */
    public static UpdateProperties getProperties()
    {
        return properties;
    }

    public static boolean isNewVersionAvailable()
    {
        return newVersionAvailable;
    }

    /**
     * Starts the fetch. Does nothing more once the info has arrived.
     */
    public static void checkVersion(final String modVersion)
    {
        // Only fetched info ends the checks. When every address fails, properties stays null and
        // the next call tries again.
        if (null != properties)
            return;

        String override = System.getProperty(URL_PROPERTY);
        // An empty property is ignored, just like an absent one.
        final String[] urls = (null != override && !override.isEmpty()) ? new String[] {override} : CommonProxy.updateInfoUrls;

        Thread thread = new Thread("ultimate_unicorn_mod update check")
        {
            @Override
            public void run()
            {
                for (String url : urls)
                {
                    UpdateProperties props = fetch(url);
                    if (null != props)
                    {
                        // The flag is set before the properties, so a reader that sees the
                        // properties also sees the flag.
                        newVersionAvailable = isNewer(props.latestVersion, modVersion);
                        properties = props;
                        return;
                    }
                }
                logger.info("No update info could be read.");
            }
        };
        // As a daemon, a thread stuck on a slow host does not keep the game from exiting.
        thread.setDaemon(true);
        thread.start();
        try
        {
            thread.join(WAIT_MS);
        }
        catch (InterruptedException e)
        {
            // The interrupt flag is restored for the caller; the fetch goes on in the background.
            Thread.currentThread().interrupt();
        }
    }

    private static UpdateProperties fetch(String url)
    {
        try
        {
            URLConnection connection = new URL(url).openConnection();
            // Each address can take up to 2 s to connect, and each read may wait another 2 s.
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8);
            try
            {
                // An empty answer gives null and counts as no answer, so the next address is
                // tried.
                return new Gson().fromJson(reader, UpdateProperties.class);
            }
            finally
            {
                reader.close();
            }
        }
        catch (Exception e)
        {
            // Unreachable host, timeout, bad answer or bad JSON: try the next address.
            logger.debug("Update info not read from {}: {}", url, e.toString());
            return null;
        }
    }

    /**
     * Compares dot-separated versions part by part as numbers ("1.10" is newer than "1.9");
     * missing parts count as 0, and a part that is not a number counts by its leading digits.
     */
    private static boolean isNewer(String latest, String current)
    {
        // A JSON without latestVersion never reports an update.
        if (null == latest || null == current)
            return false;
        // Example: "1.10" against "1.9" compares 1 = 1, then 10 > 9, so it is newer. "2.0" against
        // "2" is equal, so it is not.
        String[] l = latest.trim().split("\\.");
        String[] c = current.trim().split("\\.");
        for (int i = 0; i < Math.max(l.length, c.length); i++)
        {
            int a = i < l.length ? number(l[i]) : 0;
            int b = i < c.length ? number(c[i]) : 0;
            if (a != b)
                return a > b;
        }
        // Equal versions are not newer.
        return false;
    }

    private static int number(String part)
    {
        int n = 0;
        // Digits stop once n reaches 100000000, so n is at most 999999999 and fits in an int.
        // "rc1" and "" give 0; "2b" gives 2.
        for (int i = 0; i < part.length() && Character.isDigit(part.charAt(i)) && n < 100000000; i++)
            n = n * 10 + (part.charAt(i) - '0');
        return n;
    }
}
