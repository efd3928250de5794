/*
 * Makes an EntityCreature follow the nearest EntityVelvetMysticalHealer in range while that healer
 * is more than 8 blocks away. func_75250_a searches a box around the creature, sorts the results
 * by distance, and keeps the first as temptingEntity. func_75249_e saves the navigator's
 * func_179684_h flag before calling func_179693_d(false), and func_75251_c restores it.
 * func_75246_d faces the healer and paths toward it until close. The navigator must be a
 * PathNavigateGround, or the casts in the start and reset methods throw.
 */
package com.welnefen.ultimate_unicorn.mobs.ai;

import com.welnefen.ultimate_unicorn.mobs.unique.EntityVelvetMysticalHealer;

import java.util.Collections;
import java.util.List;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.util.EntitySelectors;

public class EntityAIVelvetTempt extends EntityAIBase
{
    private EntityCreature temptedEntity;
    private EntityVelvetMysticalHealer temptingEntity;
    private double speed;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double targetPitch;
    private double targetYaw;
    private int delayTemptCounter;
    private boolean isRunning;
    private boolean scaredByPlayerMovement;
    private boolean avoidsWater;
    protected final EntityAINearestAttackableTarget.Sorter theNearestTargetSorter;
    private static final String __OBFID = "CL_00001616";

    public EntityAIVelvetTempt(EntityCreature entity, double speedIn)
    {
    	this.temptedEntity = entity;
        this.speed = speedIn;
        this.scaredByPlayerMovement = false;
        this.func_75248_a(3);
        theNearestTargetSorter = new EntityAINearestAttackableTarget.Sorter(entity);
        this.func_75248_a(1);
    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    public boolean func_75250_a()
    {
    	double targetDistance = this.getTargetDistance();
    	// The search box is the creature's bounding box grown by the target distance in x and z
    	// and by 7 in y. With a distance of 16, it reaches 16 blocks out horizontally.
    	List list =  temptedEntity.field_70170_p.func_175647_a(
                EntityVelvetMysticalHealer.class, temptedEntity.func_174813_aQ().func_72314_b(targetDistance, 7.0D, targetDistance), EntitySelectors.field_180132_d);
        // After sorting, index 0 is the healer closest to the creature.
        Collections.sort(list, this.theNearestTargetSorter);

        if (list.isEmpty())
        {
            return false;
        }
        else
        {
            this.temptingEntity = (EntityVelvetMysticalHealer) list.get(0);
            // Starts only while the nearest healer is more than 8 blocks away. Because
            // func_75253_b ends by calling this method, following stops once within 8.
            if(temptedEntity.func_70032_d(temptingEntity) > 8)
            {
	            return true;
            }else
            	return false;
        }
    }
    
    protected double getTargetDistance()
    {
        IAttributeInstance iattributeinstance = this.temptedEntity.func_110148_a(SharedMonsterAttributes.field_111265_b);
        // A missing attribute instance falls back to a range of 50.
        return iattributeinstance == null ? 50 : iattributeinstance.func_111126_e();
    }

    /**
     * Returns whether an in-progress EntityAIBase should continue executing
     */
    public boolean func_75253_b()
    {
        // The task stops as soon as the followed healer fails func_70089_S.
        if (!this.temptingEntity.func_70089_S())
        {
            return false;
        }
        else if (this.scaredByPlayerMovement)
        {
            if (this.temptedEntity.func_70068_e(this.temptingEntity) < 36.0D)
            {
                if (this.temptingEntity.func_70092_e(this.targetX, this.targetY, this.targetZ) > 0.010000000000000002D)
                {
                    return false;
                }

                if (Math.abs(this.temptingEntity.field_70125_A - this.targetPitch) > 5.0D || Math.abs(this.temptingEntity.field_70177_z - this.targetYaw) > 5.0D)
                {
                    return false;
                }
            }
            else
            {
                this.targetX = this.temptingEntity.field_70165_t;
                this.targetY = this.temptingEntity.field_70163_u;
                this.targetZ = this.temptingEntity.field_70161_v;
            }

            this.targetPitch = this.temptingEntity.field_70125_A;
            this.targetYaw = this.temptingEntity.field_70177_z;
        }

        // The search runs again here, so a nearer healer can replace temptingEntity while the task
        // runs.
        return this.func_75250_a();
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    public void func_75249_e()
    {
        this.targetX = this.temptingEntity.field_70165_t;
        this.targetY = this.temptingEntity.field_70163_u;
        this.targetZ = this.temptingEntity.field_70161_v;
        this.isRunning = true;
        // The flag is saved before it is overwritten, so func_75251_c can put the navigator back
        // as it was.
        this.avoidsWater = ((PathNavigateGround)this.temptedEntity.func_70661_as()).func_179684_h();
        
        ((PathNavigateGround)this.temptedEntity.func_70661_as()).func_179693_d(false);
    }

    /**
     * Resets the task
     */
    public void func_75251_c()
    {
        // Clearing temptingEntity means func_75253_b and func_75246_d depend on func_75250_a or
        // func_75249_e running first to set it again.
        this.temptingEntity = null;
        this.temptedEntity.func_70661_as().func_75499_g();
        this.delayTemptCounter = 100;
        this.isRunning = false;
        
        ((PathNavigateGround)this.temptedEntity.func_70661_as()).func_179693_d(this.avoidsWater);
    }

    /**
     * Updates the task
     */
    public void func_75246_d()
    {
        this.temptedEntity.func_70671_ap().func_75651_a(this.temptingEntity, 30.0F, (float)this.temptedEntity.func_70646_bf());
        // 6.25 equals 2.5 squared. Inside that, the path is cleared; otherwise a path toward the
        // healer at speed is requested on every update.
        if(this.temptedEntity.func_70068_e(this.temptingEntity) < 6.25D)
        {
        	this.temptedEntity.func_70661_as().func_75499_g();
        }else
        	this.temptedEntity.func_70661_as().func_75497_a(this.temptingEntity, this.speed);
    }

    /**
     * @return Whether this task is currently running
     */
    public boolean isRunning()
    {
        // True from func_75249_e until func_75251_c.
        return this.isRunning;
    }
}
