// Plain stand-in for Minecraft's EntityPigZombie (host), written from the mod's calls.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

/** Only its type matters to the mod. */
public class EntityPigZombie extends EntityZombie {
    public EntityPigZombie(World world) { super(world); }
}
