// Plain stand-in for Minecraft's EntityWitch (host), written from the mod's calls.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

/** Only its type matters to the mod. */
public class EntityWitch extends EntityMob {
    public EntityWitch(World world) { super(world); }
}
