/*
 * Sends a fixed string and, on receipt, makes the magical horse the receiving player rides start
 * climbing. The handler picks the player by side: the server connection's player on the server, or
 * the local client player otherwise. It then queues a task on that side's game thread. The task
 * sets the horse's ascend counter to 1 and clears its descend counter, so the two never run
 * together.
 */
package com.welnefen.ultimate_unicorn;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Message to make the pegasus the player is riding ascend.
 * 
 */
public class AscendPegasusMessage implements IMessage
{
    /**
     * toBytes writes this and fromBytes reads it back, so both must keep the same single UTF-8
     * string layout.
     */
    private String text = "ascend";

    @Override
    public void fromBytes(ByteBuf buf)
    {
        this.text = ByteBufUtils.readUTF8String(buf);
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        ByteBufUtils.writeUTF8String(buf, this.text);
    }

    public static class Handler implements IMessageHandler<AscendPegasusMessage, IMessage>
    {
        @Override
        public IMessage onMessage(AscendPegasusMessage message, MessageContext ctx)
        {
            EntityLivingBase player;
            // The client branch goes only through the SideOnly helpers, so the server never
            // touches client-only classes.
            if(ctx.side == Side.SERVER)
            	player = ctx.getServerHandler().field_147369_b;
            else
            	player = getClientPlayer();
            Runnable ascend = () -> {
                // Nothing happens if the player rides nothing, or rides something other than a
                // magical horse.
                if(null != ((EntityPlayer)player).func_184187_bx() && ((EntityPlayer)player).func_184187_bx() instanceof EntityMagicalHorse) {
                	EntityMagicalHorse horse = (EntityMagicalHorse)((EntityPlayer)player).func_184187_bx();
    				horse.ascendCounter = 1;
    				horse.descendCounter = 0;
                }
            };
            // Runs on the game thread of the side that received it.
            if(ctx.side == Side.SERVER)
            	ctx.getServerHandler().field_147369_b.func_71121_q().func_152344_a(ascend);
            else
            	runOnClient(ascend);
            // Null means no reply message is sent.
            return null;
        }
        
        @SideOnly(Side.CLIENT)
        private EntityPlayer getClientPlayer() {
        	return Minecraft.func_71410_x().field_71439_g;
        }
        
        @SideOnly(Side.CLIENT)
        private void runOnClient(Runnable task) {
        	Minecraft.func_71410_x().func_152344_a(task);
        }
    }
}
