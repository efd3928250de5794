// Plain stand-in for Minecraft's Biome (host): a named biome.
package net.minecraft.world.biome;

import java.util.Random;
import net.minecraft.block.BlockFlower;
import net.minecraft.util.math.BlockPos;

public class Biome {
    /* stand-in internal: the biome's name and rainfall (above 0.85 counts as high humidity) */
    public final String name;
    public float rainfall = 0.5F;
    public Biome(String name) { this.name = name; }
    /* pickRandomFlower: dandelion two times in three, else poppy */
    public BlockFlower.EnumFlowerType func_180623_a(Random rand, BlockPos pos) {
        return rand.nextInt(3) > 0 ? BlockFlower.EnumFlowerType.DANDELION : BlockFlower.EnumFlowerType.POPPY;
    }
    @Override public String toString() { return "Biome{" + name + "}"; }
}
