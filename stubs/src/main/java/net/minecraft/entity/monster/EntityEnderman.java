// Plain stand-in for Minecraft's EntityEnderman (host), written from the mod's calls.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

/** Only its type matters to the mod. */
public class EntityEnderman extends EntityMob {
    public EntityEnderman(World world) { super(world); }
}
