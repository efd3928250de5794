// Plain stand-in for Forge's IConfigElement (host): what a config screen lists and edits.
package net.minecraftforge.fml.client.config;

import java.util.List;

public interface IConfigElement
{
    boolean isProperty();

    String getName();

    /** The properties of a category; null for a property. */
    List<IConfigElement> getChildElements();

    /** A property's current value as text. */
    Object get();

    void set(Object value);
}
