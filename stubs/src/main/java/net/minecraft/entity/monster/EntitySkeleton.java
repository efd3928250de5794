// Plain stand-in for Minecraft's EntitySkeleton (host), written from the mod's calls.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

/** A skeleton (AbstractSkeleton flattened in); its combat task is not modelled. */
public class EntitySkeleton extends EntityMob {
    public EntitySkeleton(World world) { super(world); }

    /* setCombatTask: no bow/melee tasks in the stand-in */ public void func_85036_m() {}
}
