// Plain stand-in for Forge's ModelLoader (host): no models are baked here, so model locations and state mappers are taken and dropped.
package net.minecraftforge.client.model;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.item.Item;

public class ModelLoader
{
    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {}

    public static void setCustomStateMapper(Block block, IStateMapper mapper) {}
}
