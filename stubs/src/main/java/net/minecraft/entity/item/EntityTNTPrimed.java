// Plain stand-in for Minecraft's EntityTNTPrimed (host), written from the mod's calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.world.World;

/** Lit TNT: falls, and after an 80-tick fuse explodes (strength 4) on the server. */
public class EntityTNTPrimed extends Entity {
    private EntityLivingBase placedBy;
    /** Stand-in internal: ticks left. */
    public int fuse = 80;

    public EntityTNTPrimed(World world, double x, double y, double z, EntityLivingBase igniter) {
        super(world);
        func_70105_a(0.98F, 0.98F);
        func_70107_b(x, y, z);
        placedBy = igniter;
    }

    /* getTntPlacedBy */ public EntityLivingBase func_94083_c() { return placedBy; }

    public void func_70071_h_() {
        super.func_70071_h_();
        field_70181_x -= 0.04D;
        func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
        field_70159_w *= 0.98D;
        field_70181_x *= 0.98D;
        field_70179_y *= 0.98D;
        if (--fuse > 0) return;
        func_70106_y();
        // Flaming is true here, unlike Minecraft's TNT, whose explosion starts no fires.
        if (!field_70170_p.field_72995_K) field_70170_p.func_72885_a(this, field_70165_t, field_70163_u, field_70161_v, 4.0F, true, true);
    }
}
