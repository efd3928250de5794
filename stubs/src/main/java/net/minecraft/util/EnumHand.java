// Plain stand-in for Minecraft's EnumHand (host), written from the mod's calls.
package net.minecraft.util;

public enum EnumHand { MAIN_HAND, OFF_HAND }
