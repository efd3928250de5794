// Plain stand-in for Minecraft's EntityAIMate (host), written from the mod's calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.passive.EntityAnimal;

/** Inert in the stand-in: never starts. */
public class EntityAIMate extends EntityAIBase {
    public EntityAIMate(EntityAnimal animal, double speed) {}

    public EntityAIMate(EntityAnimal animal, double speed, Class<? extends EntityAnimal> mateClass) {}

    /**
     * Minecraft's task makes two animals in love breed.
     */
    public boolean func_75250_a() { return false; }
}
