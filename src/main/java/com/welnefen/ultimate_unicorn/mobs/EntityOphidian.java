/*
 * Defines a hostile mob in the ophidian faction that fights at close range and hunts players and
 * any living creature outside its own faction. The constructor adds its own tasks and then calls
 * func_175456_n itself, so both sets share one task list. It then resizes the body and pins health
 * to the 15.0 it sets. func_110147_ax runs the parent's version first and then replaces three
 * attribute bases.
 */
package com.welnefen.ultimate_unicorn.mobs;

import com.google.common.base.Predicate;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveThroughVillage;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIPanic;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAITempt;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.world.World;

public class EntityOphidian extends EntityMob implements OphidianFaction {
	
	public EntityOphidian(World worldIn) {
		super(worldIn);
        // The later call near the end of the constructor replaces this size, so the 0.6 by 1.95
        // box is the one in effect.
        this.func_70105_a(0.9F, 1.3F);
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 2.0D, false));
        this.field_70714_bg.func_75776_a(3, new EntityAITempt(this, 0.25D, Item.func_111206_d("wheat"), false));
        this.field_70714_bg.func_75776_a(4, new EntityAIPanic(this, 0.38F));
        this.field_70714_bg.func_75776_a(5, new EntityAIWander(this, 0.2F));
        this.field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
        this.field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityMagicalHorse.class, 6.0F));
        this.field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityHorse.class, 6.0F));
        this.field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
		// Called here so the melee, village and target tasks are added after the ones above. A
		// second melee task now sits at priority 4 beside the one at 2, and the two differ only in
		// their last flag.
		this.func_175456_n();
		this.func_70105_a(0.6F, 1.95F);
		// Set once super(worldIn) has returned, so this 15.0 is applied after anything the parent
		// constructor wrote to this attribute; the health it set is brought down to match.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(15.0D);
		this.func_70606_j(this.func_110138_aP());
	}
	
	protected void func_175456_n()
	{
		this.field_70714_bg.func_75776_a(4, new EntityAIAttackMelee(this, 2.0D, true));
		this.field_70714_bg.func_75776_a(6, new EntityAIMoveThroughVillage(this, 1.0D, false));
		this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true, new Class[] {EntityPigZombie.class}));
		this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true));
		// Targets any living entity that is not part of the ophidian faction
		this.field_70715_bh.func_75776_a( 2, new EntityAINearestAttackableTarget(this, EntityLiving.class, 10, true, false, new Predicate<EntityLivingBase>()
		{
			// Rejects any entity implementing OphidianFaction, such as this class or
			// EntityReptiloth, so every other entity that passes the EntityLiving filter can be
			// chosen.
			@Override
			public boolean apply(EntityLivingBase input)
			{
				return !(input instanceof OphidianFaction);
			}

			// Always reports false, so this predicate never counts as equal to another object,
			// itself included.
			@Override
			public boolean equals(Object object)
			{
				return false;
			}

			// Delegates to apply so both predicate interfaces give the same answer.
			@Override
			public boolean test(EntityLivingBase input)
			{
				return apply(input);
			}
		}) {});
	}
	
    /**
     * Calls the parent first so its registrations exist before these three bases are replaced.
     */
    @Override
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(35.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.43000000417232515D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
    }
    
    public boolean isAIEnabled()
    {
        return true;
    }
}
