/*
 * Defines a hostile mob that, on spawn, takes or rolls a lance type, equips a matching lance,
 * usually rides a horse, and may get armour and attribute bonuses. The constructor registers
 * movement and attack tasks, then func_175456_n adds village and targeting tasks. func_180482_a
 * carries the lance type in a GroupData object and drives equipping, mounting, armour through
 * func_180481_a, and random modifiers. On death the held stack is dropped, and a creeper cause
 * gets extra handling.
 */
package com.welnefen.ultimate_unicorn.mobs;

import com.welnefen.ultimate_unicorn.items.ItemLance;

import java.util.List;

import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveThroughVillage;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.AbstractHorse;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntitySelectors;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

public class EntityKnightVagabond extends EntityMob
{
	/**
	 * The cast assumes func_70661_as returns a PathNavigateGround; any other class would throw
	 * ClassCastException. Two melee tasks end up registered: one at 2 with false here, and one at
	 * 4 with true from func_175456_n.
	 */
	public EntityKnightVagabond(World worldIn)
	{
		super(worldIn);
		((PathNavigateGround)this.func_70661_as()).func_179688_b(true);
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
	    this.field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.0D, false));
	    this.field_70714_bg.func_75776_a(7, new EntityAIWander(this, 1.0D));
	    this.field_70714_bg.func_75776_a(8, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
	    this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
	    func_175456_n();
	    func_70105_a(0.6F, 1.95F);
	}
	/**
	 * Runs from the constructor; the player and villager target tasks both take number 2, the
	 * first passing true and the second false.
	 */
	protected void func_175456_n()
	  {
	    this.field_70714_bg.func_75776_a(4, new EntityAIAttackMelee(this, 1.0D, true));
	    this.field_70714_bg.func_75776_a(6, new EntityAIMoveThroughVillage(this, 1.0D, false));
	    this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true));
	    this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityVillager.class, false));
	  }
	@Override
	protected void func_110147_ax()
	  {
	    super.func_110147_ax();
	    func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(35.0D);
	    func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.23000000417232513);
	    func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
	  }
	/**
	 * Only data that is a GroupData reaches the lance, mount, armour and modifier steps. That data
	 * is either passed in by the caller or built here when super returns null; any other non-null
	 * data skips all of them.
	 */
	@Override
	public IEntityLivingData func_180482_a(DifficultyInstance difficultyInstance, IEntityLivingData entityLivingData)
	  {
	    entityLivingData = super.func_180482_a(difficultyInstance, entityLivingData);
	    float localDifficulty = difficultyInstance.func_180170_c();
	    // The flag is true with probability 0.55 times the local difficulty. At 1.0 that is 55%,
	    // and from about 1.82 upward it is always true.
	    func_98053_h((this.field_70146_Z.nextFloat() < 0.55F * localDifficulty));
	    if (entityLivingData == null) {
	    	// nextInt(21) yields 0 to 20. Priestess, King and Queen take three values each (3/21),
	    	// Fool takes one (1/21), Normal takes five (5/21), and the default Knight takes the
	    	// remaining six, 15 to 20 (6/21).
	    	int roll = field_70170_p.field_73012_v.nextInt(21);
	    	ItemLance.LanceType lanceType = null;
	    	switch(roll) {
	    	default:
	    		lanceType = ItemLance.LanceType.Knight;
	    		break;
	    	case 0:
	    	case 1:
	    	case 2:
	    		lanceType = ItemLance.LanceType.Priestess;
	    		break;
	    	case 3:
	    	case 4:
	    	case 5:
	    		lanceType = ItemLance.LanceType.King;
	    		break;
	    	case 6:
	    	case 7:
	    	case 8:
	    		lanceType = ItemLance.LanceType.Queen;
	    		break;
	    	case 9:
	    		lanceType = ItemLance.LanceType.Fool;
	    		break;
	    	case 10:
	    	case 11:
	    	case 12:
	    	case 13:
	    	case 14:
	    		lanceType = ItemLance.LanceType.Normal;
	    		break;
	    	}
	    	entityLivingData = new EntityKnightVagabond.GroupData(lanceType);
	    }
	    // GroupData supplied by the caller is used as is, so its lanceType applies without a new
	    // roll.
	    if ((entityLivingData instanceof EntityKnightVagabond.GroupData)) {
	    	
	    	this.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(ItemLance.getRandomLanceFromLanceType(((GroupData)entityLivingData).lanceType, this.field_70170_p)));
	    	// Mounting is attempted when nextFloat exceeds 0.05, about 95% of spawns.
	    	if(this.field_70170_p.field_73012_v.nextFloat()>0.05) {
		    	// Looks for EntityHorse instances in the knight's box grown by 5, 3 and 5,
		    	// filtered by EntitySelectors.field_152785_b.
		    	List list = this.field_70170_p.func_175647_a(EntityHorse.class, this.func_174813_aQ().func_72314_b(5.0D, 3.0D, 5.0D), EntitySelectors.field_152785_b);
		    	boolean foundHorse = false;

		        // Mount a nearby riderless horse if there is one
		        if (!list.isEmpty()) {
		            EntityHorse entityHorse = (EntityHorse)list.get(0);

		            // Only the first listed horse is checked. If func_184179_bs returns non-null
		            // for it, foundHorse stays false and a new mount is spawned, whatever the rest
		            // of the list holds.
		            if(entityHorse.func_184179_bs() == null) {
			            entityHorse.func_110234_j(true);
			            entityHorse.func_174820_d(400, new ItemStack(Items.field_151141_av));
			            entityHorse.func_70873_a(0);
			            func_184220_m(entityHorse);
			            foundHorse = true;
		            }
		        }
		        // Otherwise spawn a new mount
		        if (!foundHorse) {
		        	
		        	AbstractHorse entityHorse;
		        	// nextInt(12) gives a destrier on 0–1 (2/12), a nightmare on 2 and a pegasus
		        	// on 3 (1/12 each), and a unicorn on 4–6 and on the default 8–11 (7/12). On 7
		        	// a coin flip picks either a hippocamp or a horse built from the unicorn and
		        	// pegasus first DNA words OR-ed together (1/24 each).
		        	switch(field_70146_Z.nextInt(12)) {
		        	case 0:
		        	case 1:
		        		entityHorse = new EntityDestrier(field_70170_p);
		        		break;
		        	case 2:
		        		entityHorse = new EntityNightmare(field_70170_p);
		        		break;
		        	case 3:
		        		entityHorse = new EntityPegasus(field_70170_p);
		        		break;
		        	case 4:
		        	case 5:
		        	case 6:
		        		entityHorse = new EntityUnicorn(field_70170_p);
		        		break;
		        	case 7:
		        		if(field_70146_Z.nextBoolean())
		        			entityHorse = new EntityHippocamp(field_70170_p);
		        		else
		        			entityHorse = new EntityMagicalHorse(field_70170_p, EntityUnicorn.archetypeDna1 | EntityPegasus.archetypeDna1, 0);
		        		break;
		        	default: 
		        		entityHorse = new EntityUnicorn(field_70170_p);
		        		break;
		        	}
			        // The new horse takes the knight's position and field_70177_z and gets
			        // func_180482_a with null data. It then goes through the same three setup
			        // calls as a found horse, and func_72838_d adds it to the world before
			        // func_184220_m.
			        entityHorse.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, 0.0F);
			        entityHorse.func_180482_a(difficultyInstance, null);
			        entityHorse.func_110234_j(true);
		            entityHorse.func_174820_d(400, new ItemStack(Items.field_151141_av));
		            entityHorse.func_70873_a(0);
		            field_70170_p.func_72838_d(entityHorse);
		            func_184220_m(entityHorse);
		        }
	    	}
		      func_180481_a(difficultyInstance);
		      func_180483_b(difficultyInstance);
	    	
	      // Operation 0 adds nextDouble() times 0.05, so the field_111266_c bonus lies in [0,
	      // 0.05).
	      func_110148_a(SharedMonsterAttributes.field_111266_c).func_111121_a(new AttributeModifier("Random spawn bonus", this.field_70146_Z.nextDouble() * 0.05000000074505806D, 0));
	      // Example: local difficulty 1.0 and nextDouble 0.8 give 1.2, so field_111265_b is
	      // multiplied by 2.2. With nextDouble 0.5 the value is 0.75 and no modifier is added.
	      double followRangeBonus = this.field_70146_Z.nextDouble() * 1.5D * localDifficulty;
	    	// Operation 2 multiplies by (1 + followRangeBonus), and it is applied only when the bonus
	    	// is above 1. That can happen only when localDifficulty is above 2/3.
	    	if (followRangeBonus > 1.0D) {
	    		func_110148_a(SharedMonsterAttributes.field_111265_b).func_111121_a(new AttributeModifier("Random zombie-spawn bonus", followRangeBonus, 2));
	    	}
	    }
	    return entityLivingData;
	  }
	/**
	 * The outer chance is 0.6 plus 0.1 times local difficulty, for example 0.8 at 2.0. armorTier
	 * starts at 0 or 1 and gains 1 on each of three separate 9.5% rolls, so it ranges from 0 to 4.
	 * The helmet pass has no stop check, and occupied slots keep their item.
	 */
	protected void func_180481_a(DifficultyInstance difficulty)
	  {
	    // The first check uses the local difficulty. Inside the block, stopChance is the early-stop
	    // chance: 0.1 on hard and 0.25 otherwise.
	    if (this.field_70146_Z.nextFloat() < 0.6F + 0.1F * difficulty.func_180170_c()){
	      int armorTier = this.field_70146_Z.nextInt(2);
	      float stopChance = this.field_70170_p.func_175659_aa() == EnumDifficulty.HARD ? 0.1F : 0.25F;
	      if (this.field_70146_Z.nextFloat() < 0.095F){
	        armorTier++;
	      }
	      if (this.field_70146_Z.nextFloat() < 0.095F){
	        armorTier++;
	      }
	      if (this.field_70146_Z.nextFloat() < 0.095F){
	        armorTier++;
	      }
	      // Passes run from HEAD (j 3) down to FEET (j 0), the armour slots that follow the two
	      // hands. Each empty slot gets a piece of armorTier; after the helmet the loop may return early.
	      for (int j = 3; j >= 0; j--)
	      {
	        EntityEquipmentSlot entityequipmentslot = EntityEquipmentSlot.values()[j + 2];
	        if (j < 3 && this.field_70146_Z.nextFloat() < stopChance) {
	          return;
	        }
	        if (func_184582_a(entityequipmentslot).func_190926_b()) {
	          func_184201_a(entityequipmentslot, new ItemStack(func_184636_a(entityequipmentslot, armorTier)));
	        }
	      }
	    }
	  }

	@Override
	public void func_70636_d()
	  {
	    super.func_70636_d();
	  }
	/**
	 * Holds the lanceType shared through func_180482_a. Its private constructor is reachable from
	 * the enclosing class, which builds one when super returns null.
	 */
	class GroupData
	  implements IEntityLivingData
	  {
	    public ItemLance.LanceType lanceType;
	    
	    private GroupData(ItemLance.LanceType lanceType) {
	      this.lanceType = lanceType;
	    }
	  }
	/**
	 * After super, a non-empty stack from func_184614_ca is passed to func_70099_a with 0.2F. If
	 * func_76346_g of the cause is an EntityCreeper for which func_70830_n and func_175446_cd both
	 * return true, func_175493_co is called on it. A single Items.field_151144_bL stack with
	 * metadata 2 is then passed on with 0.0F.
	 */
	@Override
	public void func_70645_a(DamageSource cause)
	  {
	    super.func_70645_a(cause);
	    if (!this.func_184614_ca().func_190926_b()){
	      func_70099_a(this.func_184614_ca(), 0.2F);
	    }
	    if (((cause.func_76346_g() instanceof EntityCreeper)) && (((EntityCreeper)cause.func_76346_g()).func_70830_n()) && (((EntityCreeper)cause.func_76346_g()).func_175446_cd()))
	    {
	      ((EntityCreeper)cause.func_76346_g()).func_175493_co();
	      this.func_70099_a(new ItemStack(Items.field_151144_bL, 1, 2), 0.0F);
	    }
  }
}
