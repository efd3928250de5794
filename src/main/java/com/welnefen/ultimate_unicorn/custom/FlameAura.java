package com.welnefen.ultimate_unicorn.custom;

import com.welnefen.ultimate_unicorn.items.ItemHorseshoes;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

/**
 * Sets fire to everything close around the horse, except the horse and its rider.
 */
public class FlameAura extends AbstractPower
{
	public FlameAura(boolean superP)
	{
		super(superP);
		name = I18n.func_74838_a("power.flameAura");
	}

	public EntityMagicalHorse.OrderedPower getOrderedPower()
	{
		return EntityMagicalHorse.OrderedPower.FLAME_AURA;
	}

	public void doAuraPower(EntityMagicalHorse horse, int auraCounter)
	{
		// Only the server sets entities on fire.
		if (horse.field_70170_p.field_72995_K) return;

		// Slot 2 holds horseshoes. The cast below assumes any item there is an ItemHorseshoes.
		ItemStack horseshoesStack = horse.horseInventory.func_70301_a(2);

		if (!horseshoesStack.func_190926_b())
		{
			ItemHorseshoes horseshoesItem = (ItemHorseshoes) horseshoesStack.func_77973_b();

			/*
			 * If in Gentling form, no power is available!
			 */
			if (horseshoesItem.isGentling()) return;
		}

		// The horse's box grows by these amounts on each side. Supercharged, it reaches further,
		// burns longer and fires more often.
		double auraWidth = 1.1;
		double auraHeight = 1.4;
		int fireTimeInSeconds = 2;
		int activationPeriod = 40;

		if (supercharged)
		{
			auraWidth = 1.6;
			auraHeight = 2.1;
			fireTimeInSeconds = 5;
			activationPeriod = 30;
		}

		// The horse calls aura powers every tenth tick; this one fires once per period.
		if (auraCounter % activationPeriod != 0) return;

		for (Object e : horse.field_70170_p.func_72872_a(Entity.class, horse.func_174813_aQ().func_72314_b(auraWidth, auraHeight, auraWidth)))
		{
			if (e == horse || e == horse.func_184179_bs()) continue;
			((Entity) e).func_70015_d(fireTimeInSeconds);
		}
	}
}
