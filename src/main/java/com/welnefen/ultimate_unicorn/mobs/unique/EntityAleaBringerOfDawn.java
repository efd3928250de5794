/*
 * Defines a unique horned, winged horse with a fixed set of four powers; on initial spawn it is
 * made tamed, saddled and adult. While it flies high at night it calls out three times and then
 * moves the world clock forward to dawn. Each living-update tick first advances that call
 * sequence, then runs the projectile-shield aura if its power setting is enabled, and only then
 * runs the parent update. Two nested powers are held as static instances shared by every Alea: a
 * stronger wing buffet, and an aura that removes nearby projectiles not fired by the horse or its
 * rider.
 */
package com.welnefen.ultimate_unicorn.mobs.unique;

import com.welnefen.ultimate_unicorn.CommonProxy;
import com.welnefen.ultimate_unicorn.custom.AbstractPower;
import com.welnefen.ultimate_unicorn.custom.PowerAccessor;
import com.welnefen.ultimate_unicorn.custom.PowerWingBuffet;
import com.welnefen.ultimate_unicorn.gui.ChatFormatting;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.GeneEnum;
import com.welnefen.ultimate_unicorn.mobs.magicalhorse.Temperament;
import com.welnefen.ultimate_unicorn.projectile.EntityThrownItem;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EntityAleaBringerOfDawn extends EntityMagicalHorse {

    /**
     * Combines the horn and wing gene masks with the value 3 placed at the hide offset and again
     * four bits above it; no second-strand genes are set.
     */
    public static final int archetypeDna1 = GeneEnum.HORN.mask | GeneEnum.WINGS.mask | (3 << GeneEnum.HIDE.offset) | (3 << (GeneEnum.HIDE.offset + 4));
    public static final int archetypeDna2 = 0;

    /**
     * Static, so one buffet and one shield instance serve all Alea entities, and any state kept
     * inside them would be shared across horses too.
     */
    private static AleaPowerWingBuffet aleaBuffetPower = new AleaPowerWingBuffet();
    private static AleaProjectileShield aleaShieldPower = new AleaProjectileShield();


    public EntityAleaBringerOfDawn(World worldIn) {
        super(worldIn, archetypeDna1, archetypeDna2);
        temperament = Temperament.SKITTISH;
        // setPowers does not read the name, so calling it before the name is set makes no
        // difference to the result.
        setPowers();
        func_96094_a("Alea");
    }


    @Override
    public int func_190676_dC() {
        // Fixed maximum temper of 100.
        return 100;
    }

    @Override
    public void setPowers() {
        // All four slots share this horse's powerSettings. The shield in slot 3 is also driven
        // directly from func_70636_d.
        powers = new PowerAccessor[4];
        powers[0] = new PowerAccessor(aleaBuffetPower ,powerSettings);
        powers[1] = new PowerAccessor(AbstractPower.allSuperchargedPowers[6] ,powerSettings);
        powers[2] = new PowerAccessor(AbstractPower.allPowers[3] ,powerSettings);
        powers[3] = new PowerAccessor(aleaShieldPower ,powerSettings);
        // Makes the horse immune to fire.
        field_70178_ae = true;
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // With the old-health config every Alea gets a flat 150 max health. Otherwise it gets the
        // random base health plus 15, so a base of 30 gives 45.
        if (CommonProxy.config.useOldHorseHealthMax) {
            this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(150.0D);
        } else {
            this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(this.getRandomBaseHealth() + 15.0F);
        }
        // Movement speed 0.25 and attack damage 3.5, whichever health rule applied.
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.5D);
    }

    /**
     * Ticks into the dawn-call sequence; 0 means no sequence is running, and only then can a new
     * one start.
     */
    int callCounter = 0;

    @Override
    public void func_70636_d() {
        // Time of day, from 0 to 23999; for example, a total time of 62000 gives 14000.
        long worldTime = field_70170_p.func_72820_D() % 24000;
        // A sequence starts only while ascendCounter is positive, the horse is above Y 152 and the
        // time of day is strictly between 13800 and 22100. The callCounter check keeps a running
        // sequence from restarting.
        if (ascendCounter > 0 && func_180425_c().func_177956_o() > 152) {
            if (worldTime > 13800 && worldTime < 22100) {
                if (callCounter == 0) callCounter = 1;
            }
        }
        if (callCounter > 0) {
            // The counter is bumped on the same tick it is set to 1, so the first call plays at
            // once, at value 2. The other two calls follow 14 and 28 ticks later.
            callCounter++;
            if(callCounter == 2 || callCounter == 16 || callCounter == 30) {
                makeCall();
            }
            // At value 34, four ticks after the last call, the message is sent and the clock is
            // moved.
            if(callCounter > 33) {
                sendMessage();
                // The clock moves on to 22300 of the current day. That lies past the 22100 end of
                // the trigger window, so it cannot start another sequence.
                field_70170_p.func_72877_b(field_70170_p.func_72820_D() - worldTime + 22300);
                callCounter = 0;
            }
        }
        // The shield is ticked from here rather than through the power list, only while its
        // setting is enabled, and before the parent update runs.
        if(powerSettings.isEnabled(OrderedPower.PROJECTILE_SHIELD_AURA)) aleaShieldPower.doTickPower(this);
        super.func_70636_d();
    }

    public void makeCall() {
        // Plays the call at the horse's usual volume, with its usual pitch raised by 2.5.
        this.func_184185_a(SoundEvents.field_187699_cl, func_70599_aP(), func_70647_i() + 2.5f);
    }

    private void sendMessage() {
        // Only the server broadcasts the two lines, with the name in red and the Sun in gold.
        if (!field_70170_p.field_72995_K) {
            String message = ChatFormatting.RED + "Alea" + ChatFormatting.RESET + " calls to her mother, " + ChatFormatting.GOLD + "The Sun!";
            field_70170_p.func_73046_m().func_184103_al();
            field_70170_p.func_73046_m().func_184103_al().func_148539_a(new TextComponentString(message));
            field_70170_p.func_73046_m().func_184103_al().func_148539_a(new TextComponentString("A new day dawns, banishing the evils of night."));
        }
    }

    @Override
    public int getArchetypeDna1() {
        return archetypeDna1;
    }

    @Override
    public int getArchetypeDna2() {
        return archetypeDna2;
    }

    public TextComponentString getDisplayName() {
        // Builds "name, title" with the title in gold and keeps the entity's own hover text. The
        // insertion is the UUID, so shift-clicking the name in chat inserts that id.
        String name = this.func_70005_c_() + ", " + ChatFormatting.GOLD + getTitle();
        TextComponentString chatcomponenttext = new TextComponentString(name);
        chatcomponenttext.func_150256_b().func_150209_a(this.func_174823_aP());
        chatcomponenttext.func_150256_b().func_179989_a(this.func_110124_au().toString());
        return chatcomponenttext;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public String getTitle() {
        return "Bringer of Dawn";
    }

    @Override
    @SideOnly(Side.CLIENT)
    public String getBaseTexture() {
        return "ultimate_unicorn_mod:textures/entity/unique/alea.png";
    }

    @Override
    @SideOnly(Side.CLIENT)
    public String getBaseTexturePrefix() {
        return "uniq_alea_";
    }

    @Override
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, IEntityLivingData livingData) {
        // After the parent's spawn setup, the horse is made tamed, given a saddle in inventory
        // slot 0 and set to growing age 0, which makes it an adult.
        IEntityLivingData data = super.func_180482_a(difficulty, livingData);
        this.func_110234_j(true);
        this.horseInventory.func_70299_a(0, new ItemStack(Items.field_151141_av));
        this.func_70873_a(0);
        return data;
    }

    @Override
    public ITextComponent func_145748_c_() {
        return this.getDisplayName();
    }

    /**
     * Power that removes nearby projectiles on each tick it is driven; its name comes from a
     * translation key.
     */
    public static class AleaProjectileShield extends AbstractPower {
        public AleaProjectileShield() {
            super(true);
            name = I18n.func_74838_a("power.projectileShieldAura");
        }

        @Override
        public EntityMagicalHorse.OrderedPower getOrderedPower() {
            return OrderedPower.PROJECTILE_SHIELD_AURA;
        }

        private static final int period = 1;
        /**
         * A candidate must be an instance of one of these types. IProjectile matches any entity
         * implementing that interface, such as arrows and throwables.
         */
        protected static final HashSet<Class> projectileTypes = new HashSet<>(Arrays.asList(new Class[]{EntityFireball.class, IProjectile.class, EntityThrownItem.class, EntityTNTPrimed.class}));

        public void doTickPower(EntityMagicalHorse horse) {

            World worldObj = horse.func_130014_f_();

            // Scans every entity whose box meets the horse's box grown by 6 sideways and 5
            // vertically, with no filter predicate.
            List list = horse.field_70170_p.func_175647_a(Entity.class, horse.func_174813_aQ().func_72314_b(6.0D, 5.0D, 6.0D), null);
            // The conditional below picks the first matching type among fireball, throwable,
            // arrow, thrown item and primed TNT. It then compares that type's shooter, thrower or
            // igniter with the horse and with its controlling rider. An entity of none of these
            // types passes this test and is then checked against projectileTypes.
            for (Object o : list) {
                // Projectiles shot by the horse or its rider are left alone
                if ((o instanceof EntityFireball && horse != null) ? !(((EntityFireball) o).field_70235_a == horse || (horse.func_184179_bs() != null && ((EntityFireball) o).field_70235_a == horse.func_184179_bs())) :
                        (o instanceof EntityThrowable && horse != null) ? !(((EntityThrowable) o).func_85052_h() == horse || (horse.func_184179_bs() != null && ((EntityThrowable) o).func_85052_h() == horse.func_184179_bs())) :
                                (o instanceof EntityArrow && horse != null) ? !(((EntityArrow) o).field_70250_c == horse || (horse.func_184179_bs() != null && ((EntityArrow) o).field_70250_c == horse.func_184179_bs())) :
                                        (o instanceof EntityThrownItem && horse != null) ? !(((EntityThrownItem) o).thrower == horse || (horse.func_184179_bs() != null && ((EntityThrownItem) o).thrower == horse.func_184179_bs())) :
                                                (!(o instanceof EntityTNTPrimed && horse != null) || (((EntityTNTPrimed) o).func_94083_c() != horse && (horse.func_184179_bs() == null || ((EntityTNTPrimed) o).func_94083_c() != horse.func_184179_bs())))) {
                    // The first matching type is enough; the break keeps one entity from getting
                    // two particle bursts.
                    for (Class c : projectileTypes) {
                        Random rand = worldObj.field_73012_v;
                        if (c.isInstance(o)) {
                            Entity entity = (Entity) o;
                            Vec3d pos = entity.func_174791_d();
                            // Fourteen spell particles with unit-scale random velocity burst at
                            // the projectile's position. They spawn on both sides, while the
                            // removal below happens only on the server.
                            for (int i = 0; i < 14; ++i) {
                                double velocityX = rand.nextGaussian();
                                double velocityY = rand.nextGaussian();
                                double velocityZ = rand.nextGaussian();
                                worldObj.func_175688_a(EnumParticleTypes.SPELL_MOB, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, velocityX, velocityY, velocityZ, new int[0]);
                            }
                            if (!worldObj.field_72995_K) {
                                // Marks the projectile dead so the world removes it.
                                entity.func_70106_y();
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Wing buffet with fixed multipliers returned by its overridden getters: strength 5.1, reach
     * 2.2 forward, 2.4 to the sides and 2.4 upward.
     */
    public static class AleaPowerWingBuffet extends PowerWingBuffet {
        public AleaPowerWingBuffet() {
            super(true);
        }

        @Override
        public float getBuffetStrengthMultiplier() {
            return 5.1f;
        }

        @Override
        public float getBuffetForwardSizeMultiplier() {
            return 2.2f;
        }

        @Override
        public float getBuffetSideSizeMultiplier() {
            return 2.4f;
        }

        @Override
        public float getBuffetUpSizeMultiplier() {
            return 2.4f;
        }
    }
}
