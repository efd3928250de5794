// Plain stand-in for Minecraft's PropertyInteger (host), written from the mod's calls.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.List;

public class PropertyInteger extends PropertyHelper<Integer> {
    protected PropertyInteger(String name, List<Integer> values) { super(name, Integer.class, values); }

    /* create: min..max inclusive */
    public static PropertyInteger func_177719_a(String name, int min, int max) {
        if (min < 0 || max <= min) throw new IllegalArgumentException("Bad range for " + name + ": " + min + ".." + max);
        List<Integer> v = new ArrayList<>();
        for (int i = min; i <= max; i++) v.add(i);
        return new PropertyInteger(name, v);
    }
}
