package com.welnefen.ultimate_unicorn.mobs;

/**
 * Marker for the snake-folk mobs: they spare each other, and horses count them as enemies.
 */
public interface OphidianFaction {
}
