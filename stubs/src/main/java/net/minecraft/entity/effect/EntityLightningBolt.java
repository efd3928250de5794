// Plain stand-in for Minecraft's EntityLightningBolt (host), written from the mod's calls.
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/** A lightning strike: unless effect-only, on its first server tick it sets entities within 3 blocks on fire (8 s); gone after 2 ticks. */
public class EntityLightningBolt extends Entity {
    /** Stand-in internal: a strike that only shows. */
    public final boolean effectOnly;

    public EntityLightningBolt(World world, double x, double y, double z, boolean effectOnly) {
        super(world);
        func_70107_b(x, y, z);
        this.effectOnly = effectOnly;
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        // This only sets fire; Minecraft strikes each entity, which also deals lightning damage.
        if (field_70173_aa == 1 && !effectOnly && !field_70170_p.field_72995_K)
            for (Entity e : field_70170_p.func_72839_b(this, func_174813_aQ().func_72314_b(3.0D, 3.0D, 3.0D))) e.func_70015_d(8);
        if (field_70173_aa >= 2) func_70106_y();
    }
}
