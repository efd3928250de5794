// Plain stand-in for Forge's VillagerRegistry (host): the vanilla professions by id.
package net.minecraftforge.fml.common.registry;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class VillagerRegistry
{
    public static class VillagerProfession extends IForgeRegistryEntry.Impl<VillagerProfession>
    {
        public VillagerProfession(String name) { setRegistryName(name); }
    }

    private static final VillagerProfession[] VANILLA = {
        new VillagerProfession("minecraft:farmer"), new VillagerProfession("minecraft:librarian"), new VillagerProfession("minecraft:priest"),
        new VillagerProfession("minecraft:smith"), new VillagerProfession("minecraft:butcher"), new VillagerProfession("minecraft:nitwit")};

    /** Stand-in lookup: profession id 0-5 (farmer, librarian, priest, smith, butcher, nitwit); others give farmer. */
    public static VillagerProfession getById(int id) { return VANILLA[id >= 0 && id < VANILLA.length ? id : 0]; }
}
