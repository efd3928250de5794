/*
 * Fires a beam from a magical horse's horn when field_72995_K is false. doHornPower collects
 * entities in a box stretched along the look and sorts them nearest first with Sorter. It skips
 * the rider and anything off the beam line, then acts on the first living entity left. Monsters
 * take damage and a push, and other living entities get a random effect from goodEffects.
 * doHornPower returns false on every path.
 */
package com.welnefen.ultimate_unicorn.custom;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.monster.IMob;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

public class RainbowBeam extends AbstractPower
{
	public final int[] goodEffects = new int[]{1,3,5,6,8,10,11,12,13,16};
	
	
	
	public RainbowBeam(boolean superP)
	{
		super(superP);
		name = I18n.func_74838_a("power.rainbowBeam");
	}
	
	public EntityMagicalHorse.OrderedPower getOrderedPower()
	{
		return EntityMagicalHorse.OrderedPower.RAINBOW_BEAM;
	}

	@Override
	public boolean doHornPower(EntityMagicalHorse shooter) 
	{
		World worldIn = shooter.field_70170_p;
		
		if (!worldIn.field_72995_K)
		{
			Vec3d lookVec = shooter.getLevelLook(1.0F);
			
			RainbowBeam.Sorter theNearestTargetSorter = new RainbowBeam.Sorter(shooter);
			
			// The box is stretched by 60 times the look's X and Z but only by the raw Y component.
			// The beam therefore reaches far horizontally but barely vertically.
			List list = worldIn.func_72839_b(shooter, shooter.func_174813_aQ().func_72321_a(lookVec.field_72450_a*60d, lookVec.field_72448_b, lookVec.field_72449_c*60d));
			
			Collections.sort(list, theNearestTargetSorter);
			
			for (Object obj : list)
			{
				if (obj == shooter.func_184179_bs()) continue;
				
				if (obj instanceof Entity)
				{
					Entity e = (Entity)obj;
					Vec3d objPosVec = new Vec3d(e.field_70165_t, e.field_70163_u, e.field_70161_v);
					Vec3d shooterPosVec = new Vec3d(shooter.field_70165_t, shooter.field_70163_u, shooter.field_70161_v);
					
					Vec3d objVec = objPosVec.func_178788_d(shooterPosVec);
					// The cross product of the look with the unit direction to the target grows as
					// the target moves off the look line. It is 0 for a target dead ahead.
					double crossLen = lookVec.func_72431_c(objVec.func_72432_b()).func_72433_c();
					
					// Targets within 7 blocks pass up to a cross length of 0.15, farther ones only
					// up to 0.07, so the beam narrows with range.
					double dist = objVec.func_72433_c();

					// skip targets that lie too far off the look direction
					if ((dist > 7d && crossLen > 0.07) || crossLen > 0.15) continue;
				}
				
				if (obj instanceof EntityLiving)
				{
					// Only the first living entity that passes the line test is handled. Two times
					// in three nothing happens and the method stops; otherwise it stops after one
					// hit or one effect.
					if (shooter.field_70170_p.field_73012_v.nextInt(3) != 0) return false;
					
					EntityLiving el = (EntityLiving) obj;
					
					
					
					if (el instanceof IMob)
					{
						boolean hit = el.func_70097_a(DamageSource.func_76358_a(shooter), 3.5F);
						
						if (hit)
						{
							el.func_70024_g(lookVec.field_72450_a, 0.3, lookVec.field_72449_c);
						}
					}
					else
					{
						// The effect lasts 100 ticks at amplifier 1, drawn uniformly from the ten
						// ids in goodEffects.
						int effect = this.goodEffects[worldIn.field_73012_v.nextInt(this.goodEffects.length)];
						el.func_70690_d(new PotionEffect(Potion.func_188412_a(effect), 100, 1, true, true));
					}
					
					return false;
				}
			}
			
		}
		
		return false;
	}
	
	/**
	 * Orders entities by func_70068_e measured from the stored entity, smaller first. Ties return
	 * 0, so equal entries keep their list order under Collections.sort.
	 */
	public static class Sorter implements Comparator<Entity>
	    {
	        private final Entity theEntity;
	        private static final String __OBFID = "CL_00001622";

	        public Sorter(Entity entity)
	        {
	            this.theEntity = entity;
	        }

	        public int compare(Entity first, Entity second)
	        {
	            double firstDistSq = this.theEntity.func_70068_e(first);
	            double secondDistSq = this.theEntity.func_70068_e(second);
	            return firstDistSq < secondDistSq ? -1 : (firstDistSq > secondDistSq ? 1 : 0);
	        }
	    }

}
