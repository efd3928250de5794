// Plain stand-in for Minecraft's ModelRenderer (host): keeps its pose, draws nothing.
package net.minecraft.client.model;

public class ModelRenderer {
    /* rotateAngleX */ public float field_78795_f;
    /* rotateAngleY */ public float field_78796_g;
    /* rotateAngleZ */ public float field_78808_h;
    /* mirror */ public boolean field_78809_i;

    public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY) {}

    /* addBox */ public ModelRenderer func_78789_a(float x, float y, float z, int width, int height, int depth) { return this; }
    /* setRotationPoint */ public void func_78793_a(float x, float y, float z) {}
    /* setTextureSize */ public ModelRenderer func_78787_b(int width, int height) { return this; }
    /* render */ public void func_78785_a(float scale) {}
}
