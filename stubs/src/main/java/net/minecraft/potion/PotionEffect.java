// Plain stand-in for Minecraft's PotionEffect (host), written from the mod's calls.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;

/** An effect with a remaining duration (ticks) and an amplifier (0 = level I). */
public class PotionEffect {
    private final Potion potion;
    private final int amplifier;
    private int duration;

    public PotionEffect(Potion potion, int duration) { this(potion, duration, 0, false, true); }

    /**
     * The ambient and particle flags are dropped here; Minecraft keeps them.
     */
    public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    /* getPotion */ public Potion func_188419_a() { return potion; }

    /* getAmplifier */ public int func_76458_c() { return amplifier; }

    /* getDuration */ public int func_76459_b() { return duration; }

    /* onUpdate: counts one tick down; false once the effect has run out */ public boolean func_76455_a(EntityLivingBase entity) { return --duration > 0; }
}
