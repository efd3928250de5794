// Plain stand-in for Minecraft's RayTraceResult (host), written from the mod's calls.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class RayTraceResult {
    public enum Type { MISS, BLOCK, ENTITY }
    /* typeOfHit */ public Type field_72313_a;
    /* sideHit */ public EnumFacing field_178784_b;
    /* hitVec */ public Vec3d field_72307_f;
    /* entityHit */ public Entity field_72308_g;
    private BlockPos blockPos;
    public RayTraceResult(Entity e, Vec3d hit) { field_72313_a = Type.ENTITY; field_72308_g = e; field_72307_f = hit; }
    public RayTraceResult(Vec3d hit, EnumFacing side, BlockPos pos) { field_72313_a = Type.BLOCK; field_72307_f = hit; field_178784_b = side; blockPos = pos; }
    /* getBlockPos */ public BlockPos func_178782_a() { return blockPos; }
    @Override public String toString() { return "HitResult{type=" + field_72313_a + ", blockpos=" + blockPos + ", entity=" + field_72308_g + ", hitVec=" + field_72307_f + "}"; }
}
