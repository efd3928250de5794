package com.welnefen.ultimate_unicorn.mobs.magicalhorse;

import net.minecraft.entity.Entity;

/**
 * A behaviour a magical horse can carry, run every update and optionally as an attack.
 */
public interface Feature {
    public void doConstant(Entity entity);

    /**
     * Whether this feature can be used as an attack.
     */
    public boolean canBeAttack();
    /**
     * Only meaningful when canBeAttack returns true.
     */
    public void doAttack(Entity entity, Entity targetEntity);
}
