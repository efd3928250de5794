/*
 * Defines the log hole block, and its constructor also names and registers both the block and its
 * item form. Each placed block gets a TileEntityLogHole. Activation opens the storage screen only
 * on the server side but reports the click as handled on both sides.
 */
package com.welnefen.ultimate_unicorn.blocks;

import com.welnefen.ultimate_unicorn.UltimateUnicornMod;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * A hollow log that stores items. Right-clicking it on the server opens GUI -2 (see GuiHandler).
 */
public class BlockLogHole extends Block
{
	private final String name = "log_hole";

	public BlockLogHole()
	{
		// The block uses the wood material.
		super(Material.field_151575_d);

		this.setRegistryName(new ResourceLocation("ultimate_unicorn_mod", name));
		this.func_149711_c(2.0F);
		// Gives the translation key "ultimate_unicorn_mod_log_hole".
		this.func_149663_c("ultimate_unicorn_mod_" + this.getName());
		this.func_149647_a(CreativeTabs.field_78026_f);
		// The block is registered before its ItemBlock, and the ItemBlock takes its registry name
		// from the block, so setRegistryName must already have run.
		ForgeRegistries.BLOCKS.register(this);
		GameRegistry.findRegistry(Item.class).register(new ItemBlock(this).setRegistryName(this.getRegistryName()));
	}

	public String getName() { return this.name; }

	@Override
	public boolean hasTileEntity(IBlockState state)
	{
		return true;
	}

	@Override
	public TileEntity createTileEntity(World world, IBlockState state)
	{
		return new TileEntityLogHole();
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// The screen is opened only where the world is not remote. The method still returns true
		// on the client, so the click counts as used there as well.
		if (!worldIn.field_72995_K)
		{
			// The block's x, y and z coordinates are sent along with GUI id -2.
			player.openGui(UltimateUnicornMod.instance, -2, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}
		return true;
	}
}
