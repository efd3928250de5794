// Plain stand-in for Minecraft's MathHelper (host), written from the mod's calls.
package net.minecraft.util.math;

/**
 * Here sin and cos are exact; Minecraft reads them from a lookup table.
 */
public class MathHelper {
    /* sin */ public static float func_76126_a(float v) { return (float) Math.sin(v); }
    /* cos */ public static float func_76134_b(float v) { return (float) Math.cos(v); }
    /* sqrt */ public static float func_76133_a(double v) { return (float) Math.sqrt(v); }
    /* floor */ public static int func_76128_c(double v) { return (int) Math.floor(v); }
    /* floor */ public static int func_76141_d(float v) { return (int) Math.floor(v); }
    /* abs */ public static float func_76135_e(float v) { return Math.abs(v); }
    /* clamp */ public static int func_76125_a(int v, int lo, int hi) { return v < lo ? lo : (v > hi ? hi : v); }
    /* clamp */ public static float func_76131_a(float v, float lo, float hi) { return v < lo ? lo : (v > hi ? hi : v); }
    /* clamp */ public static double func_151237_a(double v, double lo, double hi) { return v < lo ? lo : (v > hi ? hi : v); }
    /* wrapDegrees: into [-180, 180) */
    public static float func_76142_g(float v) { v %= 360.0F; if (v >= 180.0F) v -= 360.0F; if (v < -180.0F) v += 360.0F; return v; }
}
