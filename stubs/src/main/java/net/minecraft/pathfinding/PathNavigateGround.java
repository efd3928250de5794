// Plain stand-in for Minecraft's PathNavigateGround (host), written from the mod's calls.
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/** The ground navigator; its swim flag is only kept (the straight-line mover ignores it and door breaking). */
public class PathNavigateGround extends PathNavigate {
    private boolean canSwim;

    public PathNavigateGround(EntityLiving entity, World world) { super(entity, world); }

    /* getCanSwim */ public boolean func_179684_h() { return canSwim; }

    /* setCanSwim */ public void func_179693_d(boolean canSwim) { this.canSwim = canSwim; }

    /* setBreakDoors */ public void func_179688_b(boolean breakDoors) { }
}
