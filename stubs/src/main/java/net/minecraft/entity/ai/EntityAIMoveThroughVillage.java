// Plain stand-in for Minecraft's EntityAIMoveThroughVillage (host), written from the mod's calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

/** Inert in the stand-in: never starts. */
public class EntityAIMoveThroughVillage extends EntityAIBase {
    public EntityAIMoveThroughVillage(EntityCreature creature, double speed, boolean isNocturnal) {}

    /**
     * Minecraft's task walks the creature through village doors.
     */
    public boolean func_75250_a() { return false; }
}
