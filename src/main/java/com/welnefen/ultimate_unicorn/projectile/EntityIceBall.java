/*
 * A snowball-based projectile that damages whatever entity it hits and then bursts into particles.
 * A blaze takes 5 damage and every other entity takes 2. Eight snowball particles are spawned at
 * the impact point on every hit, and the ball removes itself only when the world flag
 * field_72995_K is false.
 */
package com.welnefen.ultimate_unicorn.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.entity.projectile.EntitySnowball;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class EntityIceBall extends EntitySnowball {
   public EntityIceBall(World worldIn, EntityLivingBase shooter) {
      super(worldIn, shooter);
   }

   protected void func_70184_a(RayTraceResult movingObject) {
      if (movingObject.field_72308_g != null) {
         // Stored as a byte and widened when passed as the damage amount.
         byte damage = 2;
         if (movingObject.field_72308_g instanceof EntityBlaze) {
            damage = 5;
         }

         movingObject.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), damage);
      }

      // No world-flag check guards this loop, so the eight zero-velocity particles are requested
      // on both sides whenever the method runs.
      for(int i = 0; i < 8; ++i) {
         this.field_70170_p.func_175688_a(EnumParticleTypes.SNOWBALL, this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0D, 0.0D, 0.0D, new int[0]);
      }

      if (!this.field_70170_p.field_72995_K) {
         this.func_70106_y();
      }

   }
}
