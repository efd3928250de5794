/*
 * Sends a block's coordinates to the server, which breaks that block if the sender rides a magical
 * horse close enough and may edit the spot. The coordinates travel as three variable-length ints.
 * The handler rebuilds a BlockPos from them and queues the check and the break on the server
 * thread.
 */
package com.welnefen.ultimate_unicorn;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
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
	
	/**
	 * The networking layer builds messages with this empty constructor, then fills them through
	 * fromBytes.
	 */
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
		// The read order X, Y, Z must match toBytes. Five bytes is the most a 32-bit varint needs,
		// and negative coordinates always take all five.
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
			BlockPos pos = new BlockPos(message.targetX, message.targetY, message.targetZ);
			// Breaks the block on the server thread, and only within reach of the horn beam (60
			// blocks from the horn, 64 from the horse) of the magical horse the sender rides, in a
			// loaded chunk that the sender may change.
			player.func_71121_q().func_152344_a(() -> {
				Entity horse = player.func_184187_bx();
				// The distance is squared and runs from the horse to the block's centre. For
				// example, a horse at (0,64,0) and a block at (40,64,40) give 40.5² + 0.5² + 40.5²
				// = 3280.75, which is under 4096, so the check passes.
				if (horse instanceof EntityMagicalHorse && horse.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) < 64.0D * 64.0D
						&& player.field_70170_p.func_175667_e(pos) && player.field_70170_p.func_175660_a(player, pos)) {
					player.field_70170_p.func_175655_b(pos, true);
				}
			});
			// Null means no reply is sent.
			return null;
		}
		
	}
}
