// Plain stand-in for Forge's Configuration (host): a text file of categories holding typed properties with defaults.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * File format, one item a line: {@code name {} opens a category, {@code }} closes it, {@code T:key=value} is a property
 * (T = I, B or S for integer, boolean, string), {@code #} starts a comment line.
 */
public class Configuration
{
    public static final String CATEGORY_GENERAL = "general";

    private final File file;
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<String, ConfigCategory>();
    private boolean changed;

    public Configuration(File file)
    {
        this.file = file;
        load();
    }

    /** Reads the file (when present) in place of the values held. */
    public void load()
    {
        categories.clear();
        changed = false;
        if (!file.exists()) return;
        ConfigCategory cat = null;
        try
        {
            for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
            {
                String line = raw.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (line.endsWith("{")) cat = getCategory(unquote(line.substring(0, line.length() - 1).trim()));
                else if (line.equals("}")) cat = null;
                else if (cat != null && line.length() > 2 && line.charAt(1) == ':' && line.indexOf('=') > 2)
                {
                    Property.Type type = typeOf(line.charAt(0));
                    int eq = line.indexOf('=');
                    String key = unquote(line.substring(2, eq));
                    // A line whose type letter matches no Property.Type constant is dropped here;
                    // Forge's reader also takes list values opened with < on the key line and
                    // closed with > on a later line, which this loop does not read.
                    if (type != null) cat.properties.put(key, new Property(key, line.substring(eq + 1), type));
                }
            }
        }
        catch (IOException e) { throw new RuntimeException("Cannot read config " + file, e); }
        changed = false;
    }

    public String getString(String name, String category, String defaultValue, String comment) { return get(category, name, defaultValue, comment, Property.Type.STRING).getString(); }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) { return get(category, name, Boolean.toString(defaultValue), comment, Property.Type.BOOLEAN).getBoolean(); }

    /** The stored value, brought into [minValue, maxValue]. */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment)
    {
        return Math.max(minValue, Math.min(maxValue, get(category, name, Integer.toString(defaultValue), comment, Property.Type.INTEGER).getInt()));
    }

    /** The stored property when it has this type and a valid value; otherwise a new one holding the default. */
    private Property get(String category, String key, String defaultValue, String comment, Property.Type type)
    {
        ConfigCategory cat = getCategory(category);
        Property p = cat.get(key);
        if (p == null || p.getType() != type || !p.isValid(p.getString()))
        {
            p = new Property(key, defaultValue, type);
            cat.properties.put(key, p);
            changed = true;
        }
        // The comment is kept exactly as given, while Forge's getString, getBoolean and getInt add
        // the default (and, for integers, the allowed range) to it in brackets, so comments
        // written by save differ from Forge's.
        p.setComment(comment);
        return p;
    }

    public boolean hasChanged()
    {
        if (changed) return true;
        for (ConfigCategory c : categories.values()) for (Property p : c.properties.values()) if (p.hasChanged()) return true;
        return false;
    }

    public void save()
    {
        StringBuilder out = new StringBuilder("# Configuration file\n");
        for (ConfigCategory c : categories.values())
        {
            out.append('\n').append(quote(c.getName())).append(" {\n");
            for (Property p : c.properties.values())
            {
                if (p.getComment() != null) for (String l : p.getComment().split("\n")) out.append("    # ").append(l).append('\n');
                out.append("    ").append(p.getType().name().charAt(0)).append(':').append(quote(p.getName())).append('=').append(p.getString()).append('\n');
                p.resetChangedState();
            }
            out.append("}\n");
        }
        try
        {
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        }
        catch (IOException e) { throw new RuntimeException("Cannot write config " + file, e); }
        changed = false;
    }

    public ConfigCategory getCategory(String name)
    {
        ConfigCategory c = categories.get(name);
        if (c == null)
        {
            categories.put(name, c = new ConfigCategory(name));
            changed = true;
        }
        return c;
    }

    private static Property.Type typeOf(char c)
    {
        for (Property.Type t : Property.Type.values()) if (t.name().charAt(0) == c) return t;
        return null;
    }

    private static String quote(String s) { return s.matches("[A-Za-z0-9_.-]+") ? s : '"' + s + '"'; }

    private static String unquote(String s) { return s.length() > 1 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s; }
}
