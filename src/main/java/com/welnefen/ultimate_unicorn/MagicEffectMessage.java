/*
 * Carries a request to show particles around one entity, identified by its id, and on receipt
 * spawns up to two particle sets around that entity. toBytes and fromBytes must keep the same
 * field order: text, entityId, the two particle ids, the two amounts, then six floats, which are
 * three speeds for each set. The handler puts the spawning work in a lambda that looks the entity
 * up by id and does nothing if the world or the entity is missing. A second set is drawn only when
 * particleId2 differs from NO_PARTICLE.
 */
package com.welnefen.ultimate_unicorn;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MagicEffectMessage implements IMessage 
{
	/**
	 * Sentinel for particleId2: when it equals this value, the handler runs only the first
	 * particle loop.
	 */
	private static final int NO_PARTICLE = 50;
	private String text;
	private int entityId;
	/**
	 * These defaults hold unless a constructor or caller overrides them: the first set uses
	 * SPELL_INSTANT's id, the second set is off, each amount is 1 and every speed is 0.
	 */
	public int particleId1 = EnumParticleTypes.SPELL_INSTANT.func_179348_c();
	public int particleId2 = NO_PARTICLE;
	public int amount1 = 1;
	public int amount2 = 1;
	public float speedX1 = 0;
	public float speedY1 = 0;
	public float speedZ1 = 0;
	public float speedX2 = 0;
	public float speedY2 = 0;
	public float speedZ2 = 0;

	public MagicEffectMessage() { text = "magic"; }

	public MagicEffectMessage(int entityId, int particleType1, int particleType2)
	{
		text = "magic";
		this.entityId = entityId;
		this.particleId1 = particleType1;
		this.particleId2 = particleType2;
	}

	public MagicEffectMessage(int entityId, int particleType1)
	{
		text = "magic";
		this.entityId = entityId;
		this.particleId1 = particleType1;
	}

	public MagicEffectMessage(int entityId)
	{
		text = "magic";
		this.entityId = entityId;
	}

	@Override
	public void fromBytes(ByteBuf buf) 
	{
		text = ByteBufUtils.readUTF8String(buf);
		// The size limits must match those in toBytes. Ids and amounts get one varint byte, which
		// only covers 0 to 127, while the entity id gets 5 bytes, enough for any int.
		entityId = ByteBufUtils.readVarInt(buf, 5);
		particleId1 = ByteBufUtils.readVarInt(buf, 1);
		particleId2 = ByteBufUtils.readVarInt(buf, 1);
		amount1 = ByteBufUtils.readVarInt(buf, 1);
		amount2 = ByteBufUtils.readVarInt(buf, 1);
		speedX1 = buf.readFloat();
		speedY1 = buf.readFloat();
		speedZ1 = buf.readFloat();
		speedX2 = buf.readFloat();
		speedY2 = buf.readFloat();
		speedZ2 = buf.readFloat();
	}

	@Override
	public void toBytes(ByteBuf buf) 
	{
		ByteBufUtils.writeUTF8String(buf, text);
		ByteBufUtils.writeVarInt(buf, entityId, 5);
		ByteBufUtils.writeVarInt(buf, particleId1, 1);
		ByteBufUtils.writeVarInt(buf, particleId2, 1);
		ByteBufUtils.writeVarInt(buf, amount1, 1);
		ByteBufUtils.writeVarInt(buf, amount2, 1);
		buf.writeFloat(speedX1);
		buf.writeFloat(speedY1);
		buf.writeFloat(speedZ1);
		buf.writeFloat(speedX2);
		buf.writeFloat(speedY2);
		buf.writeFloat(speedZ2);
	}

	public static class Handler implements IMessageHandler<MagicEffectMessage, IMessage> 
	{
		@Override
		public IMessage onMessage(MagicEffectMessage message, MessageContext ctx) 
		{
			// Runs on the client thread, and only while a client world is loaded.
			Minecraft mc = Minecraft.func_71410_x();
			mc.func_152344_a(() -> {
				Entity entity = null == mc.field_71441_e ? null : mc.field_71441_e.func_73045_a(message.entityId);
				if (null != entity)
				{
					// Each amount is doubled, so amount1 = 3 spawns 6 particles of the first type,
					// and an amount of 0 spawns none.
					int repeatNum1 = message.amount1 * 2;
					int repeatNum2 = message.amount2 * 2;

					if (message.particleId2 != NO_PARTICLE)
					{
						for (int step1 = 0; step1 < repeatNum1; step1++)
						{
							// The x and z offsets are r * w * 2 - w, with w = field_70130_N and r
							// random in [0, 1), so w = 0.6 spreads particles from -0.6 to +0.6.
							// The y offset runs from 0.5 up to 0.5 + field_70131_O above
							// field_70163_u.
							entity.field_70170_p.func_175688_a(EnumParticleTypes.func_179342_a(message.particleId1),
									entity.field_70165_t + entity.field_70170_p.field_73012_v.nextFloat() * (double)entity.field_70130_N * 2.0D - entity.field_70130_N, 
									entity.field_70163_u + 0.5D + entity.field_70170_p.field_73012_v.nextFloat() * (double)entity.field_70131_O, 
									entity.field_70161_v + entity.field_70170_p.field_73012_v.nextFloat() * (double)entity.field_70130_N * 2.0D - entity.field_70130_N, 
									message.speedX1, message.speedY1, message.speedZ1, new int[0]);
						}

						for (int step1 = 0; step1 < repeatNum2; step1++)
						{
							entity.field_70170_p.func_175688_a(EnumParticleTypes.func_179342_a(message.particleId2),
									entity.field_70165_t + entity.field_70170_p.field_73012_v.nextFloat() * (double)entity.field_70130_N * 2.0D - entity.field_70130_N, 
									entity.field_70163_u + 0.5D + entity.field_70170_p.field_73012_v.nextFloat() * (double)entity.field_70131_O, 
									entity.field_70161_v + entity.field_70170_p.field_73012_v.nextFloat() * (double)entity.field_70130_N * 2.0D - entity.field_70130_N, 
									message.speedX2, message.speedY2, message.speedZ2, new int[0]);
						}
					}
					else
					{
						// With no second type, only this copy of the first-set loop runs.
						for (int step1 = 0; step1 < repeatNum1; step1++)
						{
							entity.field_70170_p.func_175688_a(EnumParticleTypes.func_179342_a(message.particleId1),
									entity.field_70165_t + entity.field_70170_p.field_73012_v.nextFloat() * (double)entity.field_70130_N * 2.0D - entity.field_70130_N, 
									entity.field_70163_u + 0.5D + entity.field_70170_p.field_73012_v.nextFloat() * (double)entity.field_70131_O, 
									entity.field_70161_v + entity.field_70170_p.field_73012_v.nextFloat() * (double)entity.field_70130_N * 2.0D - entity.field_70130_N, 
									message.speedX1, message.speedY1, message.speedZ1, new int[0]);
						}
					}
				}
			});
			return null;
		}
	}
}
