// Plain stand-in for FML's FMLServerStartingEvent (host), written from the mod's calls.
package net.minecraftforge.fml.common.event;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.command.ICommand;

public class FMLServerStartingEvent
{
    /** Stand-in: the commands registered through this event. */
    public final List<ICommand> commands = new ArrayList<ICommand>();

    public void registerServerCommand(ICommand command) { commands.add(command); }
}
