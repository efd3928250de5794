// Plain stand-in for Minecraft's EnumFacing (host), written from the mod's calls.
package net.minecraft.util;

public enum EnumFacing {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
    private final int dx, dy, dz;
    EnumFacing(int dx, int dy, int dz) { this.dx = dx; this.dy = dy; this.dz = dz; }
    /* getOpposite */ public EnumFacing func_176734_d() { return values()[ordinal() ^ 1]; }
    /* getFrontOffsetX */ public int func_82601_c() { return dx; }
    /* getFrontOffsetY */ public int func_96559_d() { return dy; }
    /* getFrontOffsetZ */ public int func_82599_e() { return dz; }
}
