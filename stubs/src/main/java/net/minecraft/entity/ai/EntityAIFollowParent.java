// Plain stand-in for Minecraft's EntityAIFollowParent (host), written from the mod's calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.passive.EntityAnimal;

/** Inert in the stand-in: never starts. */
public class EntityAIFollowParent extends EntityAIBase {
    public EntityAIFollowParent(EntityAnimal animal, double speed) {}

    /**
     * Minecraft's task makes a child follow the nearest adult of its class.
     */
    public boolean func_75250_a() { return false; }
}
