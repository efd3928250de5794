// Plain stand-in for Minecraft's RenderBiped (host).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLiving;

public abstract class RenderBiped<T extends EntityLiving> extends RenderLiving<T> {
    /**
     * Minecraft's constructor also adds head, elytra and held-item layers; this one adds none.
     */
    public RenderBiped(RenderManager renderManager, ModelBiped model, float shadowSize) { super(renderManager, model, shadowSize); }
}
