/*
 * A small-fireball projectile with a short lifetime counted in ticks. On impact, handled only when
 * the world flag field_72995_K is false, it deals 2 damage to any entity hit, attributed to its
 * shooter. It then makes a 0.2-power explosion whose last two flags follow the mobGriefing game
 * rule, and removes itself.
 */
package com.welnefen.ultimate_unicorn.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntitySmallFireball;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class EntityBreathWeapon extends EntitySmallFireball {
   public static final float explosionPower = 0.2F;

   public EntityBreathWeapon(World worldIn) {
      super(worldIn);
   }

   // Number of ticks the breath lives before it is removed
   int duration = 5;
   /**
    * Incremented once per tick; removal happens once it exceeds duration, so the default 5 removes
    * the breath on its sixth tick.
    */
   int counter = 0;

   public EntityBreathWeapon(World worldIn, double posX, double posY, double posZ, double accelX, double accelY, double accelZ, int duration) {
      super(worldIn, posX, posY, posZ, accelX, accelY, accelZ);
      this.func_70105_a(0.2125F, 0.2125F);
      this.duration = duration;
   }

   /**
    * This constructor leaves duration at its default of 5.
    */
   public EntityBreathWeapon(World worldIn, EntityLivingBase shooter, double accelX, double accelY, double accelZ) {
      super(worldIn, shooter, accelX, accelY, accelZ);
      this.func_70105_a(0.3125F, 0.3125F);
   }

   protected void func_70227_a(RayTraceResult movingObject) {
      if (!this.field_70170_p.field_72995_K) {
         if (movingObject.field_72308_g != null) {
            movingObject.field_72308_g.func_70097_a(DamageSource.func_76362_a(this, this.field_70235_a), 2.0F);
            this.func_174815_a(this.field_70235_a, movingObject.field_72308_g);
         }

         boolean mobGriefing = this.field_70170_p.func_82736_K().func_82766_b("mobGriefing");
         // The mobGriefing game rule value is passed to both boolean arguments, so both settings
         // switch together.
         this.field_70170_p.func_72885_a(null, this.field_70165_t, this.field_70163_u, this.field_70161_v, explosionPower, mobGriefing, mobGriefing);
         this.func_70106_y();
      }

   }

   public boolean func_70067_L() {
      return false;
   }

   public void func_70071_h_() {
      super.func_70071_h_();
      ++this.counter;
      // Checked after the superclass tick, so the breath still moves on the tick it expires.
      if (this.counter > this.duration) {
         this.func_70106_y();
      }

   }
}
