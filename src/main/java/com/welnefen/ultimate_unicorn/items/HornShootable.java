package com.welnefen.ultimate_unicorn.items;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * An item a magical horse can fire from its horn slot: at a spot while ridden, or at a target.
 */
public interface HornShootable
{
	/**
	 * The shooter may be a magical horse or any other living entity.
	 */
	void shoot(ItemStack stack, World worldIn, EntityLivingBase shooter, BlockPos targetPos);

	void shootTargetEntity(ItemStack stack, World worldIn, EntityLivingBase shooter, EntityLivingBase target);
}
