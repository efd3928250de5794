// Plain stand-in for Minecraft's ICommandSender (host), written from the mod's command; Entity implements it.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public interface ICommandSender {
    /* getName */ String func_70005_c_();
    /* getDisplayName */ ITextComponent func_145748_c_();
    /* sendMessage */ void func_145747_a(ITextComponent message);
    /* canUseCommand */ boolean func_70003_b(int permLevel, String commandName);
    /* getEntityWorld */ World func_130014_f_();
    /* getCommandSenderEntity */ Entity func_174793_f();
    /* getServer */ MinecraftServer func_184102_h();
}
