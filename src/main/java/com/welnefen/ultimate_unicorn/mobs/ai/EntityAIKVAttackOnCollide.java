/*
 * Chases the target returned by func_70638_az along a navigator path and strikes it when close,
 * with an extra lance attack for a rider. func_75250_a validates the target and builds a path, and
 * func_75249_e hands that path to the navigator. func_75246_d keeps facing the target, repaths on
 * a randomized delay, and strikes once within reach. delayCounter and failedPathFindingPenalty
 * carry over between calls, so repath timing depends on earlier results. A rider holding an
 * ItemLance makes the strike hit through the lance and attempt an unhorse, after which
 * func_70624_b(null) is called.
 */
package com.welnefen.ultimate_unicorn.mobs.ai;

import com.welnefen.ultimate_unicorn.items.ItemLance;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityAIKVAttackOnCollide extends EntityAIBase
{
    World worldObj;
    protected EntityCreature attacker;
    int attackTick;
    double speedTowardsTarget;
    boolean longMemory;
    Path entityPathEntity;
    Class classTarget;
    private int delayCounter;
    private double targetX;
    private double targetY;
    private double targetZ;
    private static final String __OBFID = "CL_00001595";
    /**
     * Extra updates added to each repath delay. It grows by 10 whenever the navigator's path ends
     * 1 or more (squared) from the target, or there is no path. It returns to 0 when the path ends
     * within that distance.
     */
    private int failedPathFindingPenalty = 0;
    /**
     * Set only by the four-argument constructor: true when classTarget is null or is not
     * EntityPlayer or a subclass of it. The three-argument constructor leaves it false.
     */
    private boolean canPenalize = false;

    public EntityAIKVAttackOnCollide(EntityCreature theEntity, Class classTarget, double speedTowardTarget, boolean longMemory)
    {
        this(theEntity, speedTowardTarget, longMemory);
        this.classTarget = classTarget;
        this.canPenalize = this.classTarget == null || !EntityPlayer.class.isAssignableFrom(this.classTarget);
    }

    public EntityAIKVAttackOnCollide(EntityCreature theEntity, double speedTowardTarget, boolean longMemory)
    {
        this.attacker = theEntity;
        this.worldObj = theEntity.field_70170_p;
        this.speedTowardsTarget = speedTowardTarget;
        this.longMemory = longMemory;
        this.func_75248_a(3);
    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    public boolean func_75250_a()
    {
        EntityLivingBase entitylivingbase = this.attacker.func_70638_az();

        if (entitylivingbase == null)
        {
            return false;
        }
        else if (!entitylivingbase.func_70089_S())
        {
            return false;
        }
        else if (this.classTarget != null && !this.classTarget.isAssignableFrom(entitylivingbase.getClass()))
        {
            return false;
        }
        else
        {
        	if (this.canPenalize)
            {
                // With penalties, path building is throttled. Each check decrements delayCounter,
                // and only at 0 or below is a path built and the delay reset to 4..10. Between
                // rebuilds the check returns true without making a new path.
                if (--this.delayCounter <= 0)
                {
                    this.entityPathEntity = this.attacker.func_70661_as().func_75494_a(entitylivingbase);
                    this.delayCounter = 4 + this.attacker.func_70681_au().nextInt(7);
                    return this.entityPathEntity != null;
                }
                else
                {
                    return true;
                }
            }
            else
            {
                // Without penalties a path is built on every check, and a null path keeps the task
                // from starting.
                this.entityPathEntity = this.attacker.func_70661_as().func_75494_a(entitylivingbase);
                return this.entityPathEntity != null;
            }
        }
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    public boolean func_75253_b()
    {
        EntityLivingBase entitylivingbase = this.attacker.func_70638_az();
        // The target must exist and pass func_70089_S. With longMemory, continuation then depends
        // on func_180485_d at the target's BlockPos; without it, func_75500_f on the navigator
        // must be false.
        return entitylivingbase == null ? false : (!entitylivingbase.func_70089_S() ? false : (!this.longMemory ? !this.attacker.func_70661_as().func_75500_f() : this.attacker.func_180485_d(new BlockPos(entitylivingbase))));
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    public void func_75249_e()
    {
        this.attacker.func_70661_as().func_75484_a(this.entityPathEntity, this.speedTowardsTarget);
        // Zeroing the delay lets the first update repath as soon as its other conditions hold.
        this.delayCounter = 0;
    }

    /**
     * Resets the task
     */
    public void func_75251_c()
    {
        this.attacker.func_70661_as().func_75499_g();
    }

    /**
     * Updates the task
     */
    public void func_75246_d()
    {
        EntityLivingBase entitylivingbase = this.attacker.func_70638_az();
        this.attacker.func_70671_ap().func_75651_a(entitylivingbase, 30.0F, 30.0F);
        // This is a squared distance to the target's x, bounding-box minimum y and z, compared
        // below with the squared reach.
        double targetDistanceSq = this.attacker.func_70092_e(entitylivingbase.field_70165_t, entitylivingbase.func_174813_aQ().field_72338_b, entitylivingbase.field_70161_v);
        double attackReachSq = this.getAttackReachSqr(entitylivingbase);
        --this.delayCounter;

        // A repath needs three things. The target must be remembered (longMemory) or pass
        // func_75522_a. The delay must have run out. And either no position is stored yet (all
        // three zero), the target has moved 1 or more (squared) from the stored one, or a 5% roll
        // succeeds.
        if ((this.longMemory || this.attacker.func_70635_at().func_75522_a(entitylivingbase)) && this.delayCounter <= 0 && (this.targetX == 0.0D && this.targetY == 0.0D && this.targetZ == 0.0D || entitylivingbase.func_70092_e(this.targetX, this.targetY, this.targetZ) >= 1.0D || this.attacker.func_70681_au().nextFloat() < 0.05F))
        {
            this.targetX = entitylivingbase.field_70165_t;
            this.targetY = entitylivingbase.func_174813_aQ().field_72338_b;
            this.targetZ = entitylivingbase.field_70161_v;
            // The base delay is 4..10 updates, and the penalty and distance terms add to it. For
            // example, base 6, penalty 10 and a target at squared distance 400 give 6 + 10 + 5 =
            // 21.
            this.delayCounter = 4 + this.attacker.func_70681_au().nextInt(7);

            if (this.canPenalize)
            {
                // The penalty added here comes from earlier repaths; the current path's last point
                // then updates it for the next time.
                this.delayCounter += this.failedPathFindingPenalty;
                if (this.attacker.func_70661_as().func_75505_d() != null)
                {
                    PathPoint finalPathPoint = this.attacker.func_70661_as().func_75505_d().func_75870_c();
                    if (finalPathPoint != null && entitylivingbase.func_70092_e(finalPathPoint.field_75839_a, finalPathPoint.field_75837_b, finalPathPoint.field_75838_c) < 1)
                        failedPathFindingPenalty = 0;
                    else
                        failedPathFindingPenalty += 10;
                }
                else
                {
                    failedPathFindingPenalty += 10;
                }
            }

            // The distance is squared: 1024 is 32 blocks and 256 is 16 blocks, so farther targets
            // are repathed less often.
            if (targetDistanceSq > 1024.0D)
            {
                this.delayCounter += 10;
            }
            else if (targetDistanceSq > 256.0D)
            {
                this.delayCounter += 5;
            }

            if (!this.attacker.func_70661_as().func_75497_a(entitylivingbase, this.speedTowardsTarget))
            {
                // When func_75497_a returns false, 15 more updates pass before the next attempt.
                this.delayCounter += 15;
            }
        }

        // attackTick counts down to 0 and no lower. A strike sets it to 20, so strikes are at
        // least 20 updates apart.
        this.attackTick = Math.max(this.attackTick - 1, 0);
        
        if (targetDistanceSq <= attackReachSq && this.attackTick <= 0)
        {
            this.attackTick = 20;
            
            if (this.attacker.func_184586_b(EnumHand.MAIN_HAND) != null)
            {
                this.attacker.func_184609_a(EnumHand.MAIN_HAND);
            }
            
            EntityLivingBase rider = (EntityLivingBase)this.attacker.func_184179_bs();
            if(null != rider)
            {
            	ItemStack is = rider.func_184586_b(EnumHand.MAIN_HAND);
            	// Only a rider whose main-hand item is an ItemLance triggers the lance hit and
            	// unhorse attempt.
            	if(is.func_77973_b() instanceof ItemLance)
            	{
            		ItemLance lance = (ItemLance) is.func_77973_b();
            		lance.mobAttackTargetEntityWithLance(entitylivingbase,rider);
            		lance.attemptUnhorse(is, rider, entitylivingbase, attacker, worldObj);
            		this.attacker.func_70624_b(null);
            	}
            }
        }
    }

    protected double getAttackReachSqr(EntityLivingBase target)
    {
        // The result is (2 * attacker field_70130_N) squared plus the target's field_70130_N
        // unsquared. With 0.6 for both, that is 1.44 + 0.6 = 2.04, compared against the squared
        // distance.
        return this.attacker.field_70130_N * 2.0F * this.attacker.field_70130_N * 2.0F + target.field_70130_N;
    }
}
