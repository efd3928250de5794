// Plain stand-in for Minecraft's EntityAILookIdle (host), written from the mod's calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

/** Inert in the stand-in: never starts. */
public class EntityAILookIdle extends EntityAIBase {
    public EntityAILookIdle(EntityLiving entity) {}

    /**
     * Minecraft's task turns the head toward random directions now and then.
     */
    public boolean func_75250_a() { return false; }
}
