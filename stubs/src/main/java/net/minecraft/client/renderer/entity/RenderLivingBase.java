// Plain stand-in for Minecraft's RenderLivingBase (host): rendering runs the model's hooks, draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

public abstract class RenderLivingBase<T extends EntityLivingBase> extends Render<T> {
    /* mainModel */ protected ModelBase field_77045_g;

    public RenderLivingBase(RenderManager renderManager, ModelBase model, float shadowSize) {
        super(renderManager);
        field_77045_g = model;
        field_76989_e = shadowSize;
    }

    /* addLayer: layers draw nothing here, so none is kept */ public boolean func_177094_a(LayerRenderer<?> layer) { return true; }
    /* getDeathMaxRotation */ protected float func_77037_a(T entity) { return 90.0F; }
    /* preRenderCallback */ protected void func_77041_b(T entity, float partialTicks) {}

    /* doRender: pre-render hook, texture, then the model's animation, pose and render hooks */
    @Override
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        func_77041_b(entity, partialTicks);
        ResourceLocation texture = func_110775_a(entity);
        if (texture != null) func_110776_a(texture);
        float age = entity.field_70173_aa + partialTicks;
        // Limb swing and head angles are always 0 here; Minecraft derives them from the entity.
        field_77045_g.func_78086_a(entity, 0.0F, 0.0F, partialTicks);
        field_77045_g.func_78087_a(0.0F, 0.0F, age, 0.0F, 0.0F, 0.0625F, entity);
        field_77045_g.func_78088_a(entity, 0.0F, 0.0F, age, 0.0F, 0.0F, 0.0625F);
    }
}
