// Plain stand-in for Minecraft's EntityCreature (host), written from the mod's calls.
package net.minecraft.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class EntityCreature extends EntityLiving {
    public EntityCreature(World worldIn) {
        super(worldIn);
    }

    /* isWithinHomeDistanceFromPosition: no home is set, so everywhere is within */
    public boolean func_180485_d(BlockPos pos) {
        // Always true, unlike Minecraft, which checks a set home radius.
        return true;
    }
}
