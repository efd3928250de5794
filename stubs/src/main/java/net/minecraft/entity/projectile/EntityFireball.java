// Plain stand-in for Minecraft's EntityFireball (host), written from the mod's calls.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/** Flies straight, speeding up along its acceleration (0.1 per tick, drag 0.95), and calls func_70227_a on what it meets. */
public abstract class EntityFireball extends Entity {
    public EntityLivingBase field_70235_a; // shootingEntity
    private double accelX, accelY, accelZ;

    public EntityFireball(World world) {
        super(world);
        func_70105_a(1.0F, 1.0F);
    }

    public EntityFireball(World world, double x, double y, double z, double ax, double ay, double az) {
        this(world);
        func_70107_b(x, y, z);
        accelerate(ax, ay, az);
    }

    /**
     * Unlike vanilla, which adds Gaussian noise to the shooter's given acceleration before
     * normalising it, this stub keeps the direction exact.
     */
    public EntityFireball(World world, EntityLivingBase shooter, double ax, double ay, double az) {
        this(world);
        field_70235_a = shooter;
        func_70107_b(shooter.field_70165_t, shooter.field_70163_u, shooter.field_70161_v);
        accelerate(ax, ay, az);
    }

    private void accelerate(double ax, double ay, double az) {
        double d = Math.sqrt(ax * ax + ay * ay + az * az);
        if (d == 0.0D) return;
        accelX = ax / d * 0.1D;
        accelY = ay / d * 0.1D;
        accelZ = az / d * 0.1D;
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        if (!field_70170_p.field_72995_K && field_70235_a != null && field_70235_a.field_70128_L) {
            func_70106_y();
            return;
        }
        RayTraceResult hit = Flight.trace(this, field_70173_aa < 25 ? field_70235_a : null);
        if (hit != null) func_70227_a(hit);
        Flight.move(this);
        // Drag stays 0.95 in water too, where vanilla uses 0.8.
        field_70159_w = (field_70159_w + accelX) * 0.95D;
        field_70181_x = (field_70181_x + accelY) * 0.95D;
        field_70179_y = (field_70179_y + accelZ) * 0.95D;
    }

    /* onImpact */ protected abstract void func_70227_a(RayTraceResult result);
}
