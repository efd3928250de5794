package com.welnefen.ultimate_unicorn.custom;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.projectile.EntityThrownItem;

import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;

/**
 * On a horn click, throws the item on the horn along the horse's look; then waits for the power
 * cooldown.
 */
public class HornOfThrowing extends AbstractPower
{
	public HornOfThrowing(boolean superP)
	{
		super(superP);
		name = I18n.func_74838_a("power.hornOfThrowing");
	}

	public EntityMagicalHorse.OrderedPower getOrderedPower()
	{
		return EntityMagicalHorse.OrderedPower.HORN_OF_THROWING;
	}

	public void doHornPowerOnClick(EntityMagicalHorse horse, Counter counter)
	{
		// The horse counts a started counter up to 400 and back to 0.
		if (counter.value != 0) return;

		ItemStack stack = horse.getCurrentEquippedHornSlotItem();
		// With nothing on the horn, nothing is thrown and the cooldown does not start.
		if (stack.func_190926_b()) return;

		// A supercharged throw flies faster and so hits harder.
		EntityThrownItem thrown = new EntityThrownItem(horse.field_70170_p, horse, stack.func_77946_l(), supercharged ? 2.5F : 1.5F);
		// The projectile holds a copy, so destroying the equipped item leaves the thrown one
		// intact.
		horse.destroyCurrentHornEquippedItem();
		horse.field_70170_p.func_72838_d(thrown);
		// Starting the counter begins the cooldown, and no throw happens until it is back at 0.
		counter.value = 1;
	}
}
