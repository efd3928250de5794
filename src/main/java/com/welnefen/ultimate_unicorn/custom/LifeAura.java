/*
 * An aura power that draws particles around the horse on every call and, on fixed periods of the
 * caller's aura counter, changes terrain and gives potion effects. The grass step turns certain
 * ground blocks at random nearby spots into the Blocks.field_150349_c block. The flower step
 * plants flowers only on that same block, so flowers follow where the grass step has already
 * worked. On the effect period, every living entity that is not an IMob inside a box around the
 * horse gets an effect, and EntityAnimal instances get two more.
 */
package com.welnefen.ultimate_unicorn.custom;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFlower;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.init.Blocks;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

public class LifeAura extends AbstractPower {

    public LifeAura() {
        this.name = I18n.func_74838_a("power.lifeAura");
    }

    @Override
    public EntityMagicalHorse.OrderedPower getOrderedPower() {
        return EntityMagicalHorse.OrderedPower.LIFE_AURA;
    }

    @Override
    public void doAuraPower(EntityMagicalHorse horse, int auraCounter) {
        // This duration is used for the id 6 effect given to every non-IMob target in range.
        final int healTime = 1;

        final int grassPeriod = 30;
        final int amplifier = 0;
        final int flowerPeriod = 10;
        final int effectPeriod = 200;
        final double xExp = 5.5;
        final double up = 2.6;
        final double zExp = 5.5;
        final int height = 3;

        // The height constant is also the particle count, 3 per call, and half of each box
        // expansion becomes the particle spread distance.
        emitAura(horse, height, xExp/2, up/2, zExp/2);

        // The periods overlap: at counter 0 all three steps run, at 60 both grass and flowers run,
        // and at 200 flowers and effects run.
        if(auraCounter % grassPeriod == 0) {
            for(int i = 0; i < 3; i++) {
                spreadGrass(horse);
            }
        }
        if(auraCounter % flowerPeriod == 0) {
            spreadFlowers(horse);
        }
        if(auraCounter% effectPeriod == 0) {
            // The search box is the horse's bounding box grown by 5.5 horizontally and 2.6
            // vertically.
            for(Object e : horse.field_70170_p.func_72872_a(EntityLivingBase.class, horse.func_174813_aQ().func_72314_b(xExp, up, zExp))) {
                EntityLivingBase targetEntity = (EntityLivingBase)e;
                if(!(targetEntity instanceof IMob)) {
                    targetEntity.func_70690_d(new PotionEffect(Potion.func_188412_a(6), healTime, amplifier, true, true));
                    if(targetEntity instanceof EntityAnimal) {
                        // Animals also get the id 11 effect for 100 ticks at amplifier 3, plus a
                        // stronger id 6 effect for 10 ticks at amplifier 2.
                        targetEntity.func_70690_d(new PotionEffect(Potion.func_188412_a(11), 100, 3, true, true));
                        targetEntity.func_70690_d(new PotionEffect(Potion.func_188412_a(6), 10, 2, true, true));
                    }
                }
            }
        }
    }

    private void spreadGrass(Entity entity) {
        World world = entity.func_130014_f_();
        Random rand= world.field_73012_v;
        // The offsets are Gaussian with a standard deviation of 3 blocks, so most attempts land
        // within a few blocks of the horse.
        double x = rand.nextGaussian()*3;
        double z = rand.nextGaussian()*3;
        final BlockPos entityPos = entity.func_180425_c();
        BlockPos pos = world.func_175672_r(new BlockPos(entityPos. func_177963_a(x, 0., z))).func_177977_b();
        // If the column top is more than 5 above the entity, the position drops to two below the
        // entity. For example, an entity at y 64 whose column top is at 72 gives 71, which is
        // above 69, so the position becomes 62.
        if(pos.func_177956_o() > entity.func_180425_c().func_177956_o()+5) {
            pos = new BlockPos(pos.func_177958_n(), entityPos.func_177956_o()-1, pos.func_177952_p()).func_177977_b();
        }
        Block block = world.func_180495_p(pos).func_177230_c();
        IBlockState upState = world.func_180495_p(pos.func_177984_a());
        Block up = upState.func_177230_c();
        // The change needs the block to be within 6 levels of the entity and one of two types, and
        // the material above must fail both func_76224_d and func_76220_a.
        if(Math.abs(pos.func_177956_o() - entityPos.func_177956_o() ) < 6 && (Blocks.field_150346_d == block || Blocks.field_150354_m == block) &&
                !upState.func_185904_a().func_76224_d() && ! upState.func_185904_a().func_76220_a()) {
            world.func_180501_a(pos, Blocks.field_150349_c.func_176223_P(), 3);
        }
    }

    private void spreadFlowers(Entity entity) {
        World world = entity.func_130014_f_();
        Random rand= world.field_73012_v;
        double x = rand.nextGaussian()*3;
        double z = rand.nextGaussian()*3;
        final BlockPos entityPos = entity.func_180425_c();
        BlockPos pos = world.func_175672_r(new BlockPos(entityPos. func_177963_a(x, 0., z))).func_177977_b();
        if(pos.func_177956_o() > entity.func_180425_c().func_177956_o()+5) {
            pos = new BlockPos(pos.func_177958_n(), entityPos.func_177956_o()-1, pos.func_177952_p()).func_177977_b();
        }
        Block block = world.func_180495_p(pos).func_177230_c();
        IBlockState upState = world.func_180495_p(pos.func_177984_a());
        Block up = upState.func_177230_c();
        if(Math.abs(pos.func_177956_o() - entityPos.func_177956_o() ) < 6 && Blocks.field_150349_c == block &&
                !upState.func_185904_a().func_76224_d() && !upState.func_185904_a().func_76220_a()) {
            // No new flower cluster starts where one of these two blocks already sits above.
            if (up != Blocks.field_150328_O && up != Blocks.field_150327_N) {

                BlockFlower.EnumFlowerType flowerType = BlockFlower.EnumFlowerType.PINK_TULIP;
                // With roll values 0 to 4: 0 gives ALLIUM (1 in 5), 1 to 3 use the biome's pick (3
                // in 5), and 4 keeps PINK_TULIP (1 in 5).
                int roll = rand.nextInt(5);
                if(0 == roll) {
                    flowerType = BlockFlower.EnumFlowerType.ALLIUM;
                } else if(roll < 4){
                    flowerType = world.func_180494_b(pos).func_180623_a(rand, pos);
                }
                BlockFlower blockFlower = flowerType.func_176964_a().func_180346_a();

                // A flower whose default state has the material field_151579_a is skipped.
                if(blockFlower.func_176223_P().func_185904_a() != Material.field_151579_a) {
                    generateFlowers(world, rand, blockFlower, flowerType, pos);
                }
            }
        }
    }

    /**
     * The method makes five placement attempts; each offset is the difference of two random ints,
     * giving -5 to 5 horizontally and -3 to 3 vertically, with values near 0 most likely. It
     * returns true whether or not anything was placed.
     */
    public boolean generateFlowers(World worldIn, Random rand, BlockFlower blockFlower, BlockFlower.EnumFlowerType flowerType, BlockPos pos)
    {
        IBlockState state = blockFlower.func_176223_P().func_177226_a(blockFlower.func_176494_l(), flowerType);

        for (int i = 0; i < 5; ++i)
        {
            BlockPos flowerPos = pos.func_177982_a(rand.nextInt(6) - rand.nextInt(6), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(6) - rand.nextInt(6));

            // A spot must pass func_175623_d and the flower's own func_180671_f check. It must
            // also be below y 255 unless the provider's func_191066_m is true.
            if (worldIn.func_175623_d(flowerPos) && (worldIn.field_73011_w.func_191066_m() || flowerPos.func_177956_o() < 255) && blockFlower.func_180671_f(worldIn, flowerPos, state))
            {
                worldIn.func_180501_a(flowerPos, state, 2);
            }
        }

        return true;
    }

    /**
     * Each of numParticles CRIT particles gets a uniform x within field_70130_N plus xDist of the
     * entity on either side. Its y runs from 0.5 above the entity up to field_70131_O plus yDist
     * higher, and each velocity component is Gaussian with a spread of 0.2.
     */
    private void emitAura(Entity entity, int numParticles, double xDist, double yDist, double zDist) {
        World world = entity.func_130014_f_();
        Random rand= world.field_73012_v;
        for(int i = 0; i < numParticles; i++) {
            double velX = rand.nextGaussian()*0.2;
            double velY = rand.nextGaussian()*0.2;
            double velZ = rand.nextGaussian()*0.2;

            world.func_175688_a(EnumParticleTypes.CRIT,
                    entity.field_70165_t + rand.nextFloat() * (entity.field_70130_N + xDist) * 2.0D - (entity.field_70130_N + xDist),
                    entity.field_70163_u + 0.5D + rand.nextFloat() * (entity.field_70131_O + yDist),
                    entity.field_70161_v + rand.nextFloat() * (entity.field_70130_N + zDist) * 2.0D - (entity.field_70130_N + zDist), velX, velY, velZ,
                    new int[0]);
        }
    }



}
