package com.welnefen.ultimate_unicorn.util;

import net.minecraft.block.material.MaterialLiquid;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

public class WorldUtil {
	
	// return the position just above the topmost block that
	// blocks movement or is liquid
	public static BlockPos getTopSolidOrLiquidBlock(BlockPos pos, World worldIn)
    {
        Chunk chunk = worldIn.func_175726_f(pos);
        BlockPos blockpos1;
        BlockPos blockpos2;

        // Scanning starts 16 above the chunk's top filled section so the top block of that section
        // is checked too.
        for (blockpos1 = new BlockPos(pos.func_177958_n(), chunk.func_76625_h() + 16, pos.func_177952_p()); blockpos1.func_177956_o() >= 0; blockpos1 = blockpos2)
        {
            blockpos2 = blockpos1.func_177977_b();
            IBlockState bs = chunk.func_177435_g(blockpos2);

            if (bs.func_185904_a().func_76230_c() || bs.func_185904_a() instanceof MaterialLiquid)
            {
                // On a hit, blockpos1 is the air cell above the found block.
                break;
            }
        }

        // If nothing matches, the loop ends with blockpos1 at y -1.
        return blockpos1;
    }
}
