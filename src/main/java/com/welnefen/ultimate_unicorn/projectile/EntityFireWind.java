/*
 * A fireball projectile that, on impact and only when the world flag field_72995_K is false, deals
 * 6 damage to any entity hit, attributed to its shooter. It then makes a 0.5-power explosion
 * governed by the mobGriefing game rule and removes itself. Unlike the breath weapon it keeps no
 * tick counter, so its lifetime is left to the superclass.
 */
package com.welnefen.ultimate_unicorn.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class EntityFireWind extends EntityFireball {
   public static final float explosionPower = 0.5F;

   public EntityFireWind(World worldIn) {
      super(worldIn);
   }

   public EntityFireWind(World worldIn, double posX, double posY, double posZ, double accelX, double accelY, double accelZ) {
      super(worldIn, posX, posY, posZ, accelX, accelY, accelZ);
      // Both positioned and shooter constructors set the same 0.3125 size; the single-argument
      // constructor sets none.
      this.func_70105_a(0.3125F, 0.3125F);
   }

   public EntityFireWind(World worldIn, EntityLivingBase shooter, double accelX, double accelY, double accelZ) {
      super(worldIn, shooter, accelX, accelY, accelZ);
      this.func_70105_a(0.3125F, 0.3125F);
   }

   protected void func_70227_a(RayTraceResult movingObject) {
      if (!this.field_70170_p.field_72995_K) {
         if (movingObject.field_72308_g != null) {
            // Six damage, three times the breath weapon's 2.0, with a stronger 0.5 explosion
            // below.
            movingObject.field_72308_g.func_70097_a(DamageSource.func_76362_a(this, this.field_70235_a), 6.0F);
            this.func_174815_a(this.field_70235_a, movingObject.field_72308_g);
         }

         boolean mobGriefing = this.field_70170_p.func_82736_K().func_82766_b("mobGriefing");
         // The same mobGriefing value goes to both boolean arguments.
         this.field_70170_p.func_72885_a(null, this.field_70165_t, this.field_70163_u, this.field_70161_v, explosionPower, mobGriefing, mobGriefing);
         this.func_70106_y();
      }

   }

   public boolean func_70067_L() {
      return false;
   }
}
