// Plain stand-in for Minecraft's GlStateManager (host): no GL here, every call does nothing.
package net.minecraft.client.renderer;

public class GlStateManager {
    /* pushMatrix */ public static void func_179094_E() {}
    /* popMatrix */ public static void func_179121_F() {}
    /* scale */ public static void func_179152_a(float x, float y, float z) {}
    /* color */ public static void func_179131_c(float r, float g, float b, float a) {}
    /* enableBlend */ public static void func_179147_l() {}
    /* disableBlend */ public static void func_179084_k() {}
    /* tryBlendFuncSeparate */ public static void func_179120_a(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha) {}
    /* enableTexture2D */ public static void func_179098_w() {}
    /* disableTexture2D */ public static void func_179090_x() {}
    /* enableAlpha */ public static void func_179141_d() {}
    /* disableAlpha */ public static void func_179118_c() {}
    /* enableLighting */ public static void func_179145_e() {}
    /* disableLighting */ public static void func_179140_f() {}
    /* disableDepth */ public static void func_179097_i() {}
    /* depthMask */ public static void func_179132_a(boolean flag) {}
    /* disableFog */ public static void func_179106_n() {}
    /* disableCull */ public static void func_179129_p() {}
    /* shadeModel */ public static void func_179103_j(int mode) {}
}
