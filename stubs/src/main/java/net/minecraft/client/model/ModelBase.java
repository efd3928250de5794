// Plain stand-in for Minecraft's ModelBase (host): hooks with empty bodies, draws nothing.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class ModelBase {
    /* swingProgress */ public float field_78095_p;
    /* textureWidth */ public int field_78090_t = 64;
    /* textureHeight */ public int field_78089_u = 32;

    /* render */ public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {}
    /* setRotationAngles */ public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {}
    /* setLivingAnimations */ public void func_78086_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks) {}
}
