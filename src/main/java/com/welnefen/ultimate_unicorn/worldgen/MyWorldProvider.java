/*
 * WorldProvider subclass whose constructor fixes the biome provider to a single biome,
 * Biomes.field_76778_j, and whose overrides answer the engine's queries with constants, including
 * DimensionType.OVERWORLD as the dimension type. The one computed value, the Vec3d from
 * func_76562_b, comes from a packed integer colour split into three channels and scaled by a
 * constant factor.
 */
package com.welnefen.ultimate_unicorn.worldgen;

import java.util.Random;

import net.minecraft.init.Biomes;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.biome.BiomeProviderSingle;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MyWorldProvider extends WorldProvider {

	public MyWorldProvider() {
		// BiomeProviderSingle reports this same biome for every position in the dimension.
		this.field_76578_c = new BiomeProviderSingle(Biomes.field_76778_j);
		field_191067_f = false;
	}

	public void registerWorldChunkManager() {
		Random rand = new Random(this.getSeed());
		rand.nextInt();
	}

	@Override
	public IChunkGenerator func_186060_c() {
		return null;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public Vec3d func_76562_b(float celestialAngle, float partialTicks) {
		int color = 10518688;
		float daylight = MathHelper.func_76134_b(celestialAngle * (float) Math.PI * 2.0F) * 2.0F
				+ 0.5F;
		daylight = MathHelper.func_76131_a(daylight, 0.0F, 1.0F);
		// Shifting by 16 and 8 and masking with 255 takes the high, middle and low bytes of color,
		// and dividing by 255 puts each channel in 0..1.
		float red = (color >> 16 & 255) / 255.0F;
		float green = (color >> 8 & 255) / 255.0F;
		float blue = (color & 255) / 255.0F;
		// Multiplying daylight by zero leaves every channel at a flat 15 percent of its value, whatever
		// the time of day.
		red *= daylight * 0.0F + 0.15F;
		green *= daylight * 0.0F + 0.15F;
		blue *= daylight * 0.0F + 0.15F;
		return new Vec3d(red, green, blue);
	}

	@Override
	public DimensionType func_186058_p() {
		return DimensionType.OVERWORLD;
	}

	@Override
	public boolean func_76569_d() {
		return true;
	}

	@Override
	public boolean func_76567_e() {
		return true;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public float func_76571_f() {
		return 100;
	}

	@Override
	public int func_76557_i() {
		return 50;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean func_76568_b(int x, int z) {
		return true;
	}

}
