// Plain stand-in for Forge's IForgeRegistryEntry (host); Impl is the base of Item and Block.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V>
{
    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();

    class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T>
    {
        private ResourceLocation registryName;

        /** A name is given once; naming again with another name throws IllegalStateException. */
        @SuppressWarnings("unchecked")
        public final T setRegistryName(ResourceLocation name)
        {
            // Naming again with the same name passes here; Forge throws on any second naming.
            if (registryName != null && !registryName.equals(name))
                throw new IllegalStateException("Attempted to set registry name " + name + " on an object already named " + registryName);
            registryName = name;
            return (T) this;
        }

        public final T setRegistryName(String name) { return setRegistryName(new ResourceLocation(name)); }

        public final ResourceLocation getRegistryName() { return registryName; }
    }
}
