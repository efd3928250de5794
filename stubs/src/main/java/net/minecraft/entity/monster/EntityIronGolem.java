// Plain stand-in for Minecraft's EntityIronGolem (host), written from the mod's calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;

/** Only its type matters to the mod. */
public class EntityIronGolem extends EntityCreature {
    public EntityIronGolem(World world) { super(world); }
}
