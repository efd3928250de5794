/*
 * Defines a unique magical horse, "Velvet", with a fixed gene set, a skittish temperament, three
 * powers and custom attribute values, shown with the gold title "Mystical Healer". The static
 * block builds the DNA mask and the single shared bunny power before any constructor runs, so
 * setPowers can always reference that power. The nested power's doAuraPower is handed a horse and
 * a counter, and every 40 counts it spawns follower bunnies near the horse up to a configured cap.
 * It also swaps each ordinary rabbit found in a wide box around the horse for a follower bunny.
 */
package com.welnefen.ultimate_unicorn.mobs.unique;

import com.welnefen.ultimate_unicorn.CommonProxy;
import com.welnefen.ultimate_unicorn.custom.AbstractPower;
import com.welnefen.ultimate_unicorn.custom.PowerAccessor;
import com.welnefen.ultimate_unicorn.gui.ChatFormatting;
import com.welnefen.ultimate_unicorn.mobs.EntityFollowerBunny;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.GeneEnum;
import com.welnefen.ultimate_unicorn.mobs.magicalhorse.Temperament;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.passive.EntityRabbit;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EntityVelvetMysticalHealer extends EntityMagicalHorse {
   /**
    * Assigned in the static block from gene masks; archetypeDna2 stays zero, so no genes are set
    * in the second word.
    */
   public static final int archetypeDna1;
   public static final int archetypeDna2 = 0;
   private static VelvetSummonBunniesPower velvetSummonBunniesPower;

   public EntityVelvetMysticalHealer(World worldIn) {
      // Both DNA words go to the superclass first; the powers array is only replaced afterwards by
      // setPowers.
      super(worldIn, archetypeDna1, archetypeDna2);
      this.temperament = Temperament.SKITTISH;
      this.setPowers();
      this.func_96094_a("Velvet");
   }

   public int func_190676_dC() {
      return 100;
   }

   public void setPowers() {
      // Slot 0 holds a regular power, slot 1 a supercharged one and slot 2 the bunny power; all
      // three share this horse's powerSettings.
      this.powers = new PowerAccessor[3];
      this.powers[0] = new PowerAccessor(AbstractPower.allPowers[8], this.powerSettings);
      this.powers[1] = new PowerAccessor(AbstractPower.allSuperchargedPowers[3], this.powerSettings);
      // One static instance serves every Velvet, so the power keeps no per-horse state and
      // receives the horse as an argument in doAuraPower.
      this.powers[2] = new PowerAccessor(velvetSummonBunniesPower, this.powerSettings);
      this.field_70178_ae = true;
   }

   protected void func_110147_ax() {
      super.func_110147_ax();
      // The config flag picks a fixed 150; otherwise the value is a random base plus 14, so a base
      // of 20 gives 34.
      if (CommonProxy.config.useOldHorseHealthMax) {
         this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(150.0D);
      } else {
         this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(this.getRandomBaseHealth() + 14.0F);
      }

      this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.234D);
      this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4.0D);
   }

   public int getArchetypeDna1() {
      return archetypeDna1;
   }

   public int getArchetypeDna2() {
      return archetypeDna2;
   }

   /**
    * An empty body, so calling doRearingKick on this horse does nothing.
    */
   public void doRearingKick() {
   }

   public TextComponentString getDisplayName() {
      // If func_70005_c_ gives "Velvet", the text is "Velvet, " followed by the gold code and
      // "Mystical Healer".
      String name = this.func_70005_c_() + ", " + ChatFormatting.GOLD + this.getTitle();
      TextComponentString chatcomponenttext = new TextComponentString(name);
      chatcomponenttext.func_150256_b().func_150209_a(this.func_174823_aP());
      chatcomponenttext.func_150256_b().func_179989_a(this.func_110124_au().toString());
      return chatcomponenttext;
   }

   public boolean hasTitle() {
      return true;
   }

   public String getTitle() {
      return "Mystical Healer";
   }

   @SideOnly(Side.CLIENT)
   public String getBaseTexture() {
      return "ultimate_unicorn_mod:textures/entity/unique/velvet.png";
   }

   @SideOnly(Side.CLIENT)
   public String getBaseTexturePrefix() {
      return "uniq_velvet_";
   }

   public IEntityLivingData func_180482_a(DifficultyInstance difficulty, IEntityLivingData livingData) {
      // The superclass setup runs first so the inventory item and the func_110234_j and
      // func_70873_a settings applied afterwards are not overwritten by it.
      IEntityLivingData data = super.func_180482_a(difficulty, livingData);
      this.func_110234_j(true);
      this.horseInventory.func_70299_a(0, new ItemStack(Items.field_151141_av));
      this.func_70873_a(0);
      return data;
   }

   public ITextComponent func_145748_c_() {
      return this.getDisplayName();
   }

   static {
      // Java binds + tighter than <<, so the last term is 3 << (HIDE.offset + 4); with an offset
      // of 8 that sets 0x300 and 0x3000 alongside the horn and wings bits.
      archetypeDna1 = 0 | GeneEnum.HORN.mask | GeneEnum.WINGS.mask | 3 << GeneEnum.HIDE.offset | 3 << GeneEnum.HIDE.offset + 4;
      // Must exist before any constructor calls setPowers, or slot 2 would hold null.
      velvetSummonBunniesPower = new VelvetSummonBunniesPower();
   }

   public static class VelvetSummonBunniesPower extends AbstractPower {
      private static final int period = 40;

      public VelvetSummonBunniesPower() {
         super(true);
         this.name = I18n.func_74838_a("power.animalFriendship");
      }

      public EntityMagicalHorse.OrderedPower getOrderedPower() {
         return EntityMagicalHorse.OrderedPower.ANIMAL_FRIENDSHIP;
      }

      public void doAuraPower(EntityMagicalHorse horse, int auraCounter) {
         World worldObj = horse.func_130014_f_();
         // Fires when auraCounter is a multiple of period (0, 40, 80, ...).
         if (!worldObj.field_72995_K && !CommonProxy.config.suppressBunnies && auraCounter % period == 0) {
            // The box is the horse's bounds grown by 50 horizontally and 12 vertically; its size
            // caps spawning, and its contents drive the conversion below.
            List list = horse.field_70170_p.func_175647_a(EntityRabbit.class, horse.func_174813_aQ().func_72314_b(50.0D, 12.0D, 50.0D), null);
            Iterator iterator;
            // At or above maxBunnies no new bunny is spawned, but the conversion loop still runs.
            if (list.size() < CommonProxy.config.maxBunnies) {
               BlockPos entityPos = horse.func_180425_c();
               BlockPos oneDown = entityPos.func_177977_b();
               // Spawning is tried only when the block under the horse has a material other than
               // Material.field_151579_a.
               if (worldObj.func_180495_p(oneDown).func_185904_a() != Material.field_151579_a) {
                  // Pick a spot 14 to 24 blocks away on each axis, in a random direction
                  Random rand = worldObj.field_73012_v;
                  // Each axis offset falls in [14, 24) before its sign flip; a draw of 0.5 gives
                  // 19, or -19 after a flip.
                  double x = rand.nextDouble() * 10.0D + 14.0D;
                  double z = rand.nextDouble() * 10.0D + 14.0D;
                  if (rand.nextBoolean()) {
                     x = -x;
                  }

                  if (rand.nextBoolean()) {
                     z = -z;
                  }

                  // Takes the position func_175672_r returns for the offset column, then steps one
                  // block down to get the candidate ground block.
                  BlockPos pos = worldObj.func_175672_r(new BlockPos(entityPos.func_177963_a(x, 0.0D, z))).func_177977_b();
                  IBlockState up = worldObj.func_180495_p(pos.func_177984_a());
                  // Rejects a height gap of 8 or more: with the horse at y 64 and the ground at y
                  // 72 the gap is 8, so nothing spawns; both material checks on the block above
                  // must also be false.
                  if (Math.abs(pos.func_177956_o() - entityPos.func_177956_o()) < 8 && !up.func_185904_a().func_76224_d() && !up.func_185904_a().func_76220_a()) {
                     EntityFollowerBunny bunny = new EntityFollowerBunny(worldObj);
                     // The bunny is placed in the block above pos, the one whose material was just
                     // checked.
                     bunny.func_70107_b(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p());
                     worldObj.func_72838_d(bunny);
                  }
               }
            }

            // The list was taken before any spawn, so a bunny added this pass is not in it and
            // cannot be converted.
            iterator = list.iterator();

            // Replace ordinary rabbits nearby with follower bunnies
            while(iterator.hasNext()) {
               Object o = iterator.next();
               if (!(o instanceof EntityFollowerBunny)) {
                  EntityRabbit rabbit = (EntityRabbit)o;
                  BlockPos pos = rabbit.func_180425_c();
                  EntityFollowerBunny bunny = new EntityFollowerBunny(worldObj);
                  bunny.func_70107_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
                  // The replacement uses the rabbit's integer block coordinates, so any fractional
                  // part of its position is dropped.
                  worldObj.func_72900_e(rabbit);
                  worldObj.func_72838_d(bunny);
               }
            }
         }

      }
   }
}
