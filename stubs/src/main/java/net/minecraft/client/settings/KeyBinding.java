// Plain stand-in for Minecraft's KeyBinding (host), written from the mod's calls.
package net.minecraft.client.settings;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.InputEvent;

public class KeyBinding {
    /** Stand-in: what the binding was made with (the loader lists them). */
    public final String description, category;
    public final int keyCode;
    private boolean down;
    private int pressCount;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
    }

    /* isPressed: consumes one press */
    public boolean func_151468_f() {
        if (pressCount == 0) return false;
        pressCount--;
        return true;
    }

    /* isKeyDown */ public boolean func_151470_d() { return down; }

    /** Stand-in: tests press (true) or release (false) the key; each press counts once for isPressed,
     *  and each change is a keyboard event, so KeyInputEvent is posted as the game does. */
    public void setDown(boolean down) {
        if (down == this.down) return;
        if (down) pressCount++;
        this.down = down;
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
    }
}
