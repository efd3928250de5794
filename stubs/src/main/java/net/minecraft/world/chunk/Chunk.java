// Plain stand-in for Minecraft's Chunk (host): a 16x16 column view over its world's blocks.
package net.minecraft.world.chunk;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Chunk {
    private final World world;
    private final int cx, cz;
    public Chunk(World world, int x, int z) { this.world = world; cx = x; cz = z; }
    /* isLoaded: every chunk of the stand-in world is loaded */
    public boolean func_177410_o() { return true; }
    /* getBlockState */ public IBlockState func_177435_g(BlockPos pos) { return world.func_180495_p(pos); }
    /* getTopFilledSegment: base y of the highest 16-high section holding a non-air block, 0 when none */
    public int func_76625_h() {
        int top = -1;
        for (BlockPos p : world.blockPositions())
            if (p.func_177958_n() >> 4 == cx && p.func_177952_p() >> 4 == cz) top = Math.max(top, p.func_177956_o());
        return top < 0 ? 0 : top >> 4 << 4;
    }
}
