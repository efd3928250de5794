// Plain stand-in for Minecraft's EntityAIWander (host), written from the mod's calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

/** Inert in the stand-in: never starts. */
public class EntityAIWander extends EntityAIBase {
    public EntityAIWander(EntityCreature creature, double speed) {}

    /**
     * Minecraft's task walks to random nearby spots now and then.
     */
    public boolean func_75250_a() { return false; }
}
