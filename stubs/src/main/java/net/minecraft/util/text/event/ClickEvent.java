// Plain stand-in for Minecraft's ClickEvent (host): an action and its value.
package net.minecraft.util.text.event;

public class ClickEvent {
    public enum Action { OPEN_URL, OPEN_FILE, RUN_COMMAND, SUGGEST_COMMAND, CHANGE_PAGE }
    private final Action action;
    private final String value;
    public ClickEvent(Action action, String value) { this.action = action; this.value = value; }
    /* getAction */ public Action func_150669_a() { return action; }
    /* getValue */ public String func_150668_b() { return value; }
}
