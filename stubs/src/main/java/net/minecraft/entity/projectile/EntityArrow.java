// Plain stand-in for Minecraft's EntityArrow (host), written from the mod's calls.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/** An arrow: flies with gravity 0.05 and drag 0.99; hitting an entity deals 2 damage, any hit ends it. */
public class EntityArrow extends Entity implements IProjectile {
    public Entity field_70250_c; // shootingEntity

    public EntityArrow(World world) {
        super(world);
        func_70105_a(0.5F, 0.5F);
    }

    public EntityArrow(World world, EntityLivingBase shooter) {
        this(world);
        field_70250_c = shooter;
        func_70107_b(shooter.field_70165_t, shooter.field_70163_u + shooter.func_70047_e() - 0.1D, shooter.field_70161_v);
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        RayTraceResult hit = Flight.trace(this, field_70173_aa < 5 ? field_70250_c : null);
        if (hit != null) func_184549_a(hit);
        Flight.move(this);
        field_70159_w *= 0.99D;
        field_70181_x = field_70181_x * 0.99D - 0.05D;
        field_70179_y *= 0.99D;
    }

    /* onHit */ protected void func_184549_a(RayTraceResult result) {
        if (field_70170_p.field_72995_K) return;
        // Always 2 damage; the game scales arrow damage by speed and lets an arrow stick in a
        // block.
        if (result.field_72308_g != null) result.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, field_70250_c), 2.0F);
        func_70106_y();
    }
}
