// Plain stand-in for Minecraft's EntityGiantZombie (host), written from the mod's calls.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

/** Only its type matters to the mod. */
public class EntityGiantZombie extends EntityMob {
    public EntityGiantZombie(World world) { super(world); }
}
