// Plain stand-in for Minecraft's AbstractChestHorse (host), written from the mod's calls.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public abstract class AbstractChestHorse extends AbstractHorse {
    private boolean chested;

    public AbstractChestHorse(World worldIn) {
        super(worldIn);
    }

    /* hasChest */ public boolean func_190695_dh() { return this.chested; }
    /* setChested */ public void func_110207_m(boolean chested) { this.chested = chested; }
}
