// Plain stand-in for Minecraft's EntityAIRunAroundLikeCrazy (host), written from the mod's calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.passive.AbstractHorse;

/** Inert in the stand-in: never starts. */
public class EntityAIRunAroundLikeCrazy extends EntityAIBase {
    public EntityAIRunAroundLikeCrazy(AbstractHorse horse, double speed) {}

    public boolean func_75250_a() { return false; }
}
