// Plain stand-in for Minecraft's EntityBlaze (host), written from the mod's calls.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

/** Only its type matters to the mod. */
public class EntityBlaze extends EntityMob {
    public EntityBlaze(World world) { super(world); }
}
