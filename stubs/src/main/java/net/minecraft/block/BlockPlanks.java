// Plain stand-in for Minecraft's BlockPlanks (host): only its wood-type enum, the value of BlockSapling's TYPE.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockPlanks extends Block {
    public BlockPlanks() { super(Material.field_151575_d); }

    public enum EnumType { OAK, SPRUCE, BIRCH, JUNGLE, ACACIA, DARK_OAK }
}
