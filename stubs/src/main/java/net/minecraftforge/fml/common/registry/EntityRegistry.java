// Plain stand-in for FML's EntityRegistry (host): mod entities by registry name, and natural spawns.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;

public class EntityRegistry
{
    public static class EntityRegistration
    {
        public final ResourceLocation registryName;
        public final Class<? extends Entity> entityClass;
        public final int id;

        EntityRegistration(ResourceLocation registryName, Class<? extends Entity> entityClass, int id)
        {
            this.registryName = registryName;
            this.entityClass = entityClass;
            this.id = id;
        }
    }

    public static class SpawnEntry
    {
        public final Class<? extends EntityLiving> entityClass;
        public final int weight;

        SpawnEntry(Class<? extends EntityLiving> entityClass, int weight)
        {
            this.entityClass = entityClass;
            this.weight = weight;
        }
    }

    /** Stand-in records, queryable by tests. */
    public static final Map<ResourceLocation, EntityRegistration> entities = new LinkedHashMap<ResourceLocation, EntityRegistration>();
    public static final List<SpawnEntry> spawns = new ArrayList<SpawnEntry>();

    /** Tracking range, update frequency, velocity updates and egg colours only matter to a real client and server. */
    public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates, int eggPrimary, int eggSecondary)
    {
        registerModEntity(registryName, entityClass, entityName, id, mod, trackingRange, updateFrequency, sendsVelocityUpdates);
    }

    public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates)
    {
        if (entities.containsKey(registryName)) throw new IllegalArgumentException("An entity is already registered as " + registryName);
        entities.put(registryName, new EntityRegistration(registryName, entityClass, id));
    }

    /** One spawn entry per biome; group sizes and creature type only matter to a real world's spawner. */
    public static void addSpawn(Class<? extends EntityLiving> entityClass, int weightedProb, int min, int max, EnumCreatureType typeOfCreature, Biome... biomes)
    {
        // The biome is not recorded, so entries for different biomes look alike; Forge adds each
        // to that biome's spawn list.
        for (Biome b : biomes) spawns.add(new SpawnEntry(entityClass, weightedProb));
    }
}
