/*
 * Keeps a potion effect on living entities near a magical horse. On each call, doAuraPower emits
 * spark particles through emitAura. When the counter it is given is a multiple of the activation
 * period, it also applies the effect to every EntityLivingBase in the box around the horse, the
 * horse included. emitAura spreads the particles over a box built from the horse's own size plus
 * the given extents.
 */
package com.welnefen.ultimate_unicorn.custom;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

public class ProtectionAura extends AbstractPower
{
	public ProtectionAura(boolean superP)
	{
		super(superP);
		name = I18n.func_74838_a("power.protectionAura");
	}
	
	public EntityMagicalHorse.OrderedPower getOrderedPower()
	{
		return EntityMagicalHorse.OrderedPower.PROTECTION_AURA;
	}

	public void doAuraPower(EntityMagicalHorse horse, int auraCounter) 
	{

		double xExp = 2.1;
		double up = 1.9;
		double zExp = 2.1;
		int protTime = 180;
		
		int numParticles = 2;
		int activationPeriod = 40;
		
		int amplifier = 1;
		
		// Supercharged widens the area from 2.1 to 2.5 sideways and from 1.9 to 2.6 upward. It
		// also adds a third particle and raises the amplifier from 1 to 2.
		if (supercharged)
		{
			protTime = 400;
			activationPeriod = 30;
			xExp = 2.5;
			up = 2.6;
			zExp = 2.5;
			numParticles = 3;
			amplifier = 2;
		}
		
		
		
		// Particles get half the effect extents, for example 1.05 instead of 2.1. The visible aura
		// is therefore smaller than the area that receives the effect.
		this.emitAura(horse, numParticles, xExp/2, up/2, zExp/2);
				
		// The effect is applied only every activationPeriod ticks, 40 normally and 30 when
		// supercharged, while protTime of 180 or 400 keeps it running between pulses.
		if (auraCounter % activationPeriod == 0)
		{

			
			for (Object e : horse.field_70170_p.func_72872_a(EntityLivingBase.class, horse.func_174813_aQ().func_72314_b(xExp, up, zExp)))
			{
				EntityLivingBase targetEntity = (EntityLivingBase) e;
				
				// Each pulse re-applies the effect to every entity found, including any that
				// already have it.
				targetEntity.func_70690_d(new PotionEffect(Potion.func_188412_a(11), protTime, amplifier, true, true));
				
			}
			
		}
		
	}


	private void emitAura(Entity entity, int numParticles, double xDist, double yDist, double zDist) 
	{

		World worldObj = entity.func_130014_f_();
		Random rand = worldObj.field_73012_v;
		
		
		for(int i = 0; i < numParticles; ++i) 
		{
			double velX = (rand.nextGaussian() * 0.02D);
			double velY = (rand.nextGaussian() * 0.02D);
			double velZ = (rand.nextGaussian() * 0.02D);
			
			
			// X is spread uniformly over posX plus or minus (width + xDist). Y runs from 0.5 above
			// the feet to height + yDist higher. Velocities are small Gaussian drifts with a 0.02
			// spread.
			worldObj.func_175688_a(EnumParticleTypes.FIREWORKS_SPARK, 
					entity.field_70165_t + rand.nextFloat() * (entity.field_70130_N+xDist) * 2.0F - (entity.field_70130_N+xDist), 
					entity.field_70163_u + 0.5D + rand.nextFloat() * (entity.field_70131_O + yDist), 
					entity.field_70161_v + rand.nextFloat() * (entity.field_70130_N+zDist) * 2.0F - (entity.field_70130_N+zDist), 
					velX, velY, velZ, new int[0]);
		}
	}
	

}
