// Plain stand-in for Minecraft's PlayerList (host): the connected players.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.ITextComponent;

public class PlayerList {
    /* stand-in internal: the connected players */
    public final List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>();
    /* sendMessage: to every player's chat */
    public void func_148539_a(ITextComponent message) { for (EntityPlayerMP p : players) p.func_145747_a(message); }
}
