package com.welnefen.ultimate_unicorn;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Message to make the pegasus the player is riding descend. It carries nothing: the sender and
 * its mount say everything.
 */
public class DescendPegasusMessage implements IMessage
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

    public static class Handler implements IMessageHandler<DescendPegasusMessage, IMessage>
    {
        @Override
        public IMessage onMessage(DescendPegasusMessage message, MessageContext ctx)
        {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // The rider is looked up inside the queued task, on the world's thread, so it is read
            // when the task runs rather than on the network thread.
            player.func_71121_q().func_152344_a(() -> {
                // A player who is not riding a magical horse gets nothing; the message is then
                // ignored.
                if(null != player.func_184187_bx() && player.func_184187_bx() instanceof EntityMagicalHorse) {
                	EntityMagicalHorse horse = (EntityMagicalHorse)player.func_184187_bx();
                	// The two counters are exclusive, as in KeyInputHandler.
                	horse.ascendCounter = 0;
                	horse.descendCounter = 1;
                }
            });
            // No reply is sent.
            return null;
        }
    }
}
