// Plain stand-in for Minecraft's PlayerCapabilities (host), written from the mod's calls.
package net.minecraft.entity.player;

/** What the player's game mode allows. */
public class PlayerCapabilities {
    /* isCreativeMode */ public boolean field_75098_d;
}
