// Plain stand-in for Minecraft's NetHandlerPlayServer (host): a server player's connection.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.SPacketEntityVelocity;

public class NetHandlerPlayServer {
    /* player */ public EntityPlayerMP field_147369_b;
    /* stand-in internal: packets sent to this player's client */
    public final List<Packet> sent = new ArrayList<Packet>();
    public NetHandlerPlayServer(EntityPlayerMP player) { field_147369_b = player; }
    /* sendPacket: recorded; a velocity packet sets the motion of the client copy when a client world is up */
    public void func_147359_a(Packet packet) {
        sent.add(packet);
        Minecraft mc = Minecraft.func_71410_x();
        if (packet instanceof SPacketEntityVelocity && mc != null && mc.field_71441_e != null) {
            SPacketEntityVelocity v = (SPacketEntityVelocity) packet;
            Entity e = mc.field_71441_e.func_73045_a(v.entityId);
            if (e != null) { e.field_70159_w = v.motionX; e.field_70181_x = v.motionY; e.field_70179_y = v.motionZ; }
        }
    }
}
