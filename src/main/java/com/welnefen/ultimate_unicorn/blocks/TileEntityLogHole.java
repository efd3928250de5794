/*
 * Stores nine item slots for a block and saves them as NBT through the horse inventory's shared
 * slot helpers, so both use the same format. Setting a slot marks the tile changed.
 */
package com.welnefen.ultimate_unicorn.blocks;

import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * The log hole's nine storage slots, saved with the block.
 */
public class TileEntityLogHole extends TileEntity implements IInventory
{
	protected final ItemStack[] inventory = new ItemStack[9];

	public TileEntityLogHole()
	{
		// Slots hold empty stacks, never null, because the shared write helper checks every slot
		// for emptiness.
		Arrays.fill(inventory, ItemStack.field_190927_a);
	}

	public int func_70302_i_()
	{
		return inventory.length;
	}

	public ItemStack func_70301_a(int slot)
	{
		return inventory[slot];
	}

	public void func_70299_a(int slot, ItemStack stack)
	{
		inventory[slot] = null == stack ? ItemStack.field_190927_a : stack;
		this.func_70296_d();
	}

	public boolean isUseableByPlayer(EntityPlayer player)
	{
		// Requires that this is still the tile at its position and that the player is within 8
		// blocks of its centre; 64 is that distance squared.
		return this.field_145850_b.func_175625_s(this.field_174879_c) == this
				&& player.func_70092_e(this.field_174879_c.func_177958_n() + 0.5D, this.field_174879_c.func_177956_o() + 0.5D, this.field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
	}

	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		TileEntityMagicalHorseInventory.readSlots(compound, inventory);
	}

	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		TileEntityMagicalHorseInventory.writeSlots(compound, inventory);
		return compound;
	}
}
