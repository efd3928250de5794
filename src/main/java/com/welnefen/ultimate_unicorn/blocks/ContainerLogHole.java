/*
 * Builds the slot layout for the log hole screen: first the 3×3 log slots, then the 27 slots of
 * the player's main inventory, then the 9 hotbar slots. Container slot numbers are therefore 0 to
 * 8 for the log and 9 to 44 for the player. Shift-clicking moves a stack between these two ranges.
 */
package com.welnefen.ultimate_unicorn.blocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerLogHole extends Container
{
    protected TileEntityLogHole tileEntity;

    public ContainerLogHole(InventoryPlayer playerInventory, TileEntityLogHole tileEntity)
    {
        this.tileEntity = tileEntity;

        for (int i = 0; i < 3; ++i)
        {
            for (int j = 0; j < 3; ++j)
            {
                // Log slot j + 3i is drawn at x = 62 + 18j, y = 17 + 18i; for example, i = 1 and j
                // = 2 give slot 5 at (98, 35).
                func_75146_a(new Slot(tileEntity, j + i * 3, 62 + j * 18, 17 + i * 18));
            }
        }

        for (int i = 0; i < 3; ++i)
        {
            for (int j = 0; j < 9; ++j)
            {
                // The inventory index starts at 9 because indices 0 to 8 of the player inventory
                // are the hotbar; i = 0 and j = 0 give index 9 at (8, 84).
                func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        for (int i = 0; i < 9; ++i)
        {
            func_75146_a(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player)
    {
        // Whether the screen may stay open is decided by the tile entity.
        return this.tileEntity.isUseableByPlayer(player);
    }

    /**
     * Shift-click: the log's slots go to the player's inventory, the player's to the log.
     */
    public ItemStack func_82846_b(EntityPlayer player, int slotNumber)
    {
        Slot slotObject = this.field_75151_b.get(slotNumber);

        if (slotObject == null || !slotObject.func_75216_d())
        {
            return ItemStack.field_190927_a;
        }

        ItemStack stackInSlot = slotObject.func_75211_c();
        ItemStack stackCopy = stackInSlot.func_77946_l();
        int size = tileEntity.func_70302_i_();
        // With size 9, a log slot merges into container slots 9 to 44, filling from the hotbar end
        // first (reverse = true). A player slot merges into log slots 0 to 8, filling from the
        // first slot.
        boolean moved = slotNumber < size ? this.func_75135_a(stackInSlot, size, size + 36, true) : this.func_75135_a(stackInSlot, 0, size, false);

        if (!moved)
        {
            return ItemStack.field_190927_a;
        }

        // When the merge used up the whole stack the slot is emptied; otherwise the slot is told
        // its contents changed. An empty result means nothing was moved.
        if (stackInSlot.func_190926_b())
        {
            slotObject.func_75215_d(ItemStack.field_190927_a);
        }
        else
        {
            slotObject.func_75218_e();
        }

        return stackCopy;
    }
}
