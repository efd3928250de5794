// Plain stand-in for Minecraft's PropertyBool (host), written from the mod's calls.
package net.minecraft.block.properties;

import java.util.Arrays;

public class PropertyBool extends PropertyHelper<Boolean> {
    protected PropertyBool(String name) { super(name, Boolean.class, Arrays.asList(false, true)); }

    /* create */ public static PropertyBool func_177716_a(String name) { return new PropertyBool(name); }
}
