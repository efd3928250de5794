// Plain stand-in for Forge's ConfigElement (host): a category or a property as the config screen shows it.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.fml.client.config.IConfigElement;

public class ConfigElement implements IConfigElement
{
    private final ConfigCategory category;
    private final Property property;

    public ConfigElement(ConfigCategory category)
    {
        this.category = category;
        this.property = null;
    }

    public ConfigElement(Property property)
    {
        this.category = null;
        this.property = property;
    }

    public boolean isProperty() { return property != null; }

    public String getName() { return property != null ? property.getName() : category.getName(); }

    public List<IConfigElement> getChildElements()
    {
        if (category == null) return null;
        List<IConfigElement> list = new ArrayList<IConfigElement>();
        for (Property p : category.properties.values()) list.add(new ConfigElement(p));
        return list;
    }

    public Object get() { return property != null ? property.getString() : null; }

    /** Sets the property from text; text that is not a value of its type is refused. */
    public void set(Object value)
    {
        String s = String.valueOf(value);
        if (!property.isValid(s)) throw new IllegalArgumentException("Not a " + property.getType() + " value: " + s);
        property.set(s);
    }
}
