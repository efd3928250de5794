/*
 * Defines a passive animal mob that builds its AI in the constructor, fixes its field_111267_a
 * attribute base at 15, and breeds by making a plain new instance of itself. func_90011_a forwards
 * to spawnBabyAnimal, which ignores both parents and constructs a fresh EntityBeastie in the same
 * world, so offspring inherit nothing from either parent.
 */
package com.welnefen.ultimate_unicorn.mobs;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIFollowParent;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMate;
import net.minecraft.entity.ai.EntityAIPanic;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAITempt;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.world.World;

public class EntityBeastie extends EntityAnimal
{      
	/**
	 * Always returns true, with no condition on state.
	 */
	public boolean isAIEnabled()
    {
        return true;
    }
    
    public EntityBeastie(World worldIn){
    	super(worldIn);
    	this.func_70105_a(0.9F, 1.3F);
        // Eight behaviours go into field_70714_bg, numbered 0 to 7. Swimming and panic (speed
        // 0.38) come first. Then come mating, tempting with the item looked up under "wheat",
        // following a parent, wandering, watching players within 6.0, and idle looking, each at
        // speed 0.2 or 0.25.
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(1, new EntityAIPanic(this, 0.38F));
        this.field_70714_bg.func_75776_a(2, new EntityAIMate(this, 0.2F));
        this.field_70714_bg.func_75776_a(3, new EntityAITempt(this, 0.25F, Item.func_111206_d("wheat"), false));
        this.field_70714_bg.func_75776_a(4, new EntityAIFollowParent(this, 0.25F));
        this.field_70714_bg.func_75776_a(5, new EntityAIWander(this, 0.2F));
        this.field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
        this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
        // Sets the base max health to 15, which stays in place after the constructor returns, and
        // brings the health the base constructor set down to it.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(15.0D);
        this.func_70606_j(this.func_110138_aP());
    }
    
    /**
     * The parent argument is unused; the child is built from field_70170_p alone.
     */
    public EntityBeastie spawnBabyAnimal(EntityAgeable parent)
    {
        return new EntityBeastie(field_70170_p);
    }
    
    @Override
    public EntityAgeable func_90011_a(EntityAgeable parent){
		return spawnBabyAnimal(parent);
	}
}
