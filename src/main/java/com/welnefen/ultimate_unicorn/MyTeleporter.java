/*
 * A Teleporter subclass built for one server world. It keeps that world and a Random seeded from
 * the world's func_72905_C value, so one world always gives the same sequence, plus an empty list.
 */
package com.welnefen.ultimate_unicorn;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.Teleporter;
import net.minecraft.world.WorldServer;

public class MyTeleporter extends Teleporter {

	private final WorldServer worldServerInstance;
	private final Random random;
	private final List destinationCoordinateKeys = new ArrayList();

	@SuppressWarnings("deprecation")
	public MyTeleporter(WorldServer worldIn) {
		super(worldIn);
		this.worldServerInstance = worldIn;
		this.random = new Random(worldIn.func_72905_C());
	}
}
