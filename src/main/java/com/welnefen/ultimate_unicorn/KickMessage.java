package com.welnefen.ultimate_unicorn;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Sent by the client when the horse the player rides rears. It carries nothing.
 */
public class KickMessage implements IMessage
{
    /**
     * Nothing is written, so there is nothing to read.
     */
    @Override
    public void fromBytes(ByteBuf buf)
    {
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
    }

    public static class Handler implements IMessageHandler<KickMessage, IMessage>
    {
        @Override
        public IMessage onMessage(KickMessage message, MessageContext ctx)
        {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // Queued to the world's thread, because the handler itself runs on the network thread.
            player.func_71121_q().func_152344_a(() -> {
                // A player who is not riding a magical horse gets nothing.
                if(null != player.func_184187_bx() && player.func_184187_bx() instanceof EntityMagicalHorse) {
                	EntityMagicalHorse horse = (EntityMagicalHorse)player.func_184187_bx();
                	// A counter of 1 makes the server horse kick on its next update; a kick already
                	// under way is left to finish.
                	if (0 == horse.rearingKickCounter) {
                		horse.rearingKickCounter = 1;
                	}
                	// Only a winged horse on the ground and off cooldown actually buffets.
                	horse.makeHorseBuffet();
                }
            });
            // No reply is sent.
            return null;
        }
    }
}
