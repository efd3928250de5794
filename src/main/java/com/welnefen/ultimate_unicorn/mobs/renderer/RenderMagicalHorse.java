/*
 * Draws the magical horse through RenderLiving, sizing its shadow by body type, then draws a
 * rainbow beam from its horn when the horse qualifies. The beam code ray traces from the horn,
 * counts frames spent on the same block in instance fields, and steps a crack stage that, once
 * past 9, asks the server to break the block. Those fields live on the renderer, so every horse
 * drawn by it shares them. Layered horse textures are built once per texture path and kept in a
 * static map for reuse.
 */
package com.welnefen.ultimate_unicorn.mobs.renderer;

import com.google.common.collect.Maps;
import com.welnefen.ultimate_unicorn.BreakBlockMessage;
import com.welnefen.ultimate_unicorn.CombinedClientProxy;
import com.welnefen.ultimate_unicorn.custom.HorseLayeredTexture;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.model.ModelMagicalHorse;

import java.util.Map;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

import org.lwjgl.opengl.GL11;

public class RenderMagicalHorse extends RenderLiving
{
	/**
	 * Maps a texture path to its registered location; shared by all instances, so a path is
	 * registered with the texture manager only the first time it is seen.
	 */
	private static final Map pathnamesToTextures = Maps.newHashMap();
	private static final ResourceLocation whiteHorseTextures = new ResourceLocation("ultimate_unicorn_mod:textures/entity/unicorn_white.png");
	private static final ResourceLocation rainbowBeamTexture = new ResourceLocation("ultimate_unicorn_mod:textures/entity/rainbow_beam.png");
	private static final String __OBFID = "CL_00001000";

	public RenderMagicalHorse(RenderManager rMan, ModelMagicalHorse model, float shadowSize)
	{
		super(rMan, model, shadowSize);
	}

	/**
	 * Last ray-trace hit on a block, used to tell whether the beam still points at the same block
	 * as in the previous frame.
	 */
	private RayTraceResult lastTarget = null;
	/**
	 * Crack stage shown on the target block; it returns to 0 whenever the beam moves to a
	 * different block.
	 */
	private int lastDamage = 0;
	/**
	 * Frames counted on the same block since the last crack stage step.
	 */
	private int lastDamageCounter = 0;

	/**
	 * Destrier bodies get a 1.4 shadow, double the 0.7 used for other magical horses.
	 */
	public void func_76979_b(Entity horse, double x, double y, double z, float entityYaw, float tickOffset)
	{
		if (horse instanceof EntityMagicalHorse)
		{
			if (((EntityMagicalHorse)horse).hasDestrierBody())
			{
				this.field_76989_e = 1.4F;
			}
			else
			{
				this.field_76989_e = 0.7F;
			}
		}

		super.func_76979_b(horse, x, y, z, entityYaw, tickOffset);
		// The beam is drawn after the model in the same frame, using the same partial tick.
		renderRainbowBeam((EntityMagicalHorse) horse, tickOffset);
	}

	/**
	 * Draws only when hide type is 5, the horse is charging and the rainbow beam power is enabled;
	 * otherwise nothing in the world or GL state changes.
	 */
	private void renderRainbowBeam(EntityMagicalHorse horse, float tickOffset)
	{
		if (horse.getHideType() == 5 && horse.getCharge() && horse.powerSettings.isEnabled(EntityMagicalHorse.OrderedPower.RAINBOW_BEAM))
		{
			// Alpha test drops fragments with alpha at or below 0.1.
			GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
			float scale = 1.0F;
			// Horse position relative to the dispatcher's render origin, so all beam vertices are
			// in camera-relative coordinates.
			double playerXOffset = horse.field_70165_t - TileEntityRendererDispatcher.field_147554_b;
			double playerYOffset = horse.field_70163_u - TileEntityRendererDispatcher.field_147555_c;
			double playerZOffset = horse.field_70161_v - TileEntityRendererDispatcher.field_147552_d;
			// Beam length when nothing is hit, equal to the ray-trace range.
			double dist = 60.0D;

			RayTraceResult target = horse.rayTraceHorn(60.0D, tickOffset);
			Vec3d pos = null;            

			if (null != target)
			{
				switch (target.field_72313_a) 
				{
				case BLOCK:
					BlockPos targetBlockPos = target.func_178782_a();
					// Distance is measured to the block's integer corner coordinates, plus 0.1.
					dist = horse.func_70011_f(targetBlockPos.func_177958_n(), targetBlockPos.func_177956_o(), targetBlockPos.func_177952_p()) + 0.1D;
					pos = new Vec3d(targetBlockPos.func_177958_n(), targetBlockPos.func_177956_o(), targetBlockPos.func_177952_p());

					// Only a hit on the same block position as the last stored hit advances the
					// count; any other block resets both counters.
					if ((null != lastTarget) && targetBlockPos.equals(lastTarget.func_178782_a()))
					{
						lastDamageCounter++;
						// The limit scales with block hardness: a hardness 1.5 block needs more
						// than 3.9 frames, so a damage step lands every fourth frame. A
						// zero-hardness block steps every frame, and an unbreakable one (negative
						// hardness) never does.
						float limit = 2.6F * horse.field_70170_p.func_180495_p(targetBlockPos).func_185887_b(null, null);

						if (limit >= 0 && lastDamageCounter > limit)
						{
							lastDamageCounter = 0;
							lastDamage++;
							// The 10th step is the first to send a break request; lastDamage isn't
							// reset here, so each later step sends another while the target stays.
							// With hardness 1.5 a step lands every 4 frames, so the first request
							// comes about 40 frames after the beam first reaches the block.
							if (lastDamage > 9)
							{
								// The break itself is left to the server; this client only sends
								// the block coordinates.
								CombinedClientProxy.network.sendToServer(new BreakBlockMessage(targetBlockPos.func_177958_n(), targetBlockPos.func_177956_o(), targetBlockPos.func_177952_p()));
							}
						}
					}
					else
					{
						lastDamageCounter = 0;
						lastDamage = 0;
					}

					// Uses the horse's entity id as the breaker id, so each horse keeps its own
					// crack overlay.
					horse.field_70170_p.func_175715_c(horse.func_145782_y(), targetBlockPos, lastDamage);
					// Only block hits are stored, so hitting an entity or nothing leaves the last
					// block in place, and returning to it resumes the count.
					lastTarget = target;
					break;

				case ENTITY:
					// Measured to the entity's position, not its center.
					dist = horse.func_70011_f(target.field_72308_g.field_70165_t, target.field_72308_g.field_70163_u, target.field_72308_g.field_70161_v);
					pos = new Vec3d(target.field_72308_g.field_70165_t, target.field_72308_g.field_70163_u, target.field_72308_g.field_70161_v);
					break;                       
				}
			}
			
			if (null != pos)
			{
				Random rand = horse.field_70170_p.field_73012_v;
				// The loop runs once, giving one spell particle per frame near the hit point, with
				// Gaussian offsets and velocities of standard deviation 1.
				for (int i = 0; i < 1; i++)
				{
				    double offsetX = rand.nextGaussian();
				    double offsetY = rand.nextGaussian();
				    double offsetZ = rand.nextGaussian();
				    double velocityX = rand.nextGaussian();
				    double velocityY = rand.nextGaussian();
				    double velocityZ = rand.nextGaussian();
				    horse.field_70170_p.func_175688_a(EnumParticleTypes.SPELL_MOB, pos.field_72450_a + offsetX, pos.field_72448_b + offsetY, pos.field_72449_c + offsetZ, velocityX, velocityY, velocityZ);
				}
			}
			
			Tessellator tessellator = Tessellator.func_178181_a();
			BufferBuilder buffer = tessellator.func_178180_c();

			this.func_110776_a(rainbowBeamTexture);
			// Lighting off, culling off, blending off and depth writes on, so the core is drawn
			// opaque and writes depth; 770 and 1 are GL_SRC_ALPHA and GL_ONE.
			GlStateManager.func_179140_f();
			GlStateManager.func_179129_p();
			GlStateManager.func_179084_k(); // Blend disable
			GlStateManager.func_179132_a(true);
			GlStateManager.func_179120_a(770, 1, 1, 0);

			float tickTime = horse.field_70170_p.func_82737_E() + tickOffset;
			// Scrolls the texture along the beam over time: at tickTime 100 this gives -20 + 10 =
			// -10, at 101 it gives -20.2 + 11 = -9.2.
			float textureOffset = -tickTime * 0.2F - (float)MathHelper.func_76141_d(-tickTime * 0.1F);
			
			// The core square turns by -0.2875 radians per tick.
			double angle = tickTime * 0.025D * -11.5D;

//			Quad beam central cone
			buffer.func_181668_a(7, DefaultVertexFormats.field_181709_i);
			double radius = 0.2D;
			// The four corners sit at pi/4 plus multiples of pi/2 from the current angle on radius
			// 0.2, forming a square that turns with the angle.
			double corner1X = 0.0D + Math.cos(angle + 2.356194490192345D) * radius;
			double corner1Z = 0.0D + Math.sin(angle + 2.356194490192345D) * radius;
			double corner2X = 0.0D + Math.cos(angle + 0.7853981633974483D) * radius;
			double corner2Z = 0.0D + Math.sin(angle + 0.7853981633974483D) * radius;
			double corner3X = 0.0D + Math.cos(angle + 3.9269908169872414D) * radius;
			double corner3Z = 0.0D + Math.sin(angle + 3.9269908169872414D) * radius;
			double corner4X = 0.0D + Math.cos(angle + 5.497787143782138D) * radius;
			double corner4Z = 0.0D + Math.sin(angle + 5.497787143782138D) * radius;
			double top = dist * scale;
			double u0 = 0.0D;
			double u1 = 1.0D;
			double v0 = -1.0F + textureOffset;
			// With radius 0.2 this is v0 + 640, so the texture repeats 640 times along the core
			// whatever its length.
			double v1 = (256.0F * scale) * (0.5D / radius) + v0;
			double bottom = 1.5D;

			// Four side faces of four vertices each, in corner pairs 1-2, 4-3, 2-4 and 3-1, all
			// opaque white.
			buffer.func_181662_b(playerXOffset + corner1X, playerYOffset + top, playerZOffset + corner1Z).func_187315_a(u1, v1).func_181669_b(255, 255, 255, 255).func_181675_d();
			buffer.func_181662_b(playerXOffset + corner1X, playerYOffset + bottom, playerZOffset + corner1Z).func_187315_a(u1, v0).func_181669_b(255, 255, 255, 255).func_181675_d();
			buffer.func_181662_b(playerXOffset + corner2X, playerYOffset + bottom, playerZOffset + corner2Z).func_187315_a(u0, v0).func_181669_b(255, 255, 255, 255).func_181675_d();
			buffer.func_181662_b(playerXOffset + corner2X, playerYOffset + top, playerZOffset + corner2Z).func_187315_a(u0, v1).func_181669_b(255, 255, 255, 255).func_181675_d();
			buffer.func_181662_b(playerXOffset + corner4X, playerYOffset + top, playerZOffset + corner4Z).func_187315_a(u1, v1).func_181669_b(255, 255, 255, 255).func_181675_d();
			buffer.func_181662_b(playerXOffset + corner4X, playerYOffset + bottom, playerZOffset + corner4Z).func_187315_a(u1, v0).func_181669_b(255, 255, 255, 255).func_181675_d();
			buffer.func_181662_b(playerXOffset + corner3X, playerYOffset + bottom, playerZOffset + corner3Z).func_187315_a(u0, v0).func_181669_b(255, 255, 255, 255).func_181675_d();
			buffer.func_181662_b(playerXOffset + corner3X, playerYOffset + top, playerZOffset + corner3Z).func_187315_a(u0, v1).func_181669_b(255, 255, 255, 255).func_181675_d();
			buffer.func_181662_b(playerXOffset + corner2X, playerYOffset + top, playerZOffset + corner2Z).func_187315_a(u1, v1).func_181669_b(255, 255, 255, 255).func_181675_d();
			buffer.func_181662_b(playerXOffset + corner2X, playerYOffset + bottom, playerZOffset + corner2Z).func_187315_a(u1, v0).func_181669_b(255, 255, 255, 255).func_181675_d();
			buffer.func_181662_b(playerXOffset + corner4X, playerYOffset + bottom, playerZOffset + corner4Z).func_187315_a(u0, v0).func_181669_b(255, 255, 255, 255).func_181675_d();
			buffer.func_181662_b(playerXOffset + corner4X, playerYOffset + top, playerZOffset + corner4Z).func_187315_a(u0, v1).func_181669_b(255, 255, 255, 255).func_181675_d();
			buffer.func_181662_b(playerXOffset + corner3X, playerYOffset + top, playerZOffset + corner3Z).func_187315_a(u1, v1).func_181669_b(255, 255, 255, 255).func_181675_d();
			buffer.func_181662_b(playerXOffset + corner3X, playerYOffset + bottom, playerZOffset + corner3Z).func_187315_a(u1, v0).func_181669_b(255, 255, 255, 255).func_181675_d();
			buffer.func_181662_b(playerXOffset + corner1X, playerYOffset + bottom, playerZOffset + corner1Z).func_187315_a(u0, v0).func_181669_b(255, 255, 255, 255).func_181675_d();
			buffer.func_181662_b(playerXOffset + corner1X, playerYOffset + top, playerZOffset + corner1Z).func_187315_a(u0, v1).func_181669_b(255, 255, 255, 255).func_181675_d();
			
			// Vertices are transformed when the buffer is drawn, so this matrix, set after the
			// core vertices were added, still applies to them.
			GL11.glPushMatrix();
			double beamHeight = 0.6D;
			double beamForward = 0.90D;
			if (horse.hasDestrierBody())
			{
				beamHeight = 1.5D;
				beamForward = 2.30D;
			}
			// Translating to the horse, rotating, then translating back makes the horse the pivot:
			// the rotation about X lays the beam's local Y axis flat, and the horse's yaw about Z
			// aims it. The net shift along the beam axis is beamForward - 1, so with bottom 1.5
			// the core starts 1.4 units out for a normal horse and 2.8 for a destrier.
			GL11.glTranslated(playerXOffset, playerYOffset + beamHeight, playerZOffset);
			GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
			GL11.glRotatef(horse.field_70177_z, 0.0F, 0.0F, 1.0F);
			GL11.glTranslated(0.0D, -1.0D, 0.0D);
			GL11.glTranslated(-playerXOffset, -playerYOffset + beamForward, -playerZOffset);
			tessellator.func_78381_a();
			// Standard alpha blending with depth writes off, so the faint glow blends over the
			// core and scene without hiding what lies behind it.
			GlStateManager.func_179147_l();
			GlStateManager.func_179120_a(770, 771, 1, 0);
			GlStateManager.func_179132_a(false);
			
//			Quad beam outer transparent square
			buffer.func_181668_a(7, DefaultVertexFormats.field_181709_i);
			// A fixed square of half-width 0.3 that doesn't turn with the core;
			// 0.30000000000000004 is 0.3 within double rounding.
			double glow1X = -0.3D;
			double glow1Z = -0.3D;
			double glow2X =  0.30000000000000004D;
			double glow2Z = -0.3D;
			double glow3X = -0.3D;
			double glow3Z =  0.30000000000000004D;
			double glow4X =  0.30000000000000004D;
			double glow4Z =  0.30000000000000004D;
			double glowTop = dist * scale;
			double glowU0 = 0.0D;
			double glowU1 = 1.0D;
			double glowV0 = -1.0F + textureOffset;
			// The glow texture repeats 256 times along its length, against 640 for the core.
			double glowV1 = 256.0F * scale + glowV0;
			// 32 of 255 gives about one-eighth opacity.
			int alpha=32;

			buffer.func_181662_b(playerXOffset + glow1X, playerYOffset + glowTop, playerZOffset + glow1Z).func_187315_a(glowU1, glowV1).func_181669_b(255, 255, 255, alpha).func_181675_d();
			// Glow vertices have no bottom offset, so the glow starts 1.5 units closer to the
			// horse than the core.
			buffer.func_181662_b(playerXOffset + glow1X, playerYOffset, playerZOffset + glow1Z).func_187315_a(glowU1, glowV0).func_181669_b(255, 255, 255, alpha).func_181675_d();
			buffer.func_181662_b(playerXOffset + glow2X, playerYOffset, playerZOffset + glow2Z).func_187315_a(glowU0, glowV0).func_181669_b(255, 255, 255, alpha).func_181675_d();
			buffer.func_181662_b(playerXOffset + glow2X, playerYOffset + glowTop, playerZOffset + glow2Z).func_187315_a(glowU0, glowV1).func_181669_b(255, 255, 255, alpha).func_181675_d();
			buffer.func_181662_b(playerXOffset + glow4X, playerYOffset + glowTop, playerZOffset + glow4Z).func_187315_a(glowU1, glowV1).func_181669_b(255, 255, 255, alpha).func_181675_d();
			buffer.func_181662_b(playerXOffset + glow4X, playerYOffset, playerZOffset + glow4Z).func_187315_a(glowU1, glowV0).func_181669_b(255, 255, 255, alpha).func_181675_d();
			buffer.func_181662_b(playerXOffset + glow3X, playerYOffset, playerZOffset + glow3Z).func_187315_a(glowU0, glowV0).func_181669_b(255, 255, 255, alpha).func_181675_d();
			buffer.func_181662_b(playerXOffset + glow3X, playerYOffset + glowTop, playerZOffset + glow3Z).func_187315_a(glowU0, glowV1).func_181669_b(255, 255, 255, alpha).func_181675_d();
			buffer.func_181662_b(playerXOffset + glow2X, playerYOffset + glowTop, playerZOffset + glow2Z).func_187315_a(glowU1, glowV1).func_181669_b(255, 255, 255, alpha).func_181675_d();
			buffer.func_181662_b(playerXOffset + glow2X, playerYOffset, playerZOffset + glow2Z).func_187315_a(glowU1, glowV0).func_181669_b(255, 255, 255, alpha).func_181675_d();
			buffer.func_181662_b(playerXOffset + glow4X, playerYOffset, playerZOffset + glow4Z).func_187315_a(glowU0, glowV0).func_181669_b(255, 255, 255, alpha).func_181675_d();
			buffer.func_181662_b(playerXOffset + glow4X, playerYOffset + glowTop, playerZOffset + glow4Z).func_187315_a(glowU0, glowV1).func_181669_b(255, 255, 255, alpha).func_181675_d();
			buffer.func_181662_b(playerXOffset + glow3X, playerYOffset + glowTop, playerZOffset + glow3Z).func_187315_a(glowU1, glowV1).func_181669_b(255, 255, 255, alpha).func_181675_d();
			buffer.func_181662_b(playerXOffset + glow3X, playerYOffset, playerZOffset + glow3Z).func_187315_a(glowU1, glowV0).func_181669_b(255, 255, 255, alpha).func_181675_d();
			buffer.func_181662_b(playerXOffset + glow1X, playerYOffset, playerZOffset + glow1Z).func_187315_a(glowU0, glowV0).func_181669_b(255, 255, 255, alpha).func_181675_d();
			buffer.func_181662_b(playerXOffset + glow1X, playerYOffset + glowTop, playerZOffset + glow1Z).func_187315_a(glowU0, glowV1).func_181669_b(255, 255, 255, alpha).func_181675_d();
			// Drawn under the same pushed matrix, so the glow follows the core's position and aim.
			tessellator.func_78381_a();
			
			// Restores the matrix, lighting, texturing and depth writes for later rendering.
			GL11.glPopMatrix();
			GlStateManager.func_179145_e();
			GlStateManager.func_179098_w();
			GlStateManager.func_179132_a(true);
		}
	}

	/**
	 * Pre-Renders the Magical Horse.
	 */
	protected void applyHorseScale(EntityMagicalHorse horse, float partialTickTime)
	{
		float scale = 1.00F;
		int i = 0;

		if (i == 1)
		{
			scale *= 0.87F;
		}
		else if (i == 2)
		{
			scale *= 0.92F;
		}

		// Uniform scale applied before the model is drawn.
		GlStateManager.func_179152_a(scale, scale, scale);
		// Calls the base pre-render hook directly, because this class's override calls back into
		// this method and would otherwise loop.
		super.func_77041_b(horse, partialTickTime);
	}

	protected ResourceLocation getTextureResource(EntityMagicalHorse horse)
	{
		return getLayeredTextureResource(horse);
	}

	protected ResourceLocation getLayeredTextureResource(EntityMagicalHorse horse)
	{
		String texturePath = horse.getHorseTexture();

		// Horses without layered textures get a null texture from this renderer.
		if (!horse.hasLayeredTextures())
		{
			return null;
		}

		// The first horse seen with a given path fixes that texture's layers; later horses with
		// the same path reuse it.
		ResourceLocation texture = (ResourceLocation)pathnamesToTextures.get(texturePath);

		if (texture == null)
		{
			texture = new ResourceLocation(texturePath);
			// Builds the layered texture from horse.func_95999_t() and the variant paths, and
			// registers it with the texture manager under the new location.
			Minecraft.func_71410_x().func_110434_K().func_110579_a(texture, new HorseLayeredTexture(horse.func_95999_t(), horse.getVariantTexturePaths()));
			pathnamesToTextures.put(texturePath, texture);
		}

		return texture;
	}

	/**
	 * Routes the base pre-render hook to applyHorseScale; the entity must be an
	 * EntityMagicalHorse.
	 */
	protected void func_77041_b(EntityLivingBase entityLivingBase, float partialTickTime)
	{
		applyHorseScale((EntityMagicalHorse)entityLivingBase, partialTickTime);
	}

	protected ResourceLocation func_110775_a(Entity entity)
	{
		return getTextureResource((EntityMagicalHorse)entity);
	}
}
