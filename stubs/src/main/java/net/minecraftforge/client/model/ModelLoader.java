// Plain stand-in for Forge's ModelLoader (host): model locations and state mappers, kept for lookup.
package net.minecraftforge.client.model;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.item.Item;

public class ModelLoader
{
    /** Keys are [item, metadata]. */
    public static final Map<List<Object>, ModelResourceLocation> itemModels = new LinkedHashMap<List<Object>, ModelResourceLocation>();
    public static final Map<Block, IStateMapper> stateMappers = new LinkedHashMap<Block, IStateMapper>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model)
    {
        itemModels.put(Arrays.<Object>asList(item, metadata), model);
    }

    public static void setCustomStateMapper(Block block, IStateMapper mapper) { stateMappers.put(block, mapper); }
}
