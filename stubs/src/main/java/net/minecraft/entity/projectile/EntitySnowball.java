// Plain stand-in for Minecraft's EntitySnowball (host), written from the mod's calls.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/** A snowball: thrown damage 0 (3 to a blaze) to an entity it hits, then gone on the server. */
public class EntitySnowball extends EntityThrowable {
    public EntitySnowball(World world, EntityLivingBase thrower) { super(world, thrower); }

    protected void func_70184_a(RayTraceResult result) {
        if (result.field_72308_g != null)
            result.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, func_85052_h()), result.field_72308_g instanceof EntityBlaze ? 3.0F : 0.0F);
        if (!field_70170_p.field_72995_K) func_70106_y();
    }
}
