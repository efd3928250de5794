// Plain stand-in for FML's MessageContext (host): the receiving side and, on the server, the sender's connection.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class MessageContext
{
    public final Side side;
    private final NetHandlerPlayServer serverHandler;

    public MessageContext(NetHandlerPlayServer serverHandler, Side side)
    {
        this.serverHandler = serverHandler;
        this.side = side;
    }

    /** The sending player's connection (its field_147369_b is the server player); null on the client. */
    public NetHandlerPlayServer getServerHandler() { return serverHandler; }
}
