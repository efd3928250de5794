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
	public MyTeleporter(WorldServer par1WorldServer) {
		super(par1WorldServer);
		this.worldServerInstance = par1WorldServer;
		this.random = new Random(par1WorldServer.func_72905_C());
	}
}
