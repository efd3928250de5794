// Plain stand-in for Minecraft's EntityAIAttackRanged (host), written from the mod's calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IRangedAttackMob;

/** Closes in until the target is seen within range, then fires func_82196_d every min..max updates (by distance). */
public class EntityAIAttackRanged extends EntityAIBase {
    private final EntityLiving entity;
    private final IRangedAttackMob mob;
    private final double speed;
    private final int minInterval, maxInterval;
    private final float range;
    private EntityLivingBase target;
    private int attackTime = -1, seeTime;

    public EntityAIAttackRanged(IRangedAttackMob mob, double speed, int minInterval, int maxInterval, float range) {
        if (!(mob instanceof EntityLiving)) throw new IllegalArgumentException("ranged attack mob must be living");
        this.entity = (EntityLiving) mob;
        this.mob = mob;
        this.speed = speed;
        this.minInterval = minInterval;
        this.maxInterval = maxInterval;
        this.range = range;
        func_75248_a(3);
    }

    public boolean func_75250_a() {
        EntityLivingBase t = entity.func_70638_az();
        if (t == null || !t.func_70089_S()) return false;
        target = t;
        return true;
    }

    public boolean func_75253_b() { return func_75250_a() || !entity.func_70661_as().func_75500_f(); }

    public void func_75251_c() {
        target = null;
        seeTime = 0;
        attackTime = -1;
    }

    public void func_75246_d() {
        if (target == null) return;
        double d = entity.func_70092_e(target.field_70165_t, target.func_174813_aQ().field_72338_b, target.field_70161_v);
        boolean see = entity.func_70635_at().func_75522_a(target);
        seeTime = see ? seeTime + 1 : 0;
        if (d <= (double) (range * range) && seeTime >= 20) entity.func_70661_as().func_75499_g();
        else entity.func_70661_as().func_75497_a(target, speed);
        entity.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        float f = (float) Math.sqrt(d) / range;
        if (--attackTime == 0) {
            if (!see) return;
            mob.func_82196_d(target, Math.min(Math.max(f, 0.1F), 1.0F));
            attackTime = (int) Math.floor(f * (maxInterval - minInterval) + minInterval);
        } else if (attackTime < 0) {
            attackTime = (int) Math.floor(f * (maxInterval - minInterval) + minInterval);
        }
    }
}
