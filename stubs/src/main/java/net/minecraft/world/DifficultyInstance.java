// Plain stand-in for Minecraft's DifficultyInstance (host): the local difficulty handed to onInitialSpawn.
package net.minecraft.world;

public class DifficultyInstance {
    private final EnumDifficulty difficulty;
    private final float additional;
    /* stand-in constructor: the additional (local) difficulty is given directly, 0 to 6.75 in the game */
    public DifficultyInstance(EnumDifficulty difficulty, float additional) { this.difficulty = difficulty; this.additional = additional; }
    /* getClampedAdditionalDifficulty: 0 below 2, 1 above 4, linear between */
    public float func_180170_c() { return additional < 2.0F ? 0.0F : additional > 4.0F ? 1.0F : (additional - 2.0F) / 2.0F; }
}
