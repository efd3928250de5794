// Plain stand-in for Minecraft's ModelBiped (host): a model with two arms; render runs the pose hook.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public class ModelBiped extends ModelBase {
    /* bipedRightArm */ public ModelRenderer field_178723_h;
    /* bipedLeftArm */ public ModelRenderer field_178724_i;

    public ModelBiped(float modelSize) { this(modelSize, 0.0F, 64, 32); }

    /**
     * Ignores modelSize and adds no boxes; in Minecraft it grows every box, and head, body and
     * legs exist.
     */
    public ModelBiped(float modelSize, float yOffset, int textureWidth, int textureHeight) {
        field_78090_t = textureWidth;
        field_78089_u = textureHeight;
        field_178723_h = new ModelRenderer(this, 40, 16);
        field_178723_h.func_78793_a(-5.0F, 2.0F + yOffset, 0.0F);
        field_178724_i = new ModelRenderer(this, 40, 16);
        field_178724_i.func_78793_a(5.0F, 2.0F + yOffset, 0.0F);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        field_178723_h.func_78785_a(scale);
        field_178724_i.func_78785_a(scale);
    }
}
