// Plain stand-in for Minecraft's PathPoint (host), written from the mod's calls.
package net.minecraft.pathfinding;

public class PathPoint {
    public final int field_75839_a; // x
    public final int field_75837_b; // y
    public final int field_75838_c; // z

    public PathPoint(int x, int y, int z) {
        field_75839_a = x;
        field_75837_b = y;
        field_75838_c = z;
    }
}
