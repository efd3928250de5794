// Plain stand-in for Minecraft's Render (host): an entity renderer whose hooks run but draw nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity> {
    /* shadowSize */ protected float field_76989_e;

    /**
     * The render manager is not kept here; Minecraft's Render stores it.
     */
    protected Render(RenderManager renderManager) {}

    /* getEntityTexture */ protected abstract ResourceLocation func_110775_a(T entity);
    /* bindTexture */ public void func_110776_a(ResourceLocation texture) { Minecraft.func_71410_x().func_110434_K().func_110577_a(texture); }
    /* doRender */ public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {}
    /* doRenderShadowAndFire */ public void func_76979_b(Entity entity, double x, double y, double z, float yaw, float partialTicks) {}
}
