// Plain stand-in for Minecraft's PropertyHelper (host): a named property with a fixed list of values.
package net.minecraft.block.properties;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Equality here is identity, unlike Minecraft's, which compares name and value class.
 */
public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {
    private final String name;
    private final Class<T> valueClass;
    private final List<T> values;

    protected PropertyHelper(String name, Class<T> valueClass, List<T> values) {
        this.name = name; this.valueClass = valueClass; this.values = Collections.unmodifiableList(values);
    }

    public String func_177701_a() { return name; }
    public Collection<T> func_177700_c() { return values; }
    public Class<T> func_177699_b() { return valueClass; }
    public String toString() { return name + values; }
}
