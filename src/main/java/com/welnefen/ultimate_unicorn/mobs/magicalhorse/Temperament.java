/*
 * Defines a closed set of three temperament constants for use elsewhere.
 */
package com.welnefen.ultimate_unicorn.mobs.magicalhorse;

public enum Temperament {
    FRIENDLY,
    SKITTISH,
    HOSTILE
}
