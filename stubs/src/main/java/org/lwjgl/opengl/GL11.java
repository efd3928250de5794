// Plain stand-in for LWJGL 2's GL11 (no OpenGL context here): constants and no-op calls.
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_GREATER = 516;

    public static void glColor4f(float r, float g, float b, float a) {}
    public static void glAlphaFunc(int func, float ref) {}
    public static void glPushMatrix() {}
    public static void glPopMatrix() {}
    public static void glTranslated(double x, double y, double z) {}
    public static void glRotatef(float angle, float x, float y, float z) {}
}
