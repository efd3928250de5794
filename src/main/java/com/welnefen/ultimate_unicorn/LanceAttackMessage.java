/*
 * Carries three entity numbers from client to server. toBytes writes them as variable-length ints
 * of at most 5 bytes each, and fromBytes reads them back in the same order. On the server the
 * handler queues its work on the world's thread. That work looks up both entities in the sending
 * player's world, finds a lance in the attacker's hands, and then applies the hit and the unhorse
 * check through ItemLance.
 */
package com.welnefen.ultimate_unicorn;

import com.welnefen.ultimate_unicorn.items.ItemLance;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Sent by the client when a held lance strikes a target, so the server applies the same hit and
 * unhorse check that the client applied locally.
 */
public class LanceAttackMessage implements IMessage
{
    private int attackerId;
    private int targetId;
    private int lanceTypeIndex;

    /**
     * The network code builds the message with this constructor and then fills it through
     * fromBytes.
     */
    public LanceAttackMessage()
    {
    }

    public LanceAttackMessage(int attackerId, int targetId, int lanceTypeIndex)
    {
        this.attackerId = attackerId;
        this.targetId = targetId;
        this.lanceTypeIndex = lanceTypeIndex;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        // The read order must match the write order in toBytes; five bytes are enough for any int.
        this.attackerId = ByteBufUtils.readVarInt(buf, 5);
        this.targetId = ByteBufUtils.readVarInt(buf, 5);
        this.lanceTypeIndex = ByteBufUtils.readVarInt(buf, 5);
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        ByteBufUtils.writeVarInt(buf, this.attackerId, 5);
        ByteBufUtils.writeVarInt(buf, this.targetId, 5);
        ByteBufUtils.writeVarInt(buf, this.lanceTypeIndex, 5);
    }

    public static class Handler implements IMessageHandler<LanceAttackMessage, IMessage>
    {
        @Override
        public IMessage onMessage(LanceAttackMessage message, MessageContext ctx)
        {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // The lookups and the hit run as a queued task on the world's thread, not in the
            // network handler itself.
            player.func_71121_q().func_152344_a(() -> {
                World world = player.field_70170_p;
                Entity attackerEntity = world.func_73045_a(message.attackerId);
                Entity targetEntity = world.func_73045_a(message.targetId);
                // An id that finds no entity, or finds one that is not living, ends the task
                // without effect.
                if (!(attackerEntity instanceof EntityLivingBase) || !(targetEntity instanceof EntityLivingBase)) {
                	return;
                }
                EntityLivingBase attacker = (EntityLivingBase) attackerEntity;
                EntityLivingBase target = (EntityLivingBase) targetEntity;

                // The lance may be held in either hand; the main hand is looked at first.
                ItemStack stack = attacker.func_184586_b(EnumHand.MAIN_HAND);
                // An empty main hand yields an empty stack whose item is not a lance, so the off
                // hand is tried next.
                if (!(stack.func_77973_b() instanceof ItemLance)) {
                	stack = attacker.func_184586_b(EnumHand.OFF_HAND);
                	if (!(stack.func_77973_b() instanceof ItemLance)) {
                		return;
                	}
                }
                ItemLance lance = (ItemLance) stack.func_77973_b();

                // This stays null when the attacker rides nothing or rides a non-living entity.
                EntityLivingBase attackerRidingEntity = null;
                if (attacker.func_184187_bx() instanceof EntityLivingBase) {
                	attackerRidingEntity = (EntityLivingBase) attacker.func_184187_bx();
                }

                // Players and mobs use different lance methods; in both cases the hit is applied
                // before the unhorse attempt.
                if (attacker instanceof EntityPlayer) {
                	lance.attackTargetEntityWithLance((EntityPlayer) attacker, target);
                } else {
                	lance.mobAttackTargetEntityWithLance(target, attacker);
                }
                lance.attemptUnhorse(stack, attacker, target, attackerRidingEntity, world);
            });
            return null;
        }
    }
}
