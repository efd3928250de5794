// Plain stand-in helper (no host class): the straight flight the stand-in's projectiles share.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.EntitySenses;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

final class Flight {
    private Flight() {}

    /** What the projectile meets first along this tick's motion: a collidable entity's box (grown 0.3) or a non-air block; null if nothing. */
    static RayTraceResult trace(Entity p, Entity ignore) {
        double x = p.field_70165_t, y = p.field_70163_u, z = p.field_70161_v, dx = p.field_70159_w, dy = p.field_70181_x, dz = p.field_70179_y;
        RayTraceResult hit = null;
        double best = EntitySenses.firstSolid(p.field_70170_p, x, y, z, x + dx, y + dy, z + dz);
        if (best >= 0) {
            EnumFacing side = Math.abs(dy) >= Math.abs(dx) && Math.abs(dy) >= Math.abs(dz) ? (dy < 0 ? EnumFacing.UP : EnumFacing.DOWN)
                    : Math.abs(dx) >= Math.abs(dz) ? (dx < 0 ? EnumFacing.EAST : EnumFacing.WEST) : (dz < 0 ? EnumFacing.SOUTH : EnumFacing.NORTH);
            hit = new RayTraceResult(new Vec3d(x + dx * best, y + dy * best, z + dz * best), side, new BlockPos(x + dx * best, y + dy * best, z + dz * best));
        } else best = 2.0D;
        for (Entity e : p.field_70170_p.func_72839_b(p, p.func_174813_aQ().func_72321_a(dx, dy, dz).func_72314_b(1.0D, 1.0D, 1.0D))) {
            if (e == ignore || e.field_70128_L || !e.func_70067_L()) continue;
            double t = enter(e.func_174813_aQ(), 0.3D, x, y, z, dx, dy, dz);
            if (t >= 0 && t < best) {
                best = t;
                hit = new RayTraceResult(e, new Vec3d(x + dx * t, y + dy * t, z + dz * t));
            }
        }
        return hit;
    }

    /** Fraction of the segment where it enters the box grown by g, or -1 if it misses. */
    private static double enter(AxisAlignedBB b, double g, double x, double y, double z, double dx, double dy, double dz) {
        double[] lo = {b.field_72340_a - g, b.field_72338_b - g, b.field_72339_c - g}, hi = {b.field_72336_d + g, b.field_72337_e + g, b.field_72334_f + g};
        double[] o = {x, y, z}, d = {dx, dy, dz};
        double t0 = 0.0D, t1 = 1.0D;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-9D) {
                if (o[i] < lo[i] || o[i] > hi[i]) return -1;
                continue;
            }
            double a = (lo[i] - o[i]) / d[i], c = (hi[i] - o[i]) / d[i];
            t0 = Math.max(t0, Math.min(a, c));
            t1 = Math.min(t1, Math.max(a, c));
            if (t0 > t1) return -1;
        }
        return t0;
    }

    /** Moves the projectile by its motion. */
    static void move(Entity p) {
        p.func_70107_b(p.field_70165_t + p.field_70159_w, p.field_70163_u + p.field_70181_x, p.field_70161_v + p.field_70179_y);
    }
}
