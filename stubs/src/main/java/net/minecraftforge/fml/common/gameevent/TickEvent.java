// Plain stand-in for FML's TickEvent (host), written from the mod's listeners.
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.common.eventhandler.Event;

public class TickEvent extends Event
{
    public enum Phase { START, END }

    public final Phase phase;

    public TickEvent(Phase phase) { this.phase = phase; }

    public static class ClientTickEvent extends TickEvent
    {
        public ClientTickEvent(Phase phase) { super(phase); }
    }

    public static class PlayerTickEvent extends TickEvent
    {
        public final EntityPlayer player;
        /** The side whose tick this is: the server's for a server player, else the client's. */
        public final Side side;

        public PlayerTickEvent(Phase phase, EntityPlayer player)
        {
            super(phase);
            this.player = player;
            this.side = player instanceof EntityPlayerMP ? Side.SERVER : Side.CLIENT;
        }
    }
}
