// Plain stand-in for Minecraft's EntitySmallFireball (host), written from the mod's calls.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/** A small fireball: on the server it deals 5 fireball damage and 5 seconds of fire to an entity it hits, then is gone. */
public class EntitySmallFireball extends EntityFireball {
    public EntitySmallFireball(World world) {
        super(world);
        func_70105_a(0.3125F, 0.3125F);
    }

    public EntitySmallFireball(World world, double x, double y, double z, double ax, double ay, double az) {
        super(world, x, y, z, ax, ay, az);
        func_70105_a(0.3125F, 0.3125F);
    }

    public EntitySmallFireball(World world, EntityLivingBase shooter, double ax, double ay, double az) {
        super(world, shooter, ax, ay, az);
        func_70105_a(0.3125F, 0.3125F);
    }

    protected void func_70227_a(RayTraceResult result) {
        if (field_70170_p.field_72995_K) return;
        if (result.field_72308_g != null && result.field_72308_g.func_70097_a(DamageSource.func_76362_a(this, field_70235_a), 5.0F))
            result.field_72308_g.func_70015_d(5);
        // The game also sets fire beside a block it hits; this stub does not.
        func_70106_y();
    }
}
