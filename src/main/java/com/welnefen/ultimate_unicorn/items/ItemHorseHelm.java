package com.welnefen.ultimate_unicorn.items;

import net.minecraft.item.Item;

/**
 * A helm for a magical horse. It multiplies the horn's stab damage; a slotted helm also takes an
 * item in the horn slot that the horse can shoot.
 */
public class ItemHorseHelm extends Item
{
	/**
	 * A multiplier of 1.0 leaves the stab damage unchanged.
	 */
	protected float damageMultiplier = 1.0f;
	protected boolean slotted = false;

	public ItemHorseHelm(ToolMaterial material)
	{
	}

	/**
	 * The setters return this, so a helm can be configured in one chained expression.
	 */
	public ItemHorseHelm setSlotted(boolean slotted)
	{
		this.slotted = slotted;
		return this;
	}

	public ItemHorseHelm setDamageMultiplier(float damageMultiplier)
	{
		this.damageMultiplier = damageMultiplier;
		return this;
	}

	public float damageMultipler()
	{
		return damageMultiplier;
	}

	public boolean isSlotted()
	{
		return slotted;
	}
}
