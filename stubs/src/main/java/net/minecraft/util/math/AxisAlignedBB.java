// Plain stand-in for Minecraft's AxisAlignedBB (host), written from the mod's calls.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class AxisAlignedBB {
    /* minX */ public final double field_72340_a;
    /* minY */ public final double field_72338_b;
    /* minZ */ public final double field_72339_c;
    /* maxX */ public final double field_72336_d;
    /* maxY */ public final double field_72337_e;
    /* maxZ */ public final double field_72334_f;
    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_72340_a = Math.min(x1, x2); field_72338_b = Math.min(y1, y2); field_72339_c = Math.min(z1, z2);
        field_72336_d = Math.max(x1, x2); field_72337_e = Math.max(y1, y2); field_72334_f = Math.max(z1, z2);
    }
    public AxisAlignedBB(BlockPos p) { this(p.func_177958_n(), p.func_177956_o(), p.func_177952_p(), p.func_177958_n() + 1, p.func_177956_o() + 1, p.func_177952_p() + 1); }
    /* grow on both sides */
    public AxisAlignedBB func_72314_b(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }
    /* expand: stretch towards the sign of each value */
    public AxisAlignedBB func_72321_a(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + Math.min(x, 0), field_72338_b + Math.min(y, 0), field_72339_c + Math.min(z, 0),
                field_72336_d + Math.max(x, 0), field_72337_e + Math.max(y, 0), field_72334_f + Math.max(z, 0));
    }
    /* offset */
    public AxisAlignedBB func_72317_d(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }
    /* intersects */
    public boolean func_72326_a(AxisAlignedBB o) {
        return field_72340_a < o.field_72336_d && field_72336_d > o.field_72340_a && field_72338_b < o.field_72337_e && field_72337_e > o.field_72338_b
                && field_72339_c < o.field_72334_f && field_72334_f > o.field_72339_c;
    }
    /* contains */
    public boolean func_72318_a(Vec3d v) {
        return v.field_72450_a > field_72340_a && v.field_72450_a < field_72336_d && v.field_72448_b > field_72338_b && v.field_72448_b < field_72337_e
                && v.field_72449_c > field_72339_c && v.field_72449_c < field_72334_f;
    }
    /* calculateYOffset: how far `o` may move by dy before touching this box */
    public double func_72323_b(AxisAlignedBB o, double dy) {
        if (o.field_72336_d <= field_72340_a || o.field_72340_a >= field_72336_d || o.field_72334_f <= field_72339_c || o.field_72339_c >= field_72334_f) return dy;
        if (dy > 0 && o.field_72337_e <= field_72338_b) dy = Math.min(dy, field_72338_b - o.field_72337_e);
        else if (dy < 0 && o.field_72338_b >= field_72337_e) dy = Math.max(dy, field_72337_e - o.field_72338_b);
        return dy;
    }
    /* calculateIntercept: nearest point where the segment a→b meets a face of this box, or null */
    public RayTraceResult func_72327_a(Vec3d a, Vec3d b) {
        double[] lo = {field_72340_a, field_72338_b, field_72339_c}, hi = {field_72336_d, field_72337_e, field_72334_f};
        double[] s = {a.field_72450_a, a.field_72448_b, a.field_72449_c}, d = {b.field_72450_a - s[0], b.field_72448_b - s[1], b.field_72449_c - s[2]};
        EnumFacing[][] faces = {{EnumFacing.WEST, EnumFacing.EAST}, {EnumFacing.DOWN, EnumFacing.UP}, {EnumFacing.NORTH, EnumFacing.SOUTH}};
        double best = Double.MAX_VALUE; Vec3d hit = null; EnumFacing side = null;
        for (int ax = 0; ax < 3; ax++) {
            if (d[ax] * d[ax] < 1.0E-7D) continue;
            for (int k = 0; k < 2; k++) {
                double t = ((k == 0 ? lo[ax] : hi[ax]) - s[ax]) / d[ax];
                if (t < 0 || t > 1) continue;
                double[] p = {s[0] + d[0] * t, s[1] + d[1] * t, s[2] + d[2] * t};
                boolean in = true;
                for (int o = 0; o < 3; o++) if (o != ax && (p[o] < lo[o] || p[o] > hi[o])) in = false;
                if (in && t < best) { best = t; hit = new Vec3d(p[0], p[1], p[2]); side = faces[ax][k]; }
            }
        }
        // The block position here is the block containing the hit point, while Minecraft's box
        // intercept leaves it at the origin.
        return hit == null ? null : new RayTraceResult(hit, side, new BlockPos(hit));
    }
    @Override public String toString() { return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]"; }
}
