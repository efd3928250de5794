/*
 * Lays out the slots of the magical horse inventory over a TileEntityMagicalHorseInventory,
 * followed by the player's 36 inventory slots. Tile slots 0–4 are always added. Tile slot 5 is
 * added only when no horse is bound or the horse has wings, and storage slots 6–17 only when no
 * horse is bound or func_190695_dh holds, so container slot numbers shift with the horse. With no
 * horse bound, several slots also accept a matching special item. func_82846_b repeats the same
 * count to tell horse slots from player slots during a shift-click.
 */
package com.welnefen.ultimate_unicorn.blocks;

import com.welnefen.ultimate_unicorn.CommonProxy;
import com.welnefen.ultimate_unicorn.items.ItemHelper;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ContainerMagicalHorseInventory extends Container
{
    protected TileEntityMagicalHorseInventory tileEntity;
	protected final EntityMagicalHorse unicorn;

    public ContainerMagicalHorseInventory(InventoryPlayer playerInventory, TileEntityMagicalHorseInventory tileEntity, EntityMagicalHorse unicorn)
    {
        this.tileEntity = tileEntity;
        this.unicorn = unicorn;

        // Besides the base Slot check, tile slot 0 accepts only Items.field_151141_av.
        func_75146_a(new Slot(tileEntity, 0, 8, 18) //equipment slot
        {
        	public boolean func_75214_a(ItemStack stack)
        	{
        		return super.func_75214_a(stack) && stack.func_77973_b() == Items.field_151141_av;
        	}
        });

        func_75146_a(new Slot(tileEntity, 1, 8, 36) //armor slot
        {
        	public boolean func_75214_a(ItemStack stack)
        	{
        		// A null unicorn means no horse is bound. This slot then also accepts
        		// destrierHide; with a horse bound, only horse armor fits.
        		if (null != unicorn)
        		{
        			return super.func_75214_a(stack) && ItemHelper.isHorseArmor(stack.func_77973_b());
        		}
        		else
        		{
        			return super.func_75214_a(stack) && (ItemHelper.isHorseArmor(stack.func_77973_b()) ||
        					             				 stack.func_77973_b() == CommonProxy.destrierHide);
        		}
        	}
        });

        func_75146_a(new Slot(tileEntity, 2, 8, 54) //shoes slot
    	{
        	public boolean func_75214_a(ItemStack stack)
        	{
        		// Same pattern as the armor slot: horseshoes, plus nightmareHoof when no horse is
        		// bound.
        		if (null != unicorn)
        		{
        			return super.func_75214_a(stack) && ItemHelper.isHorseshoes(stack.func_77973_b());
        		}
        		else
        		{
        			return super.func_75214_a(stack) && (ItemHelper.isHorseshoes(stack.func_77973_b()) ||
	              								      	 stack.func_77973_b() == CommonProxy.nightmareHoof);
        		}
        	}
    	});

        func_75146_a(new Slot(tileEntity, 3, 80, 18) //helm slot
    	{
        	public boolean func_75214_a(ItemStack stack)
        	{
        		if (null != unicorn)
        		{
        			// Same pattern again: horse helms, plus unicornHorn when no horse is bound.
        			return super.func_75214_a(stack) && ItemHelper.isHorseHelm(stack.func_77973_b());
        		}
        		else
        		{
        			return super.func_75214_a(stack) && (ItemHelper.isHorseHelm(stack.func_77973_b()) ||
	              								      	 stack.func_77973_b() == CommonProxy.unicornHorn);
        		}
        	}
    	});

        // Kept so the gem slot below can read container slot 3, which is always tile slot 3
        // because the first four slots are added unconditionally.
        final ContainerMagicalHorseInventory container = this;

        func_75146_a(new Slot(tileEntity, 4, 80, 36) //gem1 slot or alicorn equip slot
    	{
        	public boolean func_75214_a(ItemStack stack)
        	{
        		// Accepts any stack when the helm slot holds a slotted helm or no horse is bound.
        		// Otherwise it accepts only when the horse has a horn and canGoOnHorn allows the
        		// item. Unlike the other slots, it skips the base Slot check.
        		return (container.func_75139_a(3).func_75216_d() && //helm slot has an item
        				ItemHelper.isSlottedHelm(container.func_75139_a(3).func_75211_c().func_77973_b())) || //helm slot has a slotted helm
        			   (null == unicorn || (unicorn.hasHorn() && ItemHelper.canGoOnHorn(stack.func_77973_b())));
        	}
    	});

        // For a wingless horse this slot is left out, so every later container slot moves down by
        // one; func_82846_b subtracts the same 1.
        if (null == unicorn || unicorn.hasWings())
        {
	        func_75146_a(new Slot(tileEntity, 5, 80, 54) //gem2 slot or wing slot
	    	{
	        	public boolean func_75214_a(ItemStack stack)
	        	{
	        		if (null != unicorn)
	        		{
	        			return super.func_75214_a(stack) && ItemHelper.isWingTips(stack.func_77973_b());
	        		}
	        		else
	        		{
	        			return super.func_75214_a(stack) && (ItemHelper.isWingTips(stack.func_77973_b()) ||
		              								     	 stack.func_77973_b() == CommonProxy.pegasusFeather);
	        		}
	        	}

	        	@SideOnly(Side.CLIENT)
	        	public boolean canBeHovered()
	        	{
	        		// Returns the same condition that decided whether this slot was added.
	        		return null == unicorn || unicorn.hasWings();
	        	}
	        });
        }

        if (null == unicorn || unicorn.func_190695_dh())
        {
	        for (int i = 0; i < 3; ++i)
	        {
	        	for (int j = 0; j < 4; ++j)
	        	{
	        		// Tile indices 6–17 form a 4-wide, 3-tall grid; for example i = 1, j = 2 gives
	        		// tile index 12 at x 134, y 36.
	        		func_75146_a(new Slot(tileEntity, 6 + j + i * 4, 98 + j * 18, 18 + i * 18));
	        	}
	        }
        }

        // Without a player inventory, the container holds only the horse slots.
        if (null != playerInventory)
        {
        	bindPlayerInventory(playerInventory);
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player)
    {
        return this.tileEntity.isUseableByPlayer(player);
    }

    protected void bindPlayerInventory(InventoryPlayer playerInventory)
    {
        // Adds the player's inventory indices 9–35 in three rows of nine, then the hotbar indices
        // 0–8 in one row at y 142: 36 slots in all, in that order.
        for (int i = 0; i < 3; ++i)
        {
            for (int j = 0; j < 9; ++j)
            {
            	func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        for (int i = 0; i < 9; ++i)
        {
        	func_75146_a(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }

    /**
     * Called to transfer a stack from one inventory to the other eg. when shift clicking.
     */
    public ItemStack func_82846_b(EntityPlayer player, int slotNumber)
    {
        // Returns a copy of the original stack when something moved, or the empty stack to stop
        // the shift-click loop.
        ItemStack stackCopy = ItemStack.field_190927_a;
        Slot slotObject = this.field_75151_b.get(slotNumber);

        //only act if the slot exists and holds a stack
        if (slotObject != null && slotObject.func_75216_d())
        {
            ItemStack stackInSlot = slotObject.func_75211_c();
            stackCopy = stackInSlot.func_77946_l();
            // inventorySize becomes the number of horse slots in the container. For example, if
            // func_70302_i_ gives 18 and the horse has storage but no wings, it is 17, so
            // container slots 0–16 belong to the horse and 17–52 to the player.
            int inventorySize = tileEntity.func_70302_i_();
            if (null != unicorn)
            {
            	if (!unicorn.func_190695_dh())
        		{
        			inventorySize -= 12;
        		}
            	if (!unicorn.hasWings())
        		{
        			inventorySize -= 1;
        		}
            }
            //merges the item into player inventory since its in the tileEntity
            if (slotNumber < inventorySize)
            {
                // A stack from a horse slot is merged into the 36 player slots that follow. If
                // func_75135_a moves nothing, empty is returned.
                if (!this.func_75135_a(stackInSlot, inventorySize, 36 + inventorySize, true))
                {
                    return ItemStack.field_190927_a;
                }
            }
            //places it into the tileEntity if possible since its in the player inventory
            else if (!this.func_75135_a(stackInSlot, 0, inventorySize, false))
            {
                return ItemStack.field_190927_a;
            }

            // A stack that moved completely has count 0 and the slot is cleared; otherwise the
            // slot's func_75218_e is called.
            if (stackInSlot.func_190916_E() == 0)
            {
                slotObject.func_75215_d(ItemStack.field_190927_a);
            }
            else
            {
                slotObject.func_75218_e();
            }

            // If the count is unchanged, nothing moved and empty is returned.
            if (stackInSlot.func_190916_E() == stackCopy.func_190916_E())
            {
                return ItemStack.field_190927_a;
            }

            // This is reached only after part or all of the stack has moved, and it is passed the
            // stack left in the slot.
            slotObject.func_190901_a(player, stackInSlot);
        }

        return stackCopy;
    }
}
