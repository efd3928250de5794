/*
 * Raises the entity out of blocks whose material is in EntityZombieMinion.diggableMaterials.
 * func_75250_a lets the task run while the block at the entity's position or the block above it
 * has such a material, and func_75246_d moves the entity up. The constructor calls
 * func_179693_d(false) on the navigator, which must be a PathNavigateGround or the cast throws.
 */
package com.welnefen.ultimate_unicorn.mobs.ai;

import com.welnefen.ultimate_unicorn.mobs.EntityZombieMinion;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class EntityAIDigging extends EntityAIBase
{
    private EntityLiving theEntity;

    private static final String __OBFID = "CL_00001584";

    public EntityAIDigging(EntityLiving living)
    {
    	this.theEntity = living;
        this.func_75248_a(4);
        ((PathNavigateGround)living.func_70661_as()).func_179693_d(false);
    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    public boolean func_75250_a()
    {
        World world = this.theEntity.field_70170_p;
        BlockPos blockPos = this.theEntity.func_180425_c();
        IBlockState blockState = world.func_180495_p(blockPos);
        IBlockState blockStateAbove = world.func_180495_p(blockPos.func_177984_a());
        
        boolean jump = false;
        
        // Either block can satisfy the check: if one of the two materials is in the set, jump ends
        // up true.
        if(EntityZombieMinion.diggableMaterials.contains(blockState.func_185904_a()))
        	jump = true;
        if(EntityZombieMinion.diggableMaterials.contains(blockStateAbove.func_185904_a()))
        	jump = true;
        
        if (!jump)
        {
            return false;
        }
        return true;
    }

    /**
     * Updates the task
     */
    public void func_75246_d()
    {
        // nextFloat returns a value in [0, 1), so about 60% of updates lift the entity.
        if (this.theEntity.func_70681_au().nextFloat() < 0.6D)
        {
        	BlockPos blockPos = this.theEntity.func_180425_c();
        	Vec3d startPos = this.theEntity.func_174791_d();
        	// The integer block coordinates are passed with y raised by one, so the fractional x
        	// and z are dropped; a start at x 10.7 lands at 10.
        	this.theEntity.func_70107_b(blockPos.func_177958_n(), blockPos.func_177956_o() + 1, blockPos.func_177952_p());
        	// startPos was read before the move, so the particle appears where the entity stood,
        	// with all three trailing arguments 0.
        	theEntity.field_70170_p.func_175688_a(EnumParticleTypes.SPELL_MOB, startPos.field_72450_a, startPos.field_72448_b, startPos.field_72449_c, 0, 0, 0);
        }
    }
}
