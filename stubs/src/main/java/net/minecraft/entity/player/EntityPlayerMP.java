// Plain stand-in for Minecraft's EntityPlayerMP (host), written from the mod's calls.
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/** The server's copy of a player, with its connection. */
public class EntityPlayerMP extends EntityPlayer {
    /* connection */ public NetHandlerPlayServer field_71135_a;

    public EntityPlayerMP(World worldIn) {
        super(worldIn);
        // The player's constructor in the game does not make its connection.
        this.field_71135_a = new NetHandlerPlayServer(this);
    }

    /* getServerWorld */ public WorldServer func_71121_q() { return (WorldServer) this.field_70170_p; }
}
