package com.welnefen.ultimate_unicorn.mobs.ai;

import com.welnefen.ultimate_unicorn.mobs.EntityKnightVagabond;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.math.MathHelper;

/**
 * After a lance pass, a Knight Vagabond's horse runs straight on for a number of ticks, then turns
 * back toward the target it passed. Shares the attack task's mutex bits, so the attack task, at a
 * better priority, takes over whenever it can run.
 */
public class EntityAIKVRunAheadTurn extends EntityAIBase
{
    private final EntityMagicalHorse horse;
    private final float speed;
    private final int ticks;
    private EntityLivingBase target;
    private int counter;

    public EntityAIKVRunAheadTurn(EntityMagicalHorse horse, float speed, int ticks)
    {
        this.horse = horse;
        this.speed = speed;
        this.ticks = ticks;
        // Mask 3 sets bits 1 and 2. It also overlaps the target task's bit 1, so no new target is
        // picked during the run.
        this.func_75248_a(3);
    }

    public boolean func_75250_a()
    {
        // A lance pass clears the horse's target through func_70624_b(null), which starts the
        // charge counter.
        return this.horse.func_184179_bs() instanceof EntityKnightVagabond && this.horse.func_70638_az() == null
                && this.horse.chargeCounter > 0;
    }

    public boolean func_75253_b()
    {
        // The run ends after the given number of ticks, or as soon as the rider is no longer a
        // Knight Vagabond.
        return this.counter < this.ticks && this.horse.func_184179_bs() instanceof EntityKnightVagabond;
    }

    public void func_75249_e()
    {
        this.counter = 0;
        // The target is looked up at the start, while the struck entity is still close.
        this.target = this.findPassedTarget();
        // A point far along the horse's facing (yaw 0 faces +Z), out of reach in the given ticks.
        float yaw = this.horse.field_70177_z * (float)Math.PI / 180.0F;
        // This plans 2 blocks per tick, so 20 ticks gives a point 40 blocks ahead.
        double dist = 2.0D * this.ticks;
        this.horse.func_70661_as().func_75492_a(this.horse.field_70165_t - MathHelper.func_76126_a(yaw) * dist,
                this.horse.field_70163_u, this.horse.field_70161_v + MathHelper.func_76134_b(yaw) * dist, this.speed);
    }

    public void func_75246_d()
    {
        ++this.counter;
    }

    public void func_75251_c()
    {
        // The path is cleared on every stop, so the target task's no-path check can pass again.
        this.horse.func_70661_as().func_75499_g();

        // Only a full run turns the horse. An early stop, such as losing the rider, leaves its
        // facing as it is.
        if (this.counter >= this.ticks)
        {
            if (this.target != null && this.target.func_70089_S() && this.horse.func_70638_az() == null)
            {
                // Face the passed target and charge it again.
                double dx = this.target.field_70165_t - this.horse.field_70165_t;
                double dz = this.target.field_70161_v - this.horse.field_70161_v;
                // atan2 measures from +X; subtracting 90 gives yaw, where 0 faces +Z. A target
                // straight along +Z gives atan2 = 90, so yaw is 0.
                this.horse.field_70177_z = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
                this.horse.setRiderChargeTarget(this.target);
            }
            else
            {
                // Target unknown or gone: turn around; the rider's target task picks the next one.
                this.horse.field_70177_z = MathHelper.func_76142_g(this.horse.field_70177_z + 180.0F);
            }
        }
        // The target is dropped so this task holds no entity between runs.
        this.target = null;
    }

    /**
     * The entity just struck: the nearest living one close by whose attacker was the rider or the
     * horse.
     */
    private EntityLivingBase findPassedTarget()
    {
        Entity rider = this.horse.func_184179_bs();
        EntityLivingBase found = null;
        // 64 is a squared distance, so anything farther than 8 blocks is never chosen, even inside
        // the box's wider corners.
        double bestDist = 64.0D;

        for (Object o : this.horse.field_70170_p.func_72872_a(EntityLivingBase.class, this.horse.func_174813_aQ().func_72314_b(8.0D, 4.0D, 8.0D)))
        {
            EntityLivingBase e = (EntityLivingBase) o;
            if (e == this.horse || e == rider || !e.func_70089_S()) continue;
            if (e.func_70643_av() != rider && e.func_70643_av() != this.horse) continue;
            double dist = this.horse.func_70068_e(e);
            if (dist < bestDist)
            {
                found = e;
                bestDist = dist;
            }
        }
        return found;
    }
}
