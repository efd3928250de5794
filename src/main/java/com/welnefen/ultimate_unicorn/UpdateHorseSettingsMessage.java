/*
 * Sends one packed int of horse settings to the server, which applies it to the EntityMagicalHorse
 * the sending player is riding. The value travels as a single varint of up to 5 bytes, enough for
 * any int. If the player's func_184187_bx result is null or is not an EntityMagicalHorse, the
 * message is ignored, and the handler never replies.
 */
package com.welnefen.ultimate_unicorn;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class UpdateHorseSettingsMessage implements IMessage 
{
	public int newValsBits = 0;

	public UpdateHorseSettingsMessage() {}
	public UpdateHorseSettingsMessage(int newValsBits) { this.newValsBits = newValsBits; }

	@Override
	public void fromBytes(ByteBuf buf) 
	{
		newValsBits = ByteBufUtils.readVarInt(buf, 5);
	}

	@Override
	public void toBytes(ByteBuf buf) 
	{
		ByteBufUtils.writeVarInt(buf, newValsBits, 5);
	}

	public static class Handler implements IMessageHandler<UpdateHorseSettingsMessage, IMessage> 
	{
		@Override
		public IMessage onMessage(UpdateHorseSettingsMessage message, MessageContext ctx) 
		{
			EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			player.func_71121_q().func_152344_a(() -> {
				if (null != player.func_184187_bx() && 
					player.func_184187_bx() instanceof EntityMagicalHorse)
				{
					EntityMagicalHorse horse = (EntityMagicalHorse)player.func_184187_bx();
					// The bits are passed on unchanged; updateSettings decides what each bit
					// means.
					horse.updateSettings(message.newValsBits);
				}
			});
			return null;
		}
	}
}
