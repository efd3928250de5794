// Plain stand-in for Minecraft's BiomeProvider (host): plains everywhere unless a subclass says otherwise.
package net.minecraft.world.biome;

import net.minecraft.init.Biomes;
import net.minecraft.util.math.BlockPos;

public class BiomeProvider {
    /* stand-in internal: the biome at a position */
    public Biome biomeAt(BlockPos pos) { return Biomes.field_76772_c; }
}
