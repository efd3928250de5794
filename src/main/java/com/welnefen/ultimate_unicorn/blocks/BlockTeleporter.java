/*
 * A rock-material block that is only given a translation key and a creative tab; unlike the other
 * blocks it sets no registry name and registers nothing itself.
 */
package com.welnefen.ultimate_unicorn.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;

public class BlockTeleporter extends Block
{
	private final String name = "teleporterBlock";

	public BlockTeleporter()
	{
		super(Material.field_151576_e);

		this.func_149663_c("ultimate_unicorn_mod_" + this.getName());
		this.func_149647_a(CreativeTabs.field_78030_b);
	}

	public String getName() { return this.name; }
}
