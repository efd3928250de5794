// Plain stand-in for Forge's IForgeRegistry (host): register plus the stand-in's lookups.
package net.minecraftforge.registries;

import java.util.List;
import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>>
{
    void register(V value);

    V getValue(ResourceLocation key);

    /** In registration order. */
    List<V> getValues();
}
