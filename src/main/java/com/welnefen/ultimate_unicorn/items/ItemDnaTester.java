package com.welnefen.ultimate_unicorn.items;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentString;

/**
 * Used on a magical horse, tells the player the horse's two DNA numbers, in the form the
 * changeHorse command takes them.
 */
public class ItemDnaTester extends Item
{
	public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target, EnumHand hand)
	{
		// Other entities are not handled, so the interaction falls through to the default.
		if (!(target instanceof EntityMagicalHorse))
		{
			return false;
		}
		EntityMagicalHorse horse = (EntityMagicalHorse) target;
		// Only the server sends the message. The client still returns true, so the use counts as
		// handled on both sides.
		if (!player.field_70170_p.field_72995_K)
		{
			player.func_145747_a(new TextComponentString("DNA: " + horse.getDna1() + " " + horse.getDna2()));
		}
		return true;
	}
}
