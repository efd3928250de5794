// Plain stand-in for Minecraft's EntityThrowable (host), written from the mod's calls.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/** Thrown thing: flies with gravity 0.03 and drag 0.99, and calls func_70184_a on what it meets. */
public abstract class EntityThrowable extends Entity implements IProjectile {
    private EntityLivingBase thrower;

    public EntityThrowable(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    public EntityThrowable(World world, EntityLivingBase thrower) {
        this(world);
        this.thrower = thrower;
        func_70107_b(thrower.field_70165_t, thrower.field_70163_u + thrower.func_70047_e() - 0.1D, thrower.field_70161_v);
    }

    /* getThrower */ public EntityLivingBase func_85052_h() { return thrower; }

    public void func_70071_h_() {
        super.func_70071_h_();
        RayTraceResult hit = Flight.trace(this, field_70173_aa < 5 ? thrower : null);
        if (hit != null) func_70184_a(hit);
        Flight.move(this);
        // The game slows a thrown thing to 0.8 in water; here drag stays 0.99.
        field_70159_w *= 0.99D;
        field_70181_x = field_70181_x * 0.99D - 0.03D;
        field_70179_y *= 0.99D;
    }

    /* onImpact */ protected abstract void func_70184_a(RayTraceResult result);
}
