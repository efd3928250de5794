package com.welnefen.ultimate_unicorn.blocks;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;

/**
 * The magical horse's inventory, also the oracle block's tile entity. Slots: 0 saddle, 1 armour,
 * 2 horseshoes, 3 helm, 4 horn item, 5 wing tips, 6-17 chest. Every change is passed on to the
 * horses that use it.
 */
public class TileEntityMagicalHorseInventory extends TileEntity implements IInventory
{
	protected final ItemStack[] inventory = new ItemStack[18];
	protected final List<EntityMagicalHorse> associatedEntities = new ArrayList<EntityMagicalHorse>();

	public TileEntityMagicalHorseInventory()
	{
		// Slots start as the empty stack, never null, because writeSlots calls a method on every
		// element.
		Arrays.fill(inventory, ItemStack.field_190927_a);
	}

	public void addAssociatedEntity(EntityMagicalHorse horse)
	{
		// Each horse is kept once, so it gets one notification per change.
		if (!associatedEntities.contains(horse)) associatedEntities.add(horse);
	}

	public void removeAssociatedEntity(EntityMagicalHorse horse)
	{
		associatedEntities.remove(horse);
	}

	public int func_70302_i_()
	{
		return inventory.length;
	}

	public ItemStack func_70301_a(int slot)
	{
		return inventory[slot];
	}

	/** A null stack empties the slot. */
	public void func_70299_a(int slot, ItemStack stack)
	{
		inventory[slot] = null == stack ? ItemStack.field_190927_a : stack;
		this.func_70296_d();
	}

	public void func_70296_d()
	{
		super.func_70296_d();
		// A copy is iterated so that a horse can add or remove itself from onInventoryChanged
		// without a ConcurrentModificationException.
		for (EntityMagicalHorse horse : new ArrayList<EntityMagicalHorse>(associatedEntities))
		{
			horse.onInventoryChanged();
		}
	}

	/** A horse's inventory has no world; a block's is usable within 8 blocks. */
	public boolean isUseableByPlayer(EntityPlayer player)
	{
		return null == this.field_145850_b || (this.field_145850_b.func_175625_s(this.field_174879_c) == this
				&& player.func_70092_e(this.field_174879_c.func_177958_n() + 0.5D, this.field_174879_c.func_177956_o() + 0.5D, this.field_174879_c.func_177952_p() + 0.5D) <= 64.0D);
	}

	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		readSlots(compound, inventory);
	}

	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		writeSlots(compound, inventory);
		return compound;
	}

	/** Saves the non-empty slots as an "Items" list of stacks tagged with their "Slot". */
	static void writeSlots(NBTTagCompound compound, ItemStack[] slots)
	{
		NBTTagList list = new NBTTagList();
		for (int i = 0; i < slots.length; ++i)
		{
			// Empty slots are not written. readSlots clears every slot first, so a slot missing
			// from the list loads empty.
			if (!slots[i].func_190926_b())
			{
				NBTTagCompound slotTag = new NBTTagCompound();
				// The index is stored as a byte and read back unsigned with & 255, so slot numbers
				// up to 255 round-trip.
				slotTag.func_74774_a("Slot", (byte) i);
				slots[i].func_77955_b(slotTag);
				list.func_74742_a(slotTag);
			}
		}
		compound.func_74782_a("Items", list);
	}

	static void readSlots(NBTTagCompound compound, ItemStack[] slots)
	{
		Arrays.fill(slots, ItemStack.field_190927_a);
		// 10 is the compound tag type, so list entries of any other type are ignored.
		NBTTagList list = compound.func_150295_c("Items", 10);
		for (int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound slotTag = list.func_150305_b(i);
			int slot = slotTag.func_74771_c("Slot") & 255;
			// Slots past this array's length are dropped, so a list written from a larger array
			// still loads.
			if (slot < slots.length) slots[slot] = new ItemStack(slotTag);
		}
	}
}
