/*
 * Shows a particle cloud behind a magical horse. doAuraPower returns early when the slot-2
 * horseshoes are gentling and picks the particle count from the supercharged flag. It emits only
 * when field_72995_K of the horse's world is true. emitAura spawns every particle at one point
 * behind the horse, each with its own random Gaussian velocity.
 */
package com.welnefen.ultimate_unicorn.custom;

import com.welnefen.ultimate_unicorn.items.ItemHorseshoes;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

public class RainbowAura extends AbstractPower
{
	
	
	
	public RainbowAura(boolean superP)
	{
		super(superP);
		name = I18n.func_74838_a("power.rainbowAura");
	}
	
	public EntityMagicalHorse.OrderedPower getOrderedPower()
	{
		return EntityMagicalHorse.OrderedPower.RAINBOW_AURA;
	}

	public void doAuraPower(EntityMagicalHorse horse, int auraCounter) 
	{

		// The gentling check runs before the world check, so gentling horseshoes stop the aura in
		// every world.
		ItemStack horseshoesStack = horse.horseInventory.func_70301_a(2);
		
		if (!horseshoesStack.func_190926_b())
		{
			ItemHorseshoes horseshoesItem = (ItemHorseshoes) horseshoesStack.func_77973_b();
			
			/*
			 * If in Gentling form, no power is available!
			 */
			if (horseshoesItem.isGentling()) return;
		}
		
		
		
		double auraWidth = 1.1;
		double auraHeight = 1.4;
		int fireTimeInSeconds = 2;
		
		int numParticles = 10;
		int activationPeriod = 40;
		
		// Supercharged doubles the particles from 10 to 20 per call.
		if (supercharged)
		{
			auraWidth = 1.6;
			auraHeight = 2.1;
			fireTimeInSeconds = 5;
			numParticles = 20;
			activationPeriod = 30;
		}
		
		
		if (!horse.field_70170_p.field_72995_K) return;
		
		emitAura(horse, numParticles, auraWidth/2, auraHeight/2, auraWidth/2);

	}
	
	private void emitAura(Entity entity, int numParticles, double xDist, double yDist, double zDist) 
	{
		World worldObj = entity.func_130014_f_();
		Random rand = worldObj.field_73012_v;
		
		
		Vec3d pos = entity.func_174791_d();
		
		
		// The look vector is reversed, and half of its X and Z is added to the position. This puts
		// the spawn point half a block behind the horse along its heading and one block up.
		Vec3d heading = entity.func_70040_Z().func_186678_a(-1);
		
		
		
		for(int i = 0; i < numParticles; ++i) 
		{
			
			double velX = (rand.nextGaussian());
			double velY = (rand.nextGaussian());
			double velZ = (rand.nextGaussian());
			
			worldObj.func_175688_a(EnumParticleTypes.SPELL_MOB, 
					pos.field_72450_a + heading.field_72450_a/2,
					pos.field_72448_b + 1,
					pos.field_72449_c + heading.field_72449_c/2, 
					velX, velY, velZ, new int[0]);
		}
	}

}
