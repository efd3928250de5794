// Plain stand-in for Minecraft's EntitySenses (host), written from the mod's calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntitySenses {
    private final EntityLiving entity;

    public EntitySenses(EntityLiving entity) { this.entity = entity; }

    /** canSee: no non-air block between the two entities' eyes. */
    public boolean func_75522_a(Entity target) {
        // Any non-air block blocks sight, while Minecraft's ignores blocks lacking a collision
        // box.
        return target != null && target.field_70170_p == entity.field_70170_p && firstSolid(entity.field_70170_p,
                entity.field_70165_t, entity.field_70163_u + entity.func_70047_e(), entity.field_70161_v,
                target.field_70165_t, target.field_70163_u + target.func_70047_e(), target.field_70161_v) < 0;
    }

    /** Stand-in internal: fraction (0..1] along the segment of the first non-air block, -1 when the line is clear. */
    public static double firstSolid(World w, double x0, double y0, double z0, double x1, double y1, double z1) {
        double dx = x1 - x0, dy = y1 - y0, dz = z1 - z0;
        int n = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 4) + 1;
        for (int i = 1; i <= n; i++) {
            double t = (double) i / n;
            if (!w.func_175623_d(new BlockPos(x0 + dx * t, y0 + dy * t, z0 + dz * t))) return t;
        }
        return -1;
    }
}
