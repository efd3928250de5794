// Plain stand-in for Minecraft's Path (host), written from the mod's calls.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;

/** A straight line to one point, or to an entity (followed where it goes). */
public class Path {
    private final PathPoint end;
    final Entity entity;
    final double x, y, z;
    boolean finished;

    Path(Entity entity, double x, double y, double z) {
        this.entity = entity;
        this.x = x;
        this.y = y;
        this.z = z;
        this.end = new PathPoint((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /* getFinalPathPoint */ public PathPoint func_75870_c() { return end; }
}
