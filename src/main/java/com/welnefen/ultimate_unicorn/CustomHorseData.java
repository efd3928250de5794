package com.welnefen.ultimate_unicorn;

import com.welnefen.ultimate_unicorn.custom.CustomHorseInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The table of custom horses, read once from the data file shipped with the mod. Each line of
 * the file is "name | texture | title | power indices", the indices separated by commas (an
 * index given twice is a supercharged power); the title may be left empty, and lines starting
 * with # are comments. The table never changes after construction, so get may be called from
 * any thread.
 */
public class CustomHorseData
{
    private static final Logger logger = LogManager.getLogger();
    private static final String DATA_FILE = "/assets/ultimate_unicorn_mod/texts/custom_horses.txt";

    /**
     * Keyed by the lower-case name.
     */
    protected final Map<String, CustomHorseInfo> horses = new HashMap<String, CustomHorseInfo>();

    public CustomHorseData()
    {
        // The leading slash looks the path up from the root of the classpath, not from this
        // package.
        InputStream in = CustomHorseData.class.getResourceAsStream(DATA_FILE);
        if (null == in)
        {
            logger.warn("Custom horse data {} not found; no custom horses.", DATA_FILE);
            return;
        }
        try
        {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while (null != (line = reader.readLine()))
            {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#"))
                    continue;
                try
                {
                    CustomHorseInfo info = parse(line);
                    // Names are stored lower-cased, so a later line naming the same horse in any
                    // case replaces the earlier one.
                    horses.put(info.name.toLowerCase(), info);
                }
                catch (RuntimeException e)
                {
                    // One bad line costs only that horse: a wrong field count, an empty name or a
                    // non-numeric index skips it, and reading goes on.
                    logger.warn("Skipping bad custom horse line \"{}\".", line);
                }
            }
            reader.close();
        }
        catch (IOException e)
        {
            logger.warn("Could not read custom horse data: {}", e.toString());
        }
    }

    private static CustomHorseInfo parse(String line)
    {
        // A limit of -1 keeps trailing empty fields. Example: "Foo|foo.png||1,1" gives four parts,
        // no title and powers {1, 1}.
        String[] parts = line.split("\\|", -1);
        if (parts.length != 4 || parts[0].trim().isEmpty())
            throw new IllegalArgumentException(line);
        String title = parts[2].trim();
        String powerList = parts[3].trim();
        // An empty list gives no powers; an empty item such as "1,,2" fails parseInt and the line
        // is skipped.
        String[] powerStrings = powerList.isEmpty() ? new String[0] : powerList.split(",");
        int[] powers = new int[powerStrings.length];
        for (int i = 0; i < powers.length; i++)
            powers[i] = Integer.parseInt(powerStrings[i].trim());
        return new CustomHorseInfo(parts[0].trim(), parts[1].trim(), title.isEmpty() ? null : title, powers);
    }

    /**
     * The entry for a lower-case horse name; null for names not in the table, and for "".
     */
    public CustomHorseInfo get(String lowerCaseName)
    {
        if (null == lowerCaseName || lowerCaseName.isEmpty())
            return null;
        return horses.get(lowerCaseName);
    }
}
