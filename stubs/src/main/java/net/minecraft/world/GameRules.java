// Plain stand-in for Minecraft's GameRules (host): named rules as strings.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    /* stand-in internal: the rules by name, settable by tests */
    public final Map<String, String> rules = new HashMap<String, String>();
    public GameRules() {
        // Other rules that start true in Minecraft, such as naturalRegeneration, read false here.
        for (String r : new String[] {"doFireTick", "mobGriefing", "doMobLoot", "doTileDrops", "doDaylightCycle", "doMobSpawning"}) rules.put(r, "true");
    }
    /* getBoolean: false for an unknown rule */
    public boolean func_82766_b(String name) { return "true".equals(rules.get(name)); }
}
