/*
 * Renders the reptiloth with its own model and one fixed texture, and shrinks the tilt it takes on
 * death.
 */
package com.welnefen.ultimate_unicorn.mobs.renderer;

import com.welnefen.ultimate_unicorn.mobs.model.ModelReptiloth;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

public class RenderReptiloth extends RenderLiving
{	
	public RenderReptiloth(RenderManager renderManager, ModelReptiloth model, float shadowSize)
	{
		super(renderManager, model, shadowSize);
	}
	
	protected ResourceLocation func_110775_a(Entity entity)
    {
		// A new location is built on every call; every reptiloth uses this texture.
		return new ResourceLocation("ultimate_unicorn_mod:textures/entity/reptiloth.png");
    }

	/**
	 * Returns 10 degrees as the death roll angle instead of the base renderer's 90, so a dying
	 * reptiloth tips only slightly.
	 */
	@Override
	protected float func_77037_a(EntityLivingBase entity)
	{
		return 10.0F;
	}
}
