package com.welnefen.ultimate_unicorn;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class BreakBlockMessage implements IMessage {

	public int targetX;
	public int targetY;
	public int targetZ;
	
	public BreakBlockMessage() {
		
	}
	
	public BreakBlockMessage(int targetX, int targetY, int targetZ) {
		this.targetX = targetX;
		this.targetY = targetY;
		this.targetZ = targetZ;
	}
	@Override
	public void fromBytes(ByteBuf buf)
    {
		this.targetX = ByteBufUtils.readVarInt(buf, 5);
		this.targetY = ByteBufUtils.readVarInt(buf, 5);
		this.targetZ = ByteBufUtils.readVarInt(buf, 5);
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        ByteBufUtils.writeVarInt(buf, this.targetX, 5);
        ByteBufUtils.writeVarInt(buf, this.targetY, 5);
        ByteBufUtils.writeVarInt(buf, this.targetZ, 5);
    }
	
	public static class Handler implements IMessageHandler<BreakBlockMessage, IMessage> {

		@Override
		public IMessage onMessage(BreakBlockMessage message, MessageContext ctx) {
			EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			player.field_70170_p.func_175655_b(new BlockPos(message.targetX, message.targetY, message.targetZ), true);
			return null;
		}
		
	}
}
