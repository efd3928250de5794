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
	private static final int NO_PARTICLE = 50;
	private String text;
	private int entityId;
	public int particleId1 = EnumParticleTypes.SPELL_INSTANT.func_179348_c();
	public int particleId2 = NO_PARTICLE;
	public int amount1 = 1;
	public int amount2 = 1;
	public float val1 = 0;
	public float val2 = 0;
	public float val3 = 0;
	public float val4 = 0;
	public float val5 = 0;
	public float val6 = 0;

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
		entityId = ByteBufUtils.readVarInt(buf, 5);
		particleId1 = ByteBufUtils.readVarInt(buf, 1);
		particleId2 = ByteBufUtils.readVarInt(buf, 1);
		amount1 = ByteBufUtils.readVarInt(buf, 1);
		amount2 = ByteBufUtils.readVarInt(buf, 1);
		val1 = buf.readFloat();
		val2 = buf.readFloat();
		val3 = buf.readFloat();
		val4 = buf.readFloat();
		val5 = buf.readFloat();
		val6 = buf.readFloat();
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
		buf.writeFloat(val1);
		buf.writeFloat(val2);
		buf.writeFloat(val3);
		buf.writeFloat(val4);
		buf.writeFloat(val5);
		buf.writeFloat(val6);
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
					int repeatNum1 = message.amount1 * 2;
					int repeatNum2 = message.amount2 * 2;

					if (message.particleId2 != NO_PARTICLE)
					{
						for (int step1 = 0; step1 < repeatNum1; step1++)
						{
							entity.field_70170_p.func_175688_a(EnumParticleTypes.func_179342_a(message.particleId1),
									entity.field_70165_t + entity.field_70170_p.field_73012_v.nextFloat() * (double)entity.field_70130_N * 2.0D - entity.field_70130_N, 
									entity.field_70163_u + 0.5D + entity.field_70170_p.field_73012_v.nextFloat() * (double)entity.field_70131_O, 
									entity.field_70161_v + entity.field_70170_p.field_73012_v.nextFloat() * (double)entity.field_70130_N * 2.0D - entity.field_70130_N, 
									message.val1, message.val2, message.val3, new int[0]);
						}

						for (int step1 = 0; step1 < repeatNum2; step1++)
						{
							entity.field_70170_p.func_175688_a(EnumParticleTypes.func_179342_a(message.particleId2),
									entity.field_70165_t + entity.field_70170_p.field_73012_v.nextFloat() * (double)entity.field_70130_N * 2.0D - entity.field_70130_N, 
									entity.field_70163_u + 0.5D + entity.field_70170_p.field_73012_v.nextFloat() * (double)entity.field_70131_O, 
									entity.field_70161_v + entity.field_70170_p.field_73012_v.nextFloat() * (double)entity.field_70130_N * 2.0D - entity.field_70130_N, 
									message.val4, message.val5, message.val6, new int[0]);
						}
					}
					else
					{
						for (int step1 = 0; step1 < repeatNum1; step1++)
						{
							entity.field_70170_p.func_175688_a(EnumParticleTypes.func_179342_a(message.particleId1),
									entity.field_70165_t + entity.field_70170_p.field_73012_v.nextFloat() * (double)entity.field_70130_N * 2.0D - entity.field_70130_N, 
									entity.field_70163_u + 0.5D + entity.field_70170_p.field_73012_v.nextFloat() * (double)entity.field_70131_O, 
									entity.field_70161_v + entity.field_70170_p.field_73012_v.nextFloat() * (double)entity.field_70130_N * 2.0D - entity.field_70130_N, 
									message.val1, message.val2, message.val3, new int[0]);
						}
					}
				}
			});
			return null;
		}
	}
}
