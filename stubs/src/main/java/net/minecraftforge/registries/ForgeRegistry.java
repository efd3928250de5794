// Plain stand-in for Forge's ForgeRegistry (host): one entry per registry name, a later one replacing the earlier.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V>
{
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<ResourceLocation, V>();

    public void register(V value)
    {
        if (value.getRegistryName() == null) throw new NullPointerException("Can't register " + value + " without a registry name");
        entries.put(value.getRegistryName(), value);
    }

    public V getValue(ResourceLocation key) { return entries.get(key); }

    public List<V> getValues() { return new ArrayList<V>(entries.values()); }

    /** Stand-in: empties the registry (the loader starts each load afresh). */
    public void clear() { entries.clear(); }
}
