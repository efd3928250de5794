// Plain stand-in for Minecraft's GameSettings (host), written from the mod's calls.
package net.minecraft.client.settings;

import org.lwjgl.input.Keyboard;

public class GameSettings {
    /* keyBindJump */ public KeyBinding field_74314_A = new KeyBinding("key.jump", Keyboard.KEY_SPACE, "key.categories.movement");
}
