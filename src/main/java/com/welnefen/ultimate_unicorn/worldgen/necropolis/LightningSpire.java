/*
 * Declares the empty LightningSpire type in the necropolis world-generation package.
 */
package com.welnefen.ultimate_unicorn.worldgen.necropolis;

public class LightningSpire
{
}
