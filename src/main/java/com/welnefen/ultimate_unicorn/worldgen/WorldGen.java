/*
 * Implements Forge's IWorldGenerator, whose generate callback receives a Random, chunk
 * coordinates, the World and the chunk generator and provider. Each necropolis structure type is
 * held as one public static instance created when the class loads, so every WorldGen object and
 * any other caller shares those same objects, while the DimensionWorldMap field is separate for
 * each WorldGen instance.
 */
package com.welnefen.ultimate_unicorn.worldgen;

import com.welnefen.ultimate_unicorn.worldgen.necropolis.Cavern;
import com.welnefen.ultimate_unicorn.worldgen.necropolis.CityBlock;
import com.welnefen.ultimate_unicorn.worldgen.necropolis.Hovel;
import com.welnefen.ultimate_unicorn.worldgen.necropolis.LightningSpire;
import com.welnefen.ultimate_unicorn.worldgen.necropolis.Pyramid;
import com.welnefen.ultimate_unicorn.worldgen.necropolis.Teleporter;
import com.welnefen.ultimate_unicorn.worldgen.necropolis.Ziggurat;

import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

public class WorldGen implements IWorldGenerator {
	public static LightningSpire lightningSpire = new LightningSpire();
	public static Ziggurat ziggurat = new Ziggurat();
	public static Hovel hovel = new Hovel();
	public static Teleporter teleporter = new Teleporter();
	public static Pyramid pyramid = new Pyramid();
	public static Cavern cavern = new Cavern();
	public static CityBlock cityBlock = new CityBlock();

	protected DimensionWorldMap sermondeWorldMap = new DimensionWorldMap();

	public void generate(Random random, int chunkX, int chunkZ, World world,
			IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {
	}
}
