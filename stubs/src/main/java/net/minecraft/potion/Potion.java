// Plain stand-in for Minecraft's Potion (host), written from the mod's calls.
package net.minecraft.potion;

import net.minecraft.client.Minecraft;

/** The 27 vanilla effects as distinct objects with ids 1..27. */
public class Potion {
    /**
     * Effect names are built as "effect." plus the registry name, for example "effect.speed",
     * whereas Minecraft uses older keys such as "effect.moveSpeed".
     */
    private static final String[] NAMES = {"speed", "slowness", "haste", "mining_fatigue", "strength", "instant_health",
            "instant_damage", "jump_boost", "nausea", "regeneration", "resistance", "fire_resistance", "water_breathing",
            "invisibility", "blindness", "night_vision", "hunger", "weakness", "poison", "wither", "health_boost",
            "absorption", "saturation", "glowing", "levitation", "luck", "unluck"};
    private static final Potion[] BY_ID = new Potion[NAMES.length + 1];
    static { for (int i = 1; i < BY_ID.length; i++) BY_ID[i] = new Potion(i, "effect." + NAMES[i - 1]); }

    private final int id;
    private final String name;

    protected Potion(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /* getPotionById */ public static Potion func_188412_a(int id) { return id > 0 && id < BY_ID.length ? BY_ID[id] : null; }

    /* getName */ public String func_76393_a() { return name; }

    /* hasStatusIcon */ public boolean func_76400_d() { return true; }

    /* getStatusIconIndex */ public int func_76392_e() { return id - 1; }

    public boolean shouldRenderInvText(PotionEffect effect) { return true; }

    public void renderInventoryEffect(int x, int y, PotionEffect effect, Minecraft mc) {}

    /* getPotionDurationString: m:ss of the remaining ticks */ public static String func_188410_a(PotionEffect effect, float factor) {
        // Minecraft shows "**:**" for a maximal duration, but this stub always formats minutes and
        // zero-padded seconds.
        int s = (int) (effect.func_76459_b() * factor) / 20;
        return s / 60 + ":" + (s % 60 < 10 ? "0" : "") + s % 60;
    }
}
