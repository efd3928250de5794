// Plain stand-in for Minecraft's EnumDifficulty (host).
package net.minecraft.world;

public enum EnumDifficulty {
    PEACEFUL, EASY, NORMAL, HARD;
    /* getDifficultyId */ public int func_151525_a() { return ordinal(); }
}
