// Plain stand-in for Minecraft's CommandException (host): a checked exception with a message key.
package net.minecraft.command;

public class CommandException extends Exception {
    public CommandException(String message, Object... args) { super(args.length == 0 ? message : message + " " + java.util.Arrays.toString(args)); }
}
