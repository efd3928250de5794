/*
 * Names the spirit tree sapling and registers it, along with its item form, in the constructor.
 * All sapling behaviour comes unchanged from BlockSapling.
 */
package com.welnefen.ultimate_unicorn.blocks;

import net.minecraft.block.BlockSapling;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * The spirit tree sapling. Witches drop it and farmer and priest villagers sell it (see
 * MobEventHandler).
 */
public class BlockSpiritTreeSapling extends BlockSapling
{
	private final String name = "spirit_tree_sapling";

	public BlockSpiritTreeSapling()
	{
		this.setRegistryName(new ResourceLocation("ultimate_unicorn_mod", name));
		this.func_149663_c("ultimate_unicorn_mod_" + this.getName());
		this.func_149647_a(CreativeTabs.field_78026_f);
		ForgeRegistries.BLOCKS.register(this);
		GameRegistry.findRegistry(Item.class).register(new ItemBlock(this).setRegistryName(this.getRegistryName()));
	}

	public String getName() { return this.name; }
}
