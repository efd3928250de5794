// Plain stand-in for Minecraft's EntityAIWatchClosest (host), written from the mod's calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

/** Inert in the stand-in: never starts. */
public class EntityAIWatchClosest extends EntityAIBase {
    public EntityAIWatchClosest(EntityLiving entity, Class<? extends Entity> watched, float distance) {}

    /**
     * Minecraft's task looks at the nearest watched entity within the distance.
     */
    public boolean func_75250_a() { return false; }
}
