/*
 * Empty class with no fields or methods; WorldGen holds one instance.
 */
package com.welnefen.ultimate_unicorn.worldgen;

public class DimensionWorldMap {
}
