/*
 * Reuses the zombie model unchanged, adding no parts or pose logic.
 */
package com.welnefen.ultimate_unicorn.mobs.model;

import net.minecraft.client.model.ModelZombie;

public class ModelOphidian extends ModelZombie {
    public ModelOphidian() {
        super();
    }
}
