// Plain stand-in for Minecraft's BlockBush (host), written from the mod's calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockBush extends Block {
    public BlockBush() { this(Material.field_151585_k); }
    protected BlockBush(Material material) { super(material); }

    /* canBlockStay: grows on grass or dirt */
    public boolean func_180671_f(World world, BlockPos pos, IBlockState state) {
        Block below = world.func_180495_p(pos.func_177977_b()).func_177230_c();
        // Farmland also counts in the game, but not here.
        return below == Blocks.field_150349_c || below == Blocks.field_150346_d;
    }
}
