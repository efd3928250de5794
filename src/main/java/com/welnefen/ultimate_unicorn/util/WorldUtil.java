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
        BlockPos candidatePos;
        BlockPos belowPos;

        // Scanning starts 16 above the chunk's top filled section so the top block of that section
        // is checked too.
        for (candidatePos = new BlockPos(pos.func_177958_n(), chunk.func_76625_h() + 16, pos.func_177952_p()); candidatePos.func_177956_o() >= 0; candidatePos = belowPos)
        {
            belowPos = candidatePos.func_177977_b();
            IBlockState bs = chunk.func_177435_g(belowPos);

            if (bs.func_185904_a().func_76230_c() || bs.func_185904_a() instanceof MaterialLiquid)
            {
                // On a hit, candidatePos is the air cell above the found block.
                break;
            }
        }

        // If nothing matches, the loop ends with candidatePos at y -1.
        return candidatePos;
    }
}
