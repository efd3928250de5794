// Plain stand-in for Minecraft's BiomeProviderSingle (host): one biome everywhere.
package net.minecraft.world.biome;

import net.minecraft.util.math.BlockPos;

public class BiomeProviderSingle extends BiomeProvider {
    private final Biome biome;
    public BiomeProviderSingle(Biome biome) { this.biome = biome; }
    @Override public Biome biomeAt(BlockPos pos) { return biome; }
}
