// Plain stand-in for Minecraft's BlockSapling (host), written from the mod's calls.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;

public class BlockSapling extends BlockBush {
    /* TYPE */ public static final PropertyEnum<BlockPlanks.EnumType> field_176480_a = PropertyEnum.func_177709_a("type", BlockPlanks.EnumType.class);

    public BlockSapling() {}

    /**
     * Minecraft's sapling also lists a STAGE property; this stub lists only TYPE.
     */
    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176480_a); }
}
