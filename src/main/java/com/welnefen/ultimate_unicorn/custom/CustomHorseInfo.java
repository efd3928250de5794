/*
 * Describes one custom horse: its name, texture, optional title and its powers as indices into
 * AbstractPower's lists. Each constructor and setPowers run the same two steps. First
 * makePowerSets splits the given indices so that any index given more than once becomes a
 * supercharged power only. Then setPowerArray copies each set into an array sized to fit it. The
 * ready and defunct flags are AtomicBoolean so their values are seen across threads, and inMod can
 * only be switched off.
 */
package com.welnefen.ultimate_unicorn.custom;

import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class CustomHorseInfo
{
    //***************************************************************************************************************************************************************************
    //**                                                           //*** Variables & constant decloration ***//
    //***************************************************************************************************************************************************************************
    //===============================================================================================================================================================
    //==                                                                  Instance Variables
    //===============================================================================================================================================================
    public final String name;
    public final String texture;
    public int[] powers;                      // index values pointing into AbstractPower.allPowers
    /**
     * Indices into AbstractPower.allSuperchargedPowers, read by AbstractPower.getPowers. An index
     * given only once never appears here.
     */
    public int[] superchargedPowers;
    public String title;

    /**
     * Starts true. setNotInMod is the only way to change it, and nothing sets it back to true.
     */
    private boolean inMod = true;
    /**
     * Both flags start true. They are held in AtomicBoolean so a write on one thread is seen by
     * reads on another without extra locking.
     */
    private AtomicBoolean ready = new AtomicBoolean(true);
    private AtomicBoolean defunct = new AtomicBoolean(true);

    /**
     * A plain field with no synchronization, unlike ready and defunct. It stays null until
     * setBufferedImage is called.
     */
    private BufferedImage bufferedImage = null;

    //***************************************************************************************************************************************************************************
    //**                                                            //*** end of variable decloration ***//
    //***************************************************************************************************************************************************************************

    //***************************************************************************************************************************************************************************
    //**                                                                //*** Constructor(s) ***//
    //***************************************************************************************************************************************************************************
    public CustomHorseInfo(String name, String texture, int... powers)
    {
        this.name = name;
        this.texture = texture;
        // This constructor leaves the title null; setTitle can set it later.
        this.title = null;

        // The capacity is the argument count, which is the most distinct indices either set can
        // hold.
        Set<Integer> powerSet = new HashSet<Integer>(powers.length);
        Set<Integer> superchargedPowerSet = new HashSet<Integer>(powers.length);

        makePowerSets(powerSet, superchargedPowerSet, powers);

        // The arrays are sized after the split so that setPowerArray fills each one exactly.
        this.powers = new int[powerSet.size()];
        this.superchargedPowers = new int[superchargedPowerSet.size()];

        // The order inside each array follows HashSet iteration, not the argument order, so
        // powers[0] need not be the first index given.
        setPowerArray(this.powers, powerSet);
        setPowerArray(this.superchargedPowers, superchargedPowerSet);
    }

    /**
     * Same steps as the first constructor, but the title is set from the start.
     */
    public CustomHorseInfo(String name, String texture, String title, int... powers)
    {
        this.name = name;
        this.texture = texture;
        this.title = title;

        Set<Integer> powerSet = new HashSet<Integer>(powers.length);
        Set<Integer> superchargedPowerSet = new HashSet<Integer>(powers.length);

        makePowerSets(powerSet, superchargedPowerSet, powers);

        this.powers = new int[powerSet.size()];
        this.superchargedPowers = new int[superchargedPowerSet.size()];

        setPowerArray(this.powers, powerSet);
        setPowerArray(this.superchargedPowers, superchargedPowerSet);
    }

    //***************************************************************************************************************************************************************************
    //**                                                                //*** End of Constructor(s) ***//
    //***************************************************************************************************************************************************************************

    //***************************************************************************************************************************************************************************
    //**                                                                //*** Private Methods ***//
    //***************************************************************************************************************************************************************************
    // Places duplicate powers into a separate set from the regular powers
    private void makePowerSets(Set<Integer> powerSet, Set<Integer> superchargedPowerSet, int... powers)
    {
        // Worked example: (3, 5, 3, 3) adds 3 and 5, then meets 3 twice more and puts it into the
        // supercharged set once. The removal loop then leaves powers {5} and superchargedPowers
        // {3}. A third copy has the same effect as a second.
        for (int p : powers)
        {
            // Set.add returns false when the index is already present, which is how repeats are
            // detected.
            boolean added = powerSet.add(p);

            // If this power is a duplicate and needs to be made a supercharged power,
            // leave it out of the power set and put into the supercharged set
            if(!added)
                superchargedPowerSet.add(p);
        }

        // Must remove the newly-supercharged powers from the regular powers
        for (int p : superchargedPowerSet)
            powerSet.remove(p);
    }

    // Copies a set of powers into an array
    private void setPowerArray(int[] powerArray, Set<Integer> powerSet)
    {
        // The array must hold at least as many slots as the set has entries. Every caller ensures
        // this by allocating it with the set's size.
        int i = 0;
        for (int p : powerSet)
        {
            powerArray[i] = p;
            i++;
        }
    }
    //***************************************************************************************************************************************************************************
    //**                                                           //*** End of Private Methods ***//
    //***************************************************************************************************************************************************************************

    //***************************************************************************************************************************************************************************
    //**                                                                //*** Public Methods ***//
    //***************************************************************************************************************************************************************************
    //===============================================================================================================================================================
    //==                                                               Public Functions
    //===============================================================================================================================================================
    public boolean isInMod()            { return inMod; }

    public void setNotInMod()           { inMod = false; }

    /**
     * These methods read and write the atomic flags directly. Nothing ties ready and defunct to
     * each other.
     */
    public boolean isReady()            { return ready.get(); }

    public void setReady(boolean ready) { this.ready.set(ready); }

    public boolean isDefunct()          { return defunct.get(); }

    public void setDefunct(boolean defunct)
    {
        this.defunct.set(defunct);
    }

    public BufferedImage getBufferedImage() {return bufferedImage;}

    public void setBufferedImage(BufferedImage bufferedImage) {this.bufferedImage = bufferedImage;}

    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * Replaces both arrays with newly built ones, so arrays read earlier keep their old contents.
     * An empty argument list leaves the horse with no powers.
     */
    public void setPowers(int... powers)
    {
        Set<Integer> powerSet = new HashSet<Integer>(powers.length);
        Set<Integer> superchargedPowerSet = new HashSet<Integer>(powers.length);

        makePowerSets(powerSet, superchargedPowerSet, powers);

        this.powers = new int[powerSet.size()];
        this.superchargedPowers = new int[superchargedPowerSet.size()];

        setPowerArray(this.powers, powerSet);
        setPowerArray(this.superchargedPowers, superchargedPowerSet);
    }
    //***************************************************************************************************************************************************************************
    //**                                                          //*** end of public methods ***//
    //***************************************************************************************************************************************************************************


}
