/*
 * Base class that gives each Power hook a do-nothing or neutral default, so a concrete power
 * overrides only the hooks it uses plus getOrderedPower. It also holds the two static catalogs of
 * shared Power instances. Its getPowers method turns a CustomHorseInfo's index arrays into
 * PowerAccessor objects, looking up regular indices in allPowers and supercharged indices in
 * allSuperchargedPowers. Subclasses set name in an instance initializer and pass the supercharged
 * flag through the constructor, and getName shows that flag.
 */
package com.welnefen.ultimate_unicorn.custom;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.PowerSettings;

//*******************************************************************************************************************************************************************************
//**                                                              abstract Power class AbstractPower
//*******************************************************************************************************************************************************************************
public abstract class AbstractPower implements Power
{
    //***************************************************************************************************************************************************************************
    //**                                                          Variable & Constant Declarations
    //***************************************************************************************************************************************************************************
    //===============================================================================================================================================================
    //==                                                                  Constants
    //===============================================================================================================================================================
    public static Power[] allPowers = {new PowerWingBuffet(false),
                                       new IcyWingBuffet(false),
                                       new PowerStomp(false),
                                       new HealingHorn(false),
                                       new HornOfThrowing(false),
                                       new FlameAura(false),
                                       new ProtectionAura(false),
                                       new CataclysmCharge(),
                                       new LifeAura(),
                                       new DeathWind(),
                                       new RainbowBeam(false),
                                       new RainbowAura(false),
                                       new EnderFlameAura(true)};

    /**
     * This list is indexed on its own, apart from allPowers. Indices 0 to 6 name the same power in
     * both lists, but index 7 is CataclysmCharge in allPowers and RainbowBeam(true) here, and
     * indices 9 to 12 exist only in allPowers. CustomHorseInfo keeps a repeated index unchanged as
     * a supercharged index, so reordering either list changes which power a horse gets.
     */
    public static Power[] allSuperchargedPowers = {new PowerWingBuffet(true),
                                                   new IcyWingBuffet(true),
                                                   new PowerStomp(true),
                                                   new HealingHorn(true),
                                                   new HornOfThrowing(true),
                                                   new FlameAura(true),
                                                   new ProtectionAura(true),
                                                   new RainbowBeam(true),
                                                   new RainbowAura(true)};

    /**
     * Display name set by each subclass's instance initializer. getName appends " (+)" when
     * supercharged, so "X" becomes "X (+)".
     */
    protected String name;
    /**
     * Stays false for powers built with the no-argument constructor, as CataclysmCharge, LifeAura
     * and DeathWind are in allPowers.
     */
    protected boolean supercharged = false;

    //***************************************************************************************************************************************************************************
    //**                                                         Constructor Section
    //***************************************************************************************************************************************************************************
    public AbstractPower()
    {
        // do-nothing constructor
    }

    /**
     * Used for the powers that have both a plain and a supercharged entry in the static lists.
     */
    public AbstractPower(boolean supercharged)
    {
        this.supercharged = supercharged;
    }

    //***************************************************************************************************************************************************************************
    //**                                                               Method Section
    //***************************************************************************************************************************************************************************
    @Override
    public final String getName()                           { return (supercharged? (name + " (+)") : name); }

    /**
     * Each concrete power must return its own EntityMagicalHorse.OrderedPower constant.
     */
    @Override
    public abstract EntityMagicalHorse.OrderedPower getOrderedPower();

    /**
     * The hooks below do nothing, and doHornPower reports false, unless a subclass overrides them.
     */
    @Override
    public void doBuffetPower(EntityMagicalHorse horse, int buffetCooldownCounter, float forward, float sides, float up) { }

    @Override
    public void doMovementPower(EntityMagicalHorse entityMagicalHorse) { }

    @Override
    public void doAuraPower(EntityMagicalHorse horse, int auraCounter) {}

    @Override
    public void doLandingPower(EntityMagicalHorse horse) { }

    @Override
    public boolean doHornPower(EntityMagicalHorse horse) { return false; }

    @Override
    public void doHornPowerOnClick(EntityMagicalHorse horse, Counter counter) { }

    // Out-of-range power indices fall back to the first power of the respective list
    public static PowerAccessor[] getPowers(CustomHorseInfo info, PowerSettings powerSettings)
    {
        // The array has one slot per regular index plus one per supercharged index, with regular
        // powers first.
        PowerAccessor[] retPowers = new PowerAccessor[info.powers.length + info.superchargedPowers.length];
        int index = 0;

        // The same shared Power instance from the static list is reused for every horse that has
        // that index. Only the PowerAccessor wrapping it is new.
        for(int i: info.powers)
        {
            // For example, powers {2, 20} with superchargedPowers {1} yields three accessors:
            // allPowers[2], then allPowers[0] for the too-large 20, then allSuperchargedPowers[1].
            if(i < allPowers.length)
                retPowers[index] = new PowerAccessor(allPowers[i], powerSettings);
            else
                retPowers[index] = new PowerAccessor(allPowers[0], powerSettings);
            index++;
        }

        for(int i: info.superchargedPowers)
        {
            if(i < allSuperchargedPowers.length)
                retPowers[index] = new PowerAccessor(allSuperchargedPowers[i], powerSettings);
            else
                retPowers[index] = new PowerAccessor(allSuperchargedPowers[0], powerSettings);
            index++;
        }

        return retPowers;
    }

    /**
     * Each buffet multiplier has the neutral value 1 unless a subclass overrides it.
     */
    @Override
    public float getBuffetStrengthMultiplier()     { return 1; }

    @Override
    public float getBuffetForwardSizeMultiplier()  { return 1; }

    @Override
    public float getBuffetSideSizeMultiplier()     { return 1; }

    @Override
    public float getBuffetUpSizeMultiplier()       { return 1; }

    /**
     * By default a power's condition always holds, and the power is not flagged as non-combatant.
     */
    @Override
    public boolean satisfiesCondition()                     { return true; }

    @Override
    public boolean isNonCombatant()                         { return false; }
}
