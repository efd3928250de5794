/*
 * The contract every horse power implements: hooks that take the horse for aura, movement, buffet,
 * landing and horn actions, four buffet multipliers, and two flags. Counter is a mutable box, so
 * doHornPowerOnClick can change a value the caller keeps seeing.
 */
package com.welnefen.ultimate_unicorn.custom;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

public interface Power {
    void doAuraPower(EntityMagicalHorse horse, int auraCounter);

    void doMovementPower(EntityMagicalHorse entityMagicalHorse);

    String getName();

    EntityMagicalHorse.OrderedPower getOrderedPower();

    void doBuffetPower(EntityMagicalHorse horse, int buffetCooldownCounter, float forward, float sides, float up);

    void doLandingPower(EntityMagicalHorse horse);

    boolean doHornPower(EntityMagicalHorse horse);

    /**
     * The implementation may change counter.value directly, and the caller sees the new value
     * after the call.
     */
    void doHornPowerOnClick(EntityMagicalHorse horse, Counter counter);

    float getBuffetStrengthMultiplier();

    float getBuffetForwardSizeMultiplier();

    float getBuffetSideSizeMultiplier();

    float getBuffetUpSizeMultiplier();

    boolean satisfiesCondition();

    boolean isNonCombatant();

    /**
     * Mutable integer counter
     * */
    class Counter {
        public int value;

        public Counter(int value) {
            this.value = value;
        }
    }
}
