// Plain stand-in for Minecraft's BlockPos (host), written from the mod's calls.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class BlockPos {
    private final int x, y, z;
    public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public BlockPos(double x, double y, double z) { this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z)); }
    public BlockPos(Entity e) { this(e.field_70165_t, e.field_70163_u, e.field_70161_v); }
    public BlockPos(BlockPos p) { this(p.x, p.y, p.z); }
    public BlockPos(Vec3d v) { this(v.field_72450_a, v.field_72448_b, v.field_72449_c); }
    /* getX */ public int func_177958_n() { return x; }
    /* getY */ public int func_177956_o() { return y; }
    /* getZ */ public int func_177952_p() { return z; }
    /* add */ public BlockPos func_177982_a(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    /* add */ public BlockPos func_177963_a(double dx, double dy, double dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    /* offset */ public BlockPos func_177972_a(EnumFacing f) { return func_177982_a(f.func_82601_c(), f.func_96559_d(), f.func_82599_e()); }
    /* up */ public BlockPos func_177984_a() { return func_177982_a(0, 1, 0); }
    /* down */ public BlockPos func_177977_b() { return func_177982_a(0, -1, 0); }
    /* down */ public BlockPos func_177979_c(int n) { return func_177982_a(0, -n, 0); }
    /* north */ public BlockPos func_177978_c() { return func_177982_a(0, 0, -1); }
    /* south */ public BlockPos func_177968_d() { return func_177982_a(0, 0, 1); }
    /* west */ public BlockPos func_177976_e() { return func_177982_a(-1, 0, 0); }
    /* east */ public BlockPos func_177974_f() { return func_177982_a(1, 0, 0); }
    @Override public boolean equals(Object o) { if (!(o instanceof BlockPos)) return false; BlockPos p = (BlockPos) o; return p.x == x && p.y == y && p.z == z; }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    @Override public String toString() { return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
