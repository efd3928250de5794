// Plain stand-in for Minecraft's EntityHorse (host), written from the mod's calls.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.world.World;

public class EntityHorse extends AbstractHorse {
    public EntityHorse(World worldIn) {
        super(worldIn);
    }

    public EntityAgeable func_90011_a(EntityAgeable mate) {
        return new EntityHorse(this.field_70170_p);
    }
}
