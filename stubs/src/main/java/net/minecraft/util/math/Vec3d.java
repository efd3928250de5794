// Plain stand-in for Minecraft's Vec3d (host), written from the mod's calls.
package net.minecraft.util.math;

public class Vec3d {
    /* x */ public final double field_72450_a;
    /* y */ public final double field_72448_b;
    /* z */ public final double field_72449_c;
    public Vec3d(double x, double y, double z) { field_72450_a = x; field_72448_b = y; field_72449_c = z; }
    /* add */ public Vec3d func_72441_c(double x, double y, double z) { return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z); }
    /* add */ public Vec3d func_178787_e(Vec3d v) { return func_72441_c(v.field_72450_a, v.field_72448_b, v.field_72449_c); }
    /* subtract */ public Vec3d func_178788_d(Vec3d v) { return func_72441_c(-v.field_72450_a, -v.field_72448_b, -v.field_72449_c); }
    /* scale */ public Vec3d func_186678_a(double f) { return new Vec3d(field_72450_a * f, field_72448_b * f, field_72449_c * f); }
    /* dotProduct */ public double func_72430_b(Vec3d v) { return field_72450_a * v.field_72450_a + field_72448_b * v.field_72448_b + field_72449_c * v.field_72449_c; }
    /* crossProduct */ public Vec3d func_72431_c(Vec3d v) {
        return new Vec3d(field_72448_b * v.field_72449_c - field_72449_c * v.field_72448_b, field_72449_c * v.field_72450_a - field_72450_a * v.field_72449_c, field_72450_a * v.field_72448_b - field_72448_b * v.field_72450_a);
    }
    /* lengthVector */ public double func_72433_c() { return Math.sqrt(func_72430_b(this)); }
    /* normalize */ public Vec3d func_72432_b() { double l = func_72433_c(); return l < 1.0E-4D ? new Vec3d(0, 0, 0) : func_186678_a(1 / l); }
    /* distanceTo */ public double func_72438_d(Vec3d v) { Vec3d d = func_178788_d(v); return d.func_72433_c(); }
    /* rotateYaw: turn about the Y axis by the angle in radians */
    public Vec3d func_178785_b(float a) {
        double c = Math.cos(a), s = Math.sin(a);
        return new Vec3d(field_72450_a * c + field_72449_c * s, field_72448_b, field_72449_c * c - field_72450_a * s);
    }
    /**
     * Compares with ==, so 0.0 equals -0.0 and NaN never equals itself. Minecraft's Vec3d compares
     * with Double.compare, which gives the opposite result in both cases.
     */
    @Override public boolean equals(Object o) { if (!(o instanceof Vec3d)) return false; Vec3d v = (Vec3d) o; return v.field_72450_a == field_72450_a && v.field_72448_b == field_72448_b && v.field_72449_c == field_72449_c; }
    @Override public int hashCode() { return Double.valueOf(field_72450_a).hashCode() * 961 + Double.valueOf(field_72448_b).hashCode() * 31 + Double.valueOf(field_72449_c).hashCode(); }
    @Override public String toString() { return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")"; }
}
