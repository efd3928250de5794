/*
 * Buffet power that, on the server, finds entities in a box stretched ahead of the horse. It kills
 * each non-horse animal that still has health and lacks potion effect 11, queueing a ZombieToken
 * at that animal's position on the horse's zombieEvents list. When nothing is hit, it sometimes
 * queues a token at a random nearby spot instead. The horse is cast to EntityTyphonTheDestroyer
 * whenever a token is queued, so the power works only on that entity type.
 */
package com.welnefen.ultimate_unicorn.custom;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.unique.EntityTyphonTheDestroyer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.potion.Potion;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

//*******************************************************************************************************************************************************************************
//**                                                              Power class DeathWind
//*******************************************************************************************************************************************************************************
public class DeathWind extends AbstractPower
{
    //***************************************************************************************************************************************************************************
    //**                                                         Constructor Section
    //***************************************************************************************************************************************************************************
    {
        // Translated display name. There is no constructor taking a flag, so supercharged stays
        // false.
        name = I18n.func_74838_a("power.deathWind");
    }

    //***************************************************************************************************************************************************************************
    //**                                                               Method Section
    //***************************************************************************************************************************************************************************
    @Override
    public EntityMagicalHorse.OrderedPower getOrderedPower()               { return EntityMagicalHorse.OrderedPower.DEATH_WIND; }

    @Override
    public void doBuffetPower(EntityMagicalHorse horse, int buffetCooldownCounter, float forward, float sides, float up)
    {
        World worldObj = horse.field_70170_p;

        // xExp and zExp project the forward and sideways lengths onto the world x and z axes,
        // using the yaw converted to radians. Taking absolute values keeps the growth
        // non-negative. At yaw 0, sin is 0 and cos is 1, so xExp = |sides| and zExp = |forward|.
        // At yaw 90 they become |forward| and |sides|.
        float xExp = MathHelper.func_76135_e(
                (-MathHelper.func_76126_a((horse.field_70177_z * (float)Math.PI / 180F))) * forward  +  (MathHelper.func_76134_b((horse.field_70177_z * (float)Math.PI / 180F))) * sides);

        float zExp = MathHelper.func_76135_e(
                (MathHelper.func_76134_b((horse.field_70177_z * (float)Math.PI / 180F))) * forward  -  (MathHelper.func_76126_a((horse.field_70177_z * (float)Math.PI / 180F))) * sides);

        // Only the server-side world kills animals or queues tokens; the extents are computed on
        // both sides.
        if (!worldObj.field_72995_K)
        {
            // Records whether any animal was killed, so the random extra token is tried only after
            // a sweep that hit nothing.
            boolean hitSomething = false;

            // ---------------------------------------------------------------------------------------------------------------------------------------------
            // box around the horse, expanded and shifted forward along the direction the horse is facing
            // ---------------------------------------------------------------------------------------------------------------------------------------------
            for (Object object : worldObj.func_72872_a(Entity.class, horse.func_174813_aQ().func_72314_b(xExp, up, zExp).func_72317_d(
                    -MathHelper.func_76126_a((horse.field_70177_z * (float)Math.PI / 180F)) * forward,
                    0,
                    MathHelper.func_76134_b((horse.field_70177_z * (float)Math.PI / 180F)) * forward)))
            {
                // The box is also moved by forward along the facing direction. At yaw 0 it shifts
                // by (0, 0, forward), so it reaches ahead of the horse.
                Entity targetEntity = (Entity) object;

                //If the player controlling the horse (or the horse itself) is in the AOE attack AOE, ignore it
                if(targetEntity != horse && targetEntity != horse.func_184179_bs())
                {
                    // Entities that are not EntityAnimal are skipped, and so is any EntityHorse.
                    if (targetEntity instanceof EntityAnimal && !(targetEntity instanceof EntityHorse))
                    {
                        // Requiring the value to be above 0 before setting it to 0.0 stops an
                        // animal already at 0 from being counted again. Animals with potion effect
                        // id 11 are skipped.
                        if(((EntityAnimal)targetEntity).func_110143_aJ() > 0 && !((EntityAnimal)targetEntity).func_70644_a(Potion.func_188412_a(11)))
                        {
                            // The position is taken before the kill, so the token records where
                            // the animal stood.
                            BlockPos pos = targetEntity.func_180425_c();
                            ((EntityAnimal) targetEntity).func_70606_j(0.0f);
                            // Each kill adds one ZombieToken to the horse's zombieEvents list.
                            EntityTyphonTheDestroyer.ZombieToken token = new EntityTyphonTheDestroyer.ZombieToken();
                            token.pos = pos;
                            ((EntityTyphonTheDestroyer)horse).zombieEvents.add(token);
                            hitSomething = true;
                        }
                    }
                }
            }

            // 1 in 17 chance of queueing a zombie event at a random spot near the horse
            if (!hitSomething && worldObj.field_73012_v.nextInt(17) == 0)
            {
                EntityTyphonTheDestroyer.ZombieToken token = new EntityTyphonTheDestroyer.ZombieToken();
                // nextGaussian scaled by 5 gives an offset with a standard deviation of 5 blocks
                // on each axis. About 95% of tokens land within 10 blocks per axis, at the horse's
                // own height.
                double x = worldObj.field_73012_v.nextGaussian() * 5;
                double z = worldObj.field_73012_v.nextGaussian() * 5;
                token.pos = horse.func_180425_c().func_177963_a(x, 0, z);
                ((EntityTyphonTheDestroyer)horse).zombieEvents.add(token);
            }
        }
    }
}
