// Plain stand-in for Minecraft's client I18n (host): delegates to net.minecraft.util.text.translation.I18n.
package net.minecraft.client.resources;

import java.util.IllegalFormatException;

public class I18n {
    /* format */ public static String func_135052_a(String key, Object... args) {
        String s = net.minecraft.util.text.translation.I18n.func_74838_a(key);
        try {
            return args.length == 0 ? s : String.format(s, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + s;
        }
    }
}
