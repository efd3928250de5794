/*
 * Creates the mod's four key bindings in one controls category, registers them with the client,
 * and keeps them in static fields that the input handler reads. init has to run before those
 * fields are read, because they stay null until it does.
 */
package com.welnefen.ultimate_unicorn.input;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;

import org.lwjgl.input.Keyboard;

public class KeyBindings {
	public static KeyBinding chargeUnicorn;
    public static KeyBinding breatheKirin;
    public static KeyBinding ascendPegasus;
    public static KeyBinding descendPegasus;
    
    public static void init() {
    	// description key, default key code, category key
        chargeUnicorn = new KeyBinding("key.chargeUnicorn", Keyboard.KEY_R, "key.categories.unicornControls");
        // Each binding is registered as soon as it is created, so it is listed in the client's key
        // settings. The defaults are R for charge, G for breathe, C for descend and V for ascend.
        ClientRegistry.registerKeyBinding( chargeUnicorn );

        breatheKirin = new KeyBinding("key.breatheKirin", Keyboard.KEY_G, "key.categories.unicornControls");
        ClientRegistry.registerKeyBinding( breatheKirin );
           
        descendPegasus = new KeyBinding("key.descendPegasus", Keyboard.KEY_C, "key.categories.unicornControls");
        ClientRegistry.registerKeyBinding( descendPegasus );
        
        ascendPegasus = new KeyBinding("key.ascendPegasus", Keyboard.KEY_V, "key.categories.unicornControls");
        ClientRegistry.registerKeyBinding( ascendPegasus );
    }
}
