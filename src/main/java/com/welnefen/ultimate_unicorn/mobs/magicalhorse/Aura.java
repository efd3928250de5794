/*
 * Every seventeenth call to doConstant, and only while the entity's world has its field_72995_K
 * flag set, scatters three particles around the entity, taking their types in turn from best.
 * auraTypeCounter persists between bursts, so the type rotation resumes where the last burst
 * stopped.
 */
package com.welnefen.ultimate_unicorn.mobs.magicalhorse;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;

public class Aura implements Feature {
    protected static EnumParticleTypes[] best = new EnumParticleTypes[] {
        EnumParticleTypes.CRIT,
        EnumParticleTypes.SPELL,
        EnumParticleTypes.SPELL_INSTANT,
        EnumParticleTypes.VILLAGER_HAPPY,
    };
    protected int auraTypeCounter = 0;
    protected int auraCounter = 0;

    @Override
    public void doConstant(Entity entity) {
        // The seventeenth call lifts the counter to 17 and fires; the reset happens even when the
        // flag is false, so a skipped burst is not made up.
        if (++auraCounter > 16) {
            auraCounter = 0;
            if (entity.field_70170_p.field_72995_K) {
                emitAura(entity);
            }
        }
    }

    @Override
    public boolean canBeAttack() {
        return false;
    }

    @Override
    public void doAttack(Entity entity, Entity targetEntity) {

    }

    private void emitAura(Entity entity) {
        World worldObj = entity.func_130014_f_();
        Random rand = worldObj.field_73012_v;
        for (int i = 0; i < 3; i++) {
            double motionX = rand.nextGaussian() * .02D;
            double motionY = rand.nextGaussian() * .02D;
            double motionZ = rand.nextGaussian() * .02D;


            // Horizontal offsets lie within field_70130_N either side of the entity, so width 1
            // gives -1 up to just under 1; the height starts 0.5 up.
            worldObj.func_175688_a(
                    best[auraTypeCounter],
                    entity.field_70165_t + rand.nextFloat() * entity.field_70130_N * 2.0F - entity.field_70130_N,
                    entity.field_70163_u+.5D + rand.nextFloat() * entity.field_70131_O,
                    entity.field_70161_v + rand.nextFloat() * entity.field_70130_N * 2.0F - entity.field_70130_N,
                    motionX, motionY, motionZ,
                    new int[0]);
            // The bound of 3 fits best's four entries, so bursts use indices 0,1,2, then 3,0,1.
            if (++auraTypeCounter>3)
                auraTypeCounter = 0;
        }
    }
}
