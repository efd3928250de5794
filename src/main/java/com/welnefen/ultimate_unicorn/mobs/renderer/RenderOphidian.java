/*
 * Renders the ophidian as a biped with the given model and one fixed texture.
 */
package com.welnefen.ultimate_unicorn.mobs.renderer;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class RenderOphidian extends RenderBiped
{
	public RenderOphidian(RenderManager renderManager, ModelBiped model, float shadowSize)
    {
        super(renderManager, model, shadowSize);
    }
	
	@Override
	protected ResourceLocation func_110775_a(Entity entity)
	{
		// A new location is built on every call; all ophidians share this texture path.
		return new ResourceLocation("ultimate_unicorn_mod:textures/entity/ophidian.png");
	}
}
