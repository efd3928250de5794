// Plain stand-in for Minecraft's ClickEvent (host): an action and its value.
package net.minecraft.util.text.event;

public class ClickEvent {
    public enum Action { OPEN_URL, OPEN_FILE, RUN_COMMAND, SUGGEST_COMMAND, CHANGE_PAGE }
    /* nothing reads the action or the value here */
    public ClickEvent(Action action, String value) { }
}
