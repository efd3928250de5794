// Plain stand-in for Forge's ConfigCategory (host): a named, ordered group of properties.
package net.minecraftforge.common.config;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigCategory
{
    private final String name;
    final Map<String, Property> properties = new LinkedHashMap<String, Property>();

    public ConfigCategory(String name) { this.name = name; }

    public String getName() { return name; }

    public Property get(String key) { return properties.get(key); }
}
