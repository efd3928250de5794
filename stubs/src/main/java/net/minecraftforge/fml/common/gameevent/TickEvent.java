// Plain stand-in for FML's TickEvent (host), written from the mod's listeners.
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.entity.player.EntityPlayer;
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

        public PlayerTickEvent(Phase phase, EntityPlayer player)
        {
            super(phase);
            this.player = player;
        }
    }
}
