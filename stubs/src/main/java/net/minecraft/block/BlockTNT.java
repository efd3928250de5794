// Plain stand-in for Minecraft's BlockTNT (host), written from the mod's calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockTNT extends Block {
    /* EXPLODE */ public static final PropertyBool field_176246_a = PropertyBool.func_177716_a("explode");

    public BlockTNT() { super(Material.field_151590_u); }

    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176246_a); }

    /* onBlockDestroyedByPlayer: a state marked to explode blows up (strength 4) on the server */
    public void func_176206_d(World world, BlockPos pos, IBlockState state) {
        // Minecraft spawns a primed TNT entity with a fuse; this stub explodes at once.
        if (!world.field_72995_K && state.func_177229_b(field_176246_a))
            world.func_72885_a(null, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, 4.0F, false, true);
    }
}
