/*
 * Renders the knight vagabond as a biped with its own model and a single fixed texture. The
 * constructor adds an armor layer whose two armor shells are drawn with zombie models instead of
 * the default biped armor models.
 */
package com.welnefen.ultimate_unicorn.mobs.renderer;

import com.welnefen.ultimate_unicorn.mobs.EntityKnightVagabond;
import com.welnefen.ultimate_unicorn.mobs.model.ModelKnightVagabond;

import net.minecraft.client.model.ModelZombie;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RenderKnightVagabond extends RenderBiped<EntityKnightVagabond>
{
	private static final ResourceLocation knightTextures = new ResourceLocation("ultimate_unicorn_mod:textures/entity/knight_vagabond.png");
	private static final ResourceLocation zombieVillagerTextures = new ResourceLocation("textures/entity/zombie/zombie_villager.png");
	private static final String __OBFID = "CL_00001037";

	public RenderKnightVagabond(RenderManager rMan, ModelKnightVagabond model, float shadowSize)
	{
		super(rMan, model, shadowSize);
		// The anonymous subclass only swaps the models the armor layer draws with; all other armor
		// drawing stays in LayerBipedArmor.
		LayerBipedArmor layer = new LayerBipedArmor(this)
		{
			/**
			 * Initializes the various models the armor will use depending on armor slot. Args:
			 * - ModelBiped for the armor slot on the body
			 * - ModelBiped for the armor slot on the legs
			 */
			protected void func_177177_a()
			{
				// The two sizes give the shells different inflation, so the 1.0 shell sits outside
				// the 0.5 shell and the two don't overlap.
				this.field_177189_c = new ModelZombie(0.5F, true);
				this.field_177186_d = new ModelZombie(1.0F, true);
			}
		};
		// Registers the layer on this renderer, so it is drawn after the knight's body each frame.
		this.func_177094_a(layer);
	}

	protected ResourceLocation func_110775_a(EntityKnightVagabond entity)
	{
		// Every knight gets this texture whatever its state.
		return knightTextures;
	}
}
