/*
 * Asks the server to fire the lightning wand the sending player holds, optionally at a given
 * block. The text tag doubles as the wire format: "shoot1" means three varint coordinates follow,
 * and "shoot" means the message ends after the tag. On the server the handler looks for a wand in
 * the main hand, then in the off hand, and passes that stack, the player's world field and the
 * target, or null when none was sent, to the shared wand instance's shoot.
 */
package com.welnefen.ultimate_unicorn;

import com.welnefen.ultimate_unicorn.items.ItemWandOfCallLightning;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ShootWandMessage implements IMessage 
{
	private String text;
	private BlockPos targetPos = null;
	
	public ShootWandMessage() { text = "shoot"; }
	public ShootWandMessage(BlockPos target) 
	{
		// The tag must follow target. fromBytes reads coordinates only when it sees "shoot1",
		// while toBytes writes them whenever targetPos is non-null.
		if (null != target)  { this.text = "shoot1"; }
		else { this.text = "shoot"; }
		
		this.targetPos = target;
	}

	@Override
	public void fromBytes(ByteBuf buf) 
	{
		text = ByteBufUtils.readUTF8String(buf);
		if ("shoot1".equals(text))
		{
			// A size limit of 5 bytes fits any int, including negative coordinates.
			int x = ByteBufUtils.readVarInt(buf, 5);
			int y = ByteBufUtils.readVarInt(buf, 5);
			int z = ByteBufUtils.readVarInt(buf, 5);
			targetPos = new BlockPos(x, y, z);
		}
	}
	
	public BlockPos getTargetPos() { return targetPos; }

	@Override
	public void toBytes(ByteBuf buf) 
	{
		ByteBufUtils.writeUTF8String(buf, text);
		if (null != targetPos)
		{
			ByteBufUtils.writeVarInt(buf, targetPos.func_177958_n(), 5);
			ByteBufUtils.writeVarInt(buf, targetPos.func_177956_o(), 5);
			ByteBufUtils.writeVarInt(buf, targetPos.func_177952_p(), 5);
		}
	}

	public static class Handler implements IMessageHandler<ShootWandMessage, IMessage> 
	{
		@Override
		public IMessage onMessage(ShootWandMessage message, MessageContext ctx) 
		{
			EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			
			player.func_71121_q().func_152344_a(() -> {
				// The wand may be held in either hand; the main hand is looked at first.
				ItemStack stack = player.func_184586_b(EnumHand.MAIN_HAND);
				if (!(stack.func_77973_b() instanceof ItemWandOfCallLightning)) {
					stack = player.func_184586_b(EnumHand.OFF_HAND);
					if (!(stack.func_77973_b() instanceof ItemWandOfCallLightning)) {
						// Neither hand holds the wand, so the request is dropped and no reply is
						// sent.
						return;
					}
				}
				((ItemWandOfCallLightning)CombinedClientProxy.wandOfCallLightning).shoot(stack, 
																						 player.field_70170_p, 
																						 player, 
																						 message.getTargetPos());
			});
			return null;
		}
	}
}
