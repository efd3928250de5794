// Plain stand-in for Minecraft's EntityWither (host), written from the mod's calls.
package net.minecraft.entity.boss;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.world.World;

/** Only its type matters to the mod. */
public class EntityWither extends EntityMob {
    public EntityWither(World world) { super(world); }
}
