/*
 * A wing-buffet power whose effect lies in its multipliers. Each getter returns a larger value
 * when the inherited supercharged flag is set, and doBuffetPower itself returns at once.
 */
package com.welnefen.ultimate_unicorn.custom;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import net.minecraft.util.text.translation.I18n;

public class PowerWingBuffet extends AbstractPower
{
	
	
	public PowerWingBuffet(boolean superP)
	{
		super(superP);
		name = I18n.func_74838_a("power.powerWingBuffet");
	}
	
	public EntityMagicalHorse.OrderedPower getOrderedPower()
	{
		return EntityMagicalHorse.OrderedPower.POWER_WING_BUFFET;
	}

	public void doBuffetPower(EntityMagicalHorse horse, int buffetCooldownCounter, float accForward, float accSides, float accUp) 
	{
		return;
	}
	
	/**
	 * Strength is scaled by 1.4 normally and 2.0 when supercharged. When supercharged, the forward
	 * size grows slightly less than the side and up sizes, 1.4 against 1.44.
	 */
	public float getBuffetStrengthMultiplier()
	{
		if (supercharged) return 2.0F;
		else return 1.4F;
	}
	
	public float getBuffetForwardSizeMultiplier()
	{
		if (supercharged) return 1.4F;
		else return 1.2F;
	}
	
	public float getBuffetSideSizeMultiplier()
	{
		if (supercharged) return 1.44F;
		else return 1.2F;
	}
	
	public float getBuffetUpSizeMultiplier()
	{
		if (supercharged) return 1.44F;
		else return 1.2F;
	}
	
	

}
