// Plain stand-in for Minecraft's EnumAction (host), written from the mod's calls.
package net.minecraft.item;

public enum EnumAction { NONE, EAT, DRINK, BLOCK, BOW }
