// Plain stand-in for Minecraft's HoverEvent (host): an action and its text value.
package net.minecraft.util.text.event;

import net.minecraft.util.text.ITextComponent;

public class HoverEvent {
    public enum Action { SHOW_TEXT, SHOW_ITEM, SHOW_ENTITY }
    /* nothing reads the action or the value here */
    public HoverEvent(Action action, ITextComponent value) { }
}
