package com.welnefen.ultimate_unicorn.items;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;

/**
 * Horseshoes add kick damage and knockback. Freezing shoes turn still water under the horse into
 * ice, gentling shoes calm the horse's fire, and power shoes enable the horseshoe power.
 */
public class ItemHorseshoes extends Item
{
	/**
	 * The defaults add nothing: no extra damage or knockback, no freezing, gentling or power.
	 */
	protected float damageModifier = 0.0f;
	protected float kickKnockbackModifier = 0.0f;
	protected boolean freezing = false;
	protected boolean gentling = false;
	protected boolean hasPower = false;

	/**
	 * The setters return this, so shoes can be configured in one chained expression.
	 */
	public ItemHorseshoes setDamageModifier(float damageModifier)
	{
		this.damageModifier = damageModifier;
		return this;
	}

	public ItemHorseshoes setKickKnockbackModifier(float kickKnockbackModifier)
	{
		this.kickKnockbackModifier = kickKnockbackModifier;
		return this;
	}

	public ItemHorseshoes setFreezing(boolean freezing)
	{
		this.freezing = freezing;
		return this;
	}

	public ItemHorseshoes setGentling(boolean gentling)
	{
		this.gentling = gentling;
		return this;
	}

	public ItemHorseshoes setHasPower(boolean hasPower)
	{
		this.hasPower = hasPower;
		return this;
	}

	public float getDamageModifier()
	{
		return damageModifier;
	}

	public float getKickKnockbackModifier()
	{
		return kickKnockbackModifier;
	}

	public boolean hasPower()
	{
		return hasPower;
	}

	public boolean isGentling()
	{
		return gentling;
	}

	/** Called each tick on both sides; only freezing shoes on the server change the world. */
	public void doEffect(EntityMagicalHorse horse)
	{
		if (!freezing || horse.field_70170_p.field_72995_K)
		{
			return;
		}
		// This is the block directly under the horse's position.
		BlockPos below = horse.func_180425_c().func_177977_b();
		// Only the block compared here turns to ice. Since this runs each tick, ice follows the
		// horse as it moves over water.
		if (horse.field_70170_p.func_180495_p(below).func_177230_c() == Blocks.field_150355_j)
		{
			horse.field_70170_p.func_175656_a(below, Blocks.field_150432_aD.func_176223_P());
		}
	}
}
