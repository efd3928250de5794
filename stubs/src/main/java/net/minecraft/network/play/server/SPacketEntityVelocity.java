// Plain stand-in for Minecraft's SPacketEntityVelocity (host): an entity id and its motion.
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;

public class SPacketEntityVelocity implements Packet {
    /* stand-in internal: the packet's content */
    public final int entityId;
    public final double motionX, motionY, motionZ;
    /**
     * Motion is kept exact; Minecraft clamps it to 3.9 and rounds to 1/8000.
     */
    public SPacketEntityVelocity(Entity e) { entityId = e.func_145782_y(); motionX = e.field_70159_w; motionY = e.field_70181_x; motionZ = e.field_70179_y; }
}
