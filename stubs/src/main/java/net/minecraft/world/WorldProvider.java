// Plain stand-in for Minecraft's WorldProvider (host): a dimension's settings, with the hooks MyWorldProvider overrides.
package net.minecraft.world;

import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.gen.IChunkGenerator;

/**
 * createChunkGenerator gives null here, while Minecraft's gives the world type's generator.
 */
public class WorldProvider {
    /* world */ protected World field_76579_a;
    /* biomeProvider */ protected BiomeProvider field_76578_c = new BiomeProvider();
    /* hasSkyLight */ protected boolean field_191067_f = true;

    /* stand-in internal: binds the provider to its world */
    public void setWorld(World w) { field_76579_a = w; }
    /* stand-in internal: the biome source World.getBiome reads */
    public BiomeProvider biomeProvider() { return field_76578_c; }
    /* hasSkyLight */ public boolean func_191066_m() { return field_191067_f; }
    /* getSeed (Forge) */ public long getSeed() { return field_76579_a == null ? 0L : field_76579_a.func_72905_C(); }
    /* getDimensionType */ public DimensionType func_186058_p() { return DimensionType.OVERWORLD; }
    /* createChunkGenerator */ public IChunkGenerator func_186060_c() { return null; }
    /* getAverageGroundLevel */ public int func_76557_i() { return 64; }
    /* getFogColor */ public Vec3d func_76562_b(float celestialAngle, float partialTicks) { return new Vec3d(0.75, 0.85, 1.0); }
    /* canRespawnHere */ public boolean func_76567_e() { return true; }
    /* doesXZShowFog */ public boolean func_76568_b(int x, int z) { return false; }
    /* isSurfaceWorld */ public boolean func_76569_d() { return true; }
    /* getCloudHeight */ public float func_76571_f() { return 128.0F; }
}
