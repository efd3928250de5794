package com.welnefen.ultimate_unicorn.items;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * What kind of horse equipment an item is, and how a shot wears an item.
 */
public class ItemHelper
{
	public static boolean isHorseArmor(Item item)
	{
		// Armour is decided by the horse's armorMap keys, not by the item's class.
		return EntityMagicalHorse.armorMap.containsKey(item);
	}

	public static boolean isHorseshoes(Item item)
	{
		return item instanceof ItemHorseshoes;
	}

	public static boolean isHorseHelm(Item item)
	{
		return item instanceof ItemHorseHelm;
	}

	public static boolean isSlottedHelm(Item item)
	{
		// A slotted helm needs to be a helm and to have its slotted flag set.
		return item instanceof ItemHorseHelm && ((ItemHorseHelm) item).isSlotted();
	}

	/** Any item can be carried on a horn. */
	public static boolean canGoOnHorn(Item item)
	{
		return null != item;
	}

	public static boolean isWingTips(Item item)
	{
		return item instanceof ItemWingTips;
	}

	public static boolean isSaddle(Item item)
	{
		// Only this one item counts as a saddle.
		return item == Items.field_151141_av;
	}

	public static boolean isLance(Item item)
	{
		return item instanceof ItemLance;
	}

	/**
	 * A horse only adds the damage: it removes the spent item from its horn slot itself. Anyone
	 * else damages the stack as usual, which breaks it when worn out.
	 */
	public static void horseDamageItem(ItemStack stack, int damage, EntityLivingBase shooter)
	{
		if (shooter instanceof EntityMagicalHorse)
		{
			stack.func_77964_b(stack.func_77952_i() + damage);
		}
		else
		{
			stack.func_77972_a(damage, shooter);
		}
	}
}
