// Plain stand-in for Minecraft's Explosion (host): a recorded explosion (no block or entity damage here).
package net.minecraft.world;

import net.minecraft.entity.Entity;

public class Explosion {
    /* stand-in internal: what newExplosion was called with */
    public final World world;
    public final Entity exploder;
    public final double x, y, z;
    public final float size;
    public final boolean flaming, damagesTerrain;
    public Explosion(World world, Entity exploder, double x, double y, double z, float size, boolean flaming, boolean damagesTerrain) {
        this.world = world; this.exploder = exploder; this.x = x; this.y = y; this.z = z; this.size = size; this.flaming = flaming; this.damagesTerrain = damagesTerrain;
    }
}
