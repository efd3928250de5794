// Plain stand-in for Minecraft's NetHandlerPlayServer (host): a server player's connection.
package net.minecraft.network;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.SPacketEntityVelocity;

public class NetHandlerPlayServer {
    /* player */ public EntityPlayerMP field_147369_b;
    public NetHandlerPlayServer(EntityPlayerMP player) { field_147369_b = player; }
    /* sendPacket: a velocity packet sets the motion of the client copy when a client world is up */
    public void func_147359_a(Packet packet) {
        // Other packets are dropped here, while Minecraft sends every packet to the client.
        Minecraft mc = Minecraft.func_71410_x();
        if (packet instanceof SPacketEntityVelocity && mc != null && mc.field_71441_e != null) {
            SPacketEntityVelocity v = (SPacketEntityVelocity) packet;
            Entity e = mc.field_71441_e.func_73045_a(v.entityId);
            if (e != null) { e.field_70159_w = v.motionX; e.field_70181_x = v.motionY; e.field_70179_y = v.motionZ; }
        }
    }
}
