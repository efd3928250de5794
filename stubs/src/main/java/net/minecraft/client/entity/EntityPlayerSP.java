// Plain stand-in for Minecraft's client player (host), written from the mod's calls.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {
    public EntityPlayerSP(World world) { super(world); }

    /* isUser: this client's own player steers what it rides */
    @Override
    public boolean func_175144_cb() { return true; }
}
