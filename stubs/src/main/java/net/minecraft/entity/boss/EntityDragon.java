// Plain stand-in for Minecraft's EntityDragon (host), written from the mod's calls.
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.monster.IMob;
import net.minecraft.world.World;

/** Only its type matters to the mod. */
public class EntityDragon extends EntityLiving implements IMob {
    public EntityDragon(World world) { super(world); }
}
