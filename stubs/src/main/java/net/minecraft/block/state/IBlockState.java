// Plain stand-in for Minecraft's IBlockState (host), written from the mod's calls.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IBlockState {
    /* getBlock */ Block func_177230_c();
    /* getValue */ <T extends Comparable<T>> T func_177229_b(IProperty<T> property);
    /* withProperty */ <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);
    /* getMaterial */ Material func_185904_a();
    /* getBlockHardness */ float func_185887_b(World world, BlockPos pos);
}
