// Plain stand-in for Minecraft's CommandException (host): a checked exception the mod's command declares.
package net.minecraft.command;

public class CommandException extends Exception {
}
