// Plain stand-in for LWJGL 2's Keyboard (no native device here), written from the mod's calls.
package org.lwjgl.input;

public class Keyboard {
    public static final int KEY_ESCAPE = 1, KEY_R = 19, KEY_RETURN = 28, KEY_G = 34, KEY_C = 46, KEY_V = 47, KEY_SPACE = 57, KEY_NUMPADENTER = 156;

    public static void enableRepeatEvents(boolean enable) {}
}
