package com.welnefen.ultimate_unicorn.mobs.ai;

import com.welnefen.ultimate_unicorn.mobs.EntityKnightVagabond;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;

/**
 * Target task for a horse ridden by a Knight Vagabond: picks the nearest entity of the target class
 * (visible, when checkSight) as the rider's charge target.
 */
public class EntityAIKVNearestAttackableTarget extends EntityAIBase
{
    private static final double RANGE = 16.0D;
    private final EntityCreature taskOwner;
    private final Class targetClass;
    private final boolean checkSight;
    private EntityLivingBase target;

    public EntityAIKVNearestAttackableTarget(EntityCreature creature, Class targetClass, boolean checkSight)
    {
        this.taskOwner = creature;
        this.targetClass = targetClass;
        this.checkSight = checkSight;
        // Mutex bit 1 is also held by the run-ahead task's mask 3, so the two never run at once.
        this.func_75248_a(1);
    }

    public boolean func_75250_a()
    {
        // Only a magical horse can carry a rider charge target.
        if (!(this.taskOwner instanceof EntityMagicalHorse)) return false;
        EntityMagicalHorse horse = (EntityMagicalHorse) this.taskOwner;
        Entity rider = horse.func_184179_bs();

        // A lance pass clears the target and starts the charge counter. A new target waits until
        // that charge is over and the horse follows no path (such as its run ahead after the pass).
        EntityLivingBase current = horse.func_70638_az();
        if (!(rider instanceof EntityKnightVagabond) || (current != null && current.func_70089_S()) || horse.chargeCounter != 0
                || !horse.func_70661_as().func_75500_f()) return false;

        // The target is cleared first, so one from an earlier search is never handed on.
        this.target = null;
        double bestDist = Double.MAX_VALUE;
        // The search covers 16 blocks around horizontally and 4 blocks vertically.
        for (Object o : horse.field_70170_p.func_72872_a(this.targetClass, horse.func_174813_aQ().func_72314_b(RANGE, 4.0D, RANGE)))
        {
            EntityLivingBase candidate = (EntityLivingBase) o;
            if (candidate == rider || candidate == horse || !candidate.func_70089_S()) continue;
            if (this.checkSight && !horse.func_70635_at().func_75522_a(candidate)) continue;
            // Squared distance is enough to find the nearest, so no square root is taken.
            double dist = horse.func_70068_e(candidate);
            if (dist < bestDist)
            {
                this.target = candidate;
                bestDist = dist;
            }
        }
        return this.target != null;
    }

    public boolean func_75253_b()
    {
        // One shot: the target stays set on the horse until a lance pass clears it or it dies.
        return false;
    }

    public void func_75249_e()
    {
        ((EntityMagicalHorse) this.taskOwner).setRiderChargeTarget(this.target);
    }
}
