// Plain stand-in for FML's InputEvent (host), written from the mod's listeners.
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

public class InputEvent extends Event
{
    /** Posted after a key changes state (KeyBinding presses are read by the listener). */
    public static class KeyInputEvent extends InputEvent {}
}
