/*
 * Single-method contract: generate into world at column x, z, drawing randomness from rnd.
 */
package com.welnefen.ultimate_unicorn.worldgen;

import java.util.Random;

import net.minecraft.world.World;

public interface WorldFeature {
	public void generate(Random rnd, int x, int z, World world);
}
