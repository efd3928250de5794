// Plain stand-in for Minecraft's ItemBlock (host), written from the mod's calls.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {
    protected final Block field_150939_a; // block

    /** Also makes Item.func_150898_a(block) return this item. */
    public ItemBlock(Block block) {
        this.field_150939_a = block;
        BLOCK_TO_ITEM.put(block, this);
    }

    /* getBlock */ public Block func_179223_d() { return field_150939_a; }
}
