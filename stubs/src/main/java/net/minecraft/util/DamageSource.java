// Plain stand-in for Minecraft's DamageSource (host), written from the mod's calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    /* IN_WALL */ public static final DamageSource field_76368_d = new DamageSource("inWall", null, true, false);
    /* FALL */ public static final DamageSource field_76379_h = new DamageSource("fall", null, true, false);
    /* DROWN */ public static final DamageSource field_76369_e = new DamageSource("drown", null, true, false);
    /* ON_FIRE */ public static final DamageSource field_76370_b = new DamageSource("onFire", null, true, true);
    /* OUT_OF_WORLD */ public static final DamageSource field_76380_i = new DamageSource("outOfWorld", null, true, false);
    private final String type;
    /**
     * Only the true source is kept. Minecraft's entity sources also give the immediate source (the
     * fireball or thrown entity) and flag projectiles, which this stub drops.
     */
    private final Entity trueSource;
    private final boolean unblockable, fire;
    private DamageSource(String type, Entity trueSource, boolean unblockable, boolean fire) {
        this.type = type; this.trueSource = trueSource; this.unblockable = unblockable; this.fire = fire;
    }
    /* causeMobDamage */ public static DamageSource func_76358_a(EntityLivingBase mob) { return new DamageSource("mob", mob, false, false); }
    /* causePlayerDamage */ public static DamageSource func_76365_a(EntityPlayer p) { return new DamageSource("player", p, false, false); }
    /* causeFireballDamage: the shooter is the true source (the fireball itself when there is none) */
    public static DamageSource func_76362_a(Entity fireball, Entity shooter) {
        return new DamageSource(shooter == null ? "onFire" : "fireball", shooter == null ? fireball : shooter, false, true);
    }
    /* causeThrownDamage */ public static DamageSource func_76356_a(Entity thrown, Entity thrower) { return new DamageSource("thrown", thrower, false, false); }
    /* getTrueSource */ public Entity func_76346_g() { return trueSource; }
    /* isUnblockable */ public boolean func_76363_c() { return unblockable; }
    /* isFireDamage */ public boolean func_76347_k() { return fire; }
    @Override public String toString() { return "DamageSource(" + type + ")"; }
}
