// Plain stand-in for Minecraft's EnumDyeColor (host), written from the mod's calls.
package net.minecraft.item;

public enum EnumDyeColor {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, SILVER, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    /* getMetadata: the wool/stack metadata */ public int func_176765_a() { return ordinal(); }
}
