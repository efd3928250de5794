/*
 * Asks the server to make the magical horse the sender rides charge, optionally at a block. It
 * uses a tagged layout: "charge1" is followed by X, Y and Z varints, and "charge" by nothing. The
 * handler queues work on the server thread that sets the horse's charge counter to 1 and its shoot
 * target. Unlike the breathe message, it checks neither powers nor config.
 */
package com.welnefen.ultimate_unicorn;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Message to make the unicorn the player is riding charge, optionally at a target position.
 * 
 */
public class ChargeUnicornMessage implements IMessage
{
    private String text = "charge";
    private BlockPos targetPos = null;
    
    public ChargeUnicornMessage() {
    	this.text = "charge";
    }
    
    /**
     * For example, BlockPos (10, 70, -5) gives the tag "charge1" and a buffer holding the string,
     * then 10, 70 and -5. A null target gives plain "charge" and no coordinates.
     */
    public ChargeUnicornMessage(BlockPos targetPos) {
    	if(null != targetPos)
    		this.text = "charge1";
    	else
    		this.text = "charge";
    	this.targetPos = targetPos;	
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        this.text = ByteBufUtils.readUTF8String(buf);
        // Only the "charge1" tag reads coordinates; otherwise targetPos keeps its null default.
        if("charge1".equals(this.text)) {
        	int x = ByteBufUtils.readVarInt(buf, 5);
        	int y = ByteBufUtils.readVarInt(buf, 5);
        	int z = ByteBufUtils.readVarInt(buf, 5);
        	targetPos = new BlockPos(x,y,z);
        }
    }
    
    public BlockPos getTargetPos() {
    	return this.targetPos;
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
    	ByteBufUtils.writeUTF8String(buf, this.text);
    	// The coordinates are written only for a non-null target, matching the "charge1" tag the
    	// constructor chose.
    	if(null != targetPos) {
            ByteBufUtils.writeVarInt(buf, this.targetPos.func_177958_n(), 5);
    		ByteBufUtils.writeVarInt(buf, this.targetPos.func_177956_o(), 5);
    		ByteBufUtils.writeVarInt(buf, this.targetPos.func_177952_p(), 5);
    	}
    }

    public static class Handler implements IMessageHandler<ChargeUnicornMessage, IMessage>
    {
        @Override
        public IMessage onMessage(ChargeUnicornMessage message, MessageContext ctx)
        {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            player.func_71121_q().func_152344_a(() -> {
                // If the player rides nothing, or rides an entity that is not a magical horse, the
                // task does nothing.
                if(null != player.func_184187_bx() && player.func_184187_bx() instanceof EntityMagicalHorse) {
                	EntityMagicalHorse horse = (EntityMagicalHorse)player.func_184187_bx();
                	horse.chargeCounter = 1;
                	// A message without a target stores null, which clears any earlier target.
                	horse.shootTargetPos = message.getTargetPos();
                }
            });
            return null;
        }
    }
}
