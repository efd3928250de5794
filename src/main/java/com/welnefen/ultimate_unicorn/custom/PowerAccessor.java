/*
 * Wraps one Power together with its PowerSettings and forwards each action hook only while the
 * power is enabled. Enabled means the settings entry keyed by getOrderedPower is on and
 * CommonProxy.config.disableAllCustomHorsePowers is off. Switched off, actions do nothing,
 * doHornPower returns false and the multipliers return 1. getName, getOrderedPower,
 * satisfiesCondition and isNonCombatant always pass through.
 */
package com.welnefen.ultimate_unicorn.custom;

import com.welnefen.ultimate_unicorn.CommonProxy;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.PowerSettings;

public class PowerAccessor implements Power {

    private Power power;
    private PowerSettings powerSettings;

    public PowerAccessor(Power power, PowerSettings powerSettings) {
        this.power = power;
        this.powerSettings = powerSettings;
    }

    /**
     * enable and disable change only the per-power setting, so isEnabled can still be false after
     * enable() while the global switch is on.
     */
    public void enable() {
        powerSettings.setEnabled(power.getOrderedPower());
    }

    public void disable() {
        powerSettings.setDisabled(power.getOrderedPower());
    }

    /**
     * Is the power enabled, or disabled in options
     *
     * @return true if enabled
     */
    public boolean isEnabled() {
        // The check runs on every call, so a change to the settings or the config takes effect on
        // the next call without rebuilding the wrapper.
        return powerSettings.isEnabled(power.getOrderedPower())  && !CommonProxy.config.disableAllCustomHorsePowers;
    }

    /**
     * This static form applies the same rule to a bare Power, without building a wrapper.
     */
    public static boolean isEnabled(Power power, PowerSettings powerSettings) {
        return powerSettings.isEnabled(power.getOrderedPower())  && !CommonProxy.config.disableAllCustomHorsePowers;
    }

    @Override
    public void doAuraPower(EntityMagicalHorse horse, int auraCounter) {
        if (isEnabled()) {
            power.doAuraPower(horse, auraCounter);
        }
    }

    @Override
    public void doMovementPower(EntityMagicalHorse entityMagicalHorse) {
        if (isEnabled()) {
            power.doMovementPower(entityMagicalHorse);
        }
    }

    @Override
    public String getName() {
        return power.getName();
    }

    @Override
    public EntityMagicalHorse.OrderedPower getOrderedPower() {
        return power.getOrderedPower();
    }

    @Override
    public void doBuffetPower(EntityMagicalHorse horse, int buffetCooldownCounter, float forward, float sides, float up) {
        if (isEnabled()) {
            power.doBuffetPower(horse, buffetCooldownCounter, forward, sides, up);
        }
    }

    @Override
    public void doLandingPower(EntityMagicalHorse horse) {
        if (isEnabled()) {
            power.doLandingPower(horse);
        }
    }

    @Override
    public boolean doHornPower(EntityMagicalHorse horse) {
        // A disabled power always reports false here, whatever the wrapped power would return.
        if (isEnabled()) {
            return power.doHornPower(horse);
        }
        return false;
    }

    @Override
    public void doHornPowerOnClick(EntityMagicalHorse horse, Counter counter) {
        if (isEnabled()) {
            power.doHornPowerOnClick(horse, counter);
        }
    }

    /**
     * Multipliers are neutral (1) while the power is switched off; condition checks pass through.
     */
    @Override
    public float getBuffetStrengthMultiplier() {
        return isEnabled() ? power.getBuffetStrengthMultiplier() : 1;
    }

    @Override
    public float getBuffetForwardSizeMultiplier() {
        return isEnabled() ? power.getBuffetForwardSizeMultiplier() : 1;
    }

    @Override
    public float getBuffetSideSizeMultiplier() {
        return isEnabled() ? power.getBuffetSideSizeMultiplier() : 1;
    }

    @Override
    public float getBuffetUpSizeMultiplier() {
        return isEnabled() ? power.getBuffetUpSizeMultiplier() : 1;
    }

    @Override
    public boolean satisfiesCondition() {
        // This is not gated by isEnabled, so the wrapped power's condition is reported even while
        // it is switched off.
        return power.satisfiesCondition();
    }

    @Override
    public boolean isNonCombatant() {
        return power.isNonCombatant();
    }
}
