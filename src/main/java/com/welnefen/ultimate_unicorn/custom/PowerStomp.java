/*
 * Applies a ground-pound when a magical horse lands. doLandingPower works out a power level from
 * the supercharged flag, the horse's body and the horseshoes in inventory slot 2. A positive level
 * scales the damage and reach, and breaks blocks of chosen materials in a 5 by 5 area around the
 * horse. The method then damages and pushes each living entity in the box around the horse.
 * doBuffetPower does nothing.
 */
package com.welnefen.ultimate_unicorn.custom;

import com.welnefen.ultimate_unicorn.items.ItemHorseshoes;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import java.util.Set;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.translation.I18n;

public class PowerStomp extends AbstractPower
{
	
	
	public PowerStomp(boolean superP)
	{
		super(superP);
		name = I18n.func_74838_a("power.powerStomp");
	}
	
	public EntityMagicalHorse.OrderedPower getOrderedPower()
	{
		return EntityMagicalHorse.OrderedPower.POWER_STOMP;
	}
	
	

	public void doBuffetPower(EntityMagicalHorse horse, int buffetCooldownCounter, float accForward, float accSides, float accUp) 
	{
		return;
	}
	
	public void doLandingPower(EntityMagicalHorse horse)
	{
		double xExp = 4;
		double up = 0;
		double zExp = 4;
		
		
		float damage = (float) horse.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
		
		
		// The level ranges from -1 to 3. It gains one each for supercharged, a destrier body and
		// powered hooves, or loses one for gentling hooves. Powered hooves win when both flags are
		// set.
		int powerLevel = 0;
		
		if (supercharged) powerLevel += 1;
		if (horse.hasDestrierBody()) powerLevel += 1;
		
		
		
		boolean poweredHooves = false;
		boolean gentledHooves = false;
		
		
		ItemStack horseshoesStack = horse.horseInventory.func_70301_a(2);
		
		if (!horseshoesStack.func_190926_b())
		{
			ItemHorseshoes horseshoesItem = (ItemHorseshoes) horseshoesStack.func_77973_b();
			if (horseshoesItem.hasPower()) poweredHooves = true;
			if (horseshoesItem.isGentling()) gentledHooves = true;
		}
		
		if (poweredHooves)
		{
			powerLevel += 1;
		}
		else if (gentledHooves)
		{
			powerLevel -= 1;
		}
		
		
		
		
		// At level 2, damage is multiplied by 2.5, xExp and zExp become 4*1.4+2 = 7.6, up is 2 and
		// down is -1, so block layers k = -1 and 0 are tested. At level 0 or below, reach stays 4,
		// up stays 0 and damage is unscaled.
		if (powerLevel > 0)
		{
			damage *= (1.5f + (powerLevel/2.0f));
			
			xExp *= (1.4);
			xExp += powerLevel;
			zExp *= (1.4);
			zExp += powerLevel;
			
			
			
			up = 1 + (powerLevel / 2);
			
			// Integer division makes down -1 for levels 1 and 2 and -2 for level 3. Together with
			// up, the k loop covers 1, 2 or 3 layers (level 1 tests only k = -1).
			int down = -1 - (powerLevel / 3);
			
			// Level 1 uses the kick material set, and levels 2 and 3 use the power-kick set.
			Set destroySet = EntityMagicalHorse.destrierKicksMaterials;
			if (powerLevel > 1) destroySet = EntityMagicalHorse.destrierPowerKicksMaterials;
			
			float hardness = 0;
			
			for (int i = -2; i < 3; i++)
			{
				for (int j = -2; j < 3; j++)
				{
					for (int k = down; k < up-1; k++)
					{
						
						BlockPos bPos = horse.func_180425_c().func_177982_a(i,k, j);
						IBlockState bState = horse.field_70170_p.func_180495_p(bPos);
						Material m = bState.func_185904_a();
						hardness = bState.func_185887_b(horse.func_130014_f_(), bPos);
						
						if (destroySet.contains(m))
						{
							// Hardness must be above -1 and below 3.1. poweredHooves is passed as
							// the second argument of the break call.
							if (hardness > -1 && hardness < 3.1F)
							{
								horse.field_70170_p.func_175655_b(bPos, poweredHooves);
							}
						}
							
					}
				}
			}
		}
		
		
		

		
		
		
		
		for (Object e : horse.field_70170_p.func_72872_a(EntityLivingBase.class, horse.func_174813_aQ().func_72314_b(xExp, up, zExp)))
		{
			Entity targetEntity = (Entity) e;
			// The horse itself and the entity returned by func_184179_bs are neither damaged nor
			// pushed.
			if (e == horse) continue;			
			if (e == horse.func_184179_bs()) continue;
			
			
			int knockback = 1;
			
			
			knockback += EnchantmentHelper.func_77501_a(horse);
			
			targetEntity.func_70097_a(DamageSource.func_76358_a(horse), damage);
			
			
			// knockback starts at 1 and the knockback enchantment level only adds to it, so this
			// branch always runs; a higher knockback means more upward lift.
			if (knockback > 0)
			{
				Vec3d diffVec = targetEntity.func_174791_d().func_178788_d(horse.func_174791_d()).func_72432_b();
				// The horizontal push is the unit direction from horse to target, scaled by xExp/4
				// and zExp/4. That gives 1.0 at level 0 or below and 1.9 at level 2.
				targetEntity.func_70024_g(diffVec.field_72450_a*xExp/4, knockback*0.2, diffVec.field_72449_c*zExp/4);

			}
		}
	}

	

}
