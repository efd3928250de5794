// Plain stand-in for Minecraft's PropertyEnum (host), written from the mod's calls.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.List;

public class PropertyEnum<T extends Enum<T>> extends PropertyHelper<T> {
    /**
     * Unlike Minecraft, value names are never checked for clashes.
     */
    protected PropertyEnum(String name, Class<T> valueClass, List<T> values) { super(name, valueClass, values); }

    /* create: every constant */
    public static <T extends Enum<T>> PropertyEnum<T> func_177709_a(String name, Class<T> clazz) {
        return new PropertyEnum<T>(name, clazz, Arrays.asList(clazz.getEnumConstants()));
    }

    /* create: the given constants */
    @SafeVarargs
    public static <T extends Enum<T>> PropertyEnum<T> func_177706_a(String name, Class<T> clazz, T... values) {
        return new PropertyEnum<T>(name, clazz, Arrays.asList(values));
    }
}
