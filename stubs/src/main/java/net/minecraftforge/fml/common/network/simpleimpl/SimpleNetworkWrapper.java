// Plain stand-in for FML's SimpleNetworkWrapper (host): each message is encoded with toBytes, decoded into a fresh instance and handed to the receiving side's handler at once.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper
{
    /** Stand-in: one registerMessage call, with the handler it made. */
    public static class Registration
    {
        public final Class<?> handlerClass, messageClass;
        public final int discriminator;
        public final Side side;
        final IMessageHandler<IMessage, IMessage> handler;

        @SuppressWarnings("unchecked")
        Registration(Class<?> handlerClass, Class<?> messageClass, int discriminator, Side side)
        {
            this.handlerClass = handlerClass;
            this.messageClass = messageClass;
            this.discriminator = discriminator;
            this.side = side;
            this.handler = (IMessageHandler<IMessage, IMessage>) create(handlerClass);
        }
    }

    public final String name;
    public final List<Registration> registrations = new ArrayList<Registration>();

    public SimpleNetworkWrapper(String name) { this.name = name; }

    /** A discriminator names one message class on this channel; the handler runs on the given (receiving) side. */
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handlerClass, Class<REQ> messageType, int discriminator, Side side)
    {
        for (Registration r : registrations)
            if (r.discriminator == discriminator && r.messageClass != messageType)
                throw new IllegalArgumentException("Discriminator " + discriminator + " already names " + r.messageClass.getName());
        registrations.add(new Registration(handlerClass, messageType, discriminator, side));
    }

    /** From the client player to its server copy (found by entity id in the current server's player list). */
    public void sendToServer(IMessage message)
    {
        ByteBuf buf = encode(message);
        EntityPlayer client = Minecraft.func_71410_x().field_71439_g;
        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        if (client == null || server == null) return;
        for (EntityPlayerMP p : server.func_184103_al().players)
            if (p.func_145782_y() == client.func_145782_y())
            {
                deliver(buf, message, Side.SERVER, p);
                return;
            }
    }

    /** To the client of that player (the Minecraft client whose player carries its entity id). */
    public void sendTo(IMessage message, EntityPlayerMP player)
    {
        ByteBuf buf = encode(message);
        EntityPlayer client = Minecraft.func_71410_x().field_71439_g;
        // Only the one local client player can receive; a message to any other player is dropped,
        // where FML sends it over that player's connection.
        if (client != null && client.func_145782_y() == player.func_145782_y()) deliver(buf, message, Side.CLIENT, player);
    }

    /** To the client of each player in the point's dimension within its range. */
    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point)
    {
        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        if (server == null) return;
        for (EntityPlayerMP p : new ArrayList<EntityPlayerMP>(server.func_184103_al().players))
        {
            double dx = p.field_70165_t - point.x, dy = p.field_70163_u - point.y, dz = p.field_70161_v - point.z;
            if (p.field_71093_bK == point.dimension && dx * dx + dy * dy + dz * dz < point.range * point.range) sendTo(message, p);
        }
    }

    private ByteBuf encode(IMessage message)
    {
        if (registrations.stream().noneMatch(r -> r.messageClass == message.getClass()))
            throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on channel " + name);
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        return buf;
    }

    /**
     * Runs the handler on the caller's thread before the send returns; FML runs it on a network
     * thread.
     */
    private void deliver(ByteBuf buf, IMessage sent, Side to, EntityPlayerMP player)
    {
        IMessageHandler<IMessage, IMessage> handler = null; // the last one registered for it on that side
        for (Registration r : registrations) if (r.side == to && r.messageClass == sent.getClass()) handler = r.handler;
        if (handler == null) return; // nothing listens for it on that side
        IMessage received = create(sent.getClass());
        received.fromBytes(buf);
        IMessage reply = handler.onMessage(received, new MessageContext(to == Side.SERVER ? player.field_71135_a : null, to));
        if (reply == null) return;
        if (to == Side.SERVER) sendTo(reply, player);
        else sendToServer(reply);
    }

    private static <T> T create(Class<T> cls)
    {
        try
        {
            java.lang.reflect.Constructor<T> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        }
        catch (ReflectiveOperationException e) { throw new IllegalStateException("Cannot create " + cls.getName(), e); }
    }
}
