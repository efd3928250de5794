/*
 * A block whose func_180650_b callback adds an EntityLightningBolt one block above its own
 * position each time it runs. The constructor passes true to func_149675_a and builds the block's
 * name from the "ultimate_unicorn_mod_" prefix plus getName.
 */
package com.welnefen.ultimate_unicorn.blocks;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockLightning extends Block
{
	private final String name = "lightningBlock";

	public BlockLightning()
	{
		super(Material.field_151576_e);

		this.func_149675_a(true);
		this.func_149663_c("ultimate_unicorn_mod_" + this.getName());
		this.func_149647_a(CreativeTabs.field_78030_b);
	}

	public String getName() { return this.name; }

	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		// The bolt is placed at the block's x and z with y + 1, so it appears directly above the
		// block.
		worldIn.func_72942_c(new EntityLightningBolt(worldIn, pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p(), false));
	}
}
