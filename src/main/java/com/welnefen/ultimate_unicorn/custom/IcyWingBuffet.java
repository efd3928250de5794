/*
 * A horse power whose buffet, when the world flag field_72995_K is false, sweeps two fan-shaped
 * bands of block columns in front of the horse and swaps three specific materials for fixed block
 * states, leaving every other block untouched. When supercharged, the buffet also widens before
 * the sweep and may fire six EntityIceBall projectiles through shootSnowballs. Those shots need
 * both the right phase of the caller's cooldown counter and a matching block near the horse, found
 * by isNearIce. The four multiplier getters only return constants that differ by the supercharged
 * flag.
 */
package com.welnefen.ultimate_unicorn.custom;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.projectile.EntityIceBall;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

public class IcyWingBuffet extends AbstractPower{

    // sideways spacing between the spawn positions of neighbouring projectiles
    public static final float projectileSpacing = 0.96F;

    // sideways velocity spread between neighbouring projectiles
    public static final float projectileSpread = 0.35999998F;

    public IcyWingBuffet(boolean supercharged) {
        super(supercharged);
        this.name = I18n.func_74838_a("power.icyWingBuffet");
    }

    @Override
    public EntityMagicalHorse.OrderedPower getOrderedPower() {
        return EntityMagicalHorse.OrderedPower.ICY_WING_BUFFET;
    }

    @Override
    public void doBuffetPower(EntityMagicalHorse horse, int buffetCooldownCounter, float forward, float sides, float up) {
        // Supercharging widens the area before the sizes are cut to ints, e.g. forward 2 becomes
        // 2.4, giving 8 steps instead of 7.
        if (supercharged) {
            forward *= 1.2;
            sides *= 1.1;
        }

        // maxDir is the number of steps taken along each diagonal row; maxWidth truncates sides,
        // so any sides below 1 gives 0, startPos equals endPos, and neither sweep runs.
        int maxDir = (int) (forward * 3.5);
        int maxWidth = (int) sides;
        // The yaw is converted from degrees to radians, and (-sin, cos) gives the horizontal
        // facing vector.
        float dirX = -MathHelper.func_76126_a(horse.field_70177_z * 3.1415927F / 180.0F);
        float dirZ = MathHelper.func_76134_b(horse.field_70177_z * 3.1415927F / 180.0F);

        Vec3d dir = (new Vec3d(dirX, 0, dirZ)).func_72432_b();

        // vLeft and vRight come from dir with angles of plus and minus 0.5235988 rad (30 degrees),
        // so each row fans out to one side; vPerp uses -pi/2 and sets the across-band axis.
        Vec3d vLeft = dir.func_178785_b(0.5235988F);
        Vec3d vRight = dir.func_178785_b(-0.5235988F);
        Vec3d vPerp = dir.func_178785_b(-(float) Math.PI / 2);

        // vPerp times maxWidth is the offset to the band's edges. startPos2 is a second copy of
        // the start because the first sweep moves startPos, while the second sweep still measures
        // against the original edge.
        Vec3d vPerpSide = new Vec3d(vPerp.field_72450_a * maxWidth, vPerp.field_72448_b * maxWidth, vPerp.field_72449_c * maxWidth);
        Vec3d startPos = horse.func_174791_d().func_178787_e(vPerpSide);
        Vec3d startPos2 = horse.func_174791_d().func_178787_e(vPerpSide);
        Vec3d endPos = horse.func_174791_d().func_178788_d(vPerpSide);

        int counter = 0;

        // Block changes happen only when this flag is false; the supercharged shot below runs
        // either way.
        if(!horse.field_70170_p.field_72995_K) {
            // Each row moves startPos back by vPerp, closing the gap to endPos by vPerp's length,
            // until it is at most 0.2. The counter caps the loop at 100 rows even if the gap never
            // falls that low.
            while (startPos.func_178788_d(endPos).func_72433_c() > 0.2 && counter < 100) {
                counter++;
                // Each row starts from a copy of the row origin, so the steps along vLeft do not
                // disturb startPos.
                Vec3d current = new Vec3d(startPos.field_72450_a, startPos.field_72448_b, startPos.field_72449_c);
                for (int i = 0; i < maxDir; i++) {
                    // shallow down
                    for(int k = -1; k < 2;k++) {
                        // Each step checks three heights, one below through one above the current
                        // point.
                        BlockPos bPos = new BlockPos(current.func_178787_e(new Vec3d(0, k, 0)));
                        IBlockState bState = horse.field_70170_p.func_180495_p(bPos);
                        Material material = bState.func_185904_a();
                        // The checks are exclusive; any material other than these three is left as
                        // it is.
                        if(material == Material.field_151586_h) {
                            horse.func_130014_f_().func_175656_a(bPos, Blocks.field_150432_aD.func_176223_P());
                        } else if(material == Material.field_151587_i) {
                            horse.func_130014_f_().func_175656_a(bPos, Blocks.field_150348_b.func_176223_P());
                        } else if(material == Material.field_151581_o) {
                            horse.func_130014_f_().func_175656_a(bPos, Blocks.field_150350_a.func_176223_P());
                        }
                    }
                    current = current.func_178787_e(vLeft);
                }
                startPos = startPos.func_178788_d(vPerp);
            }

            counter = 0;

            // This sweep comes in from the opposite edge, moving endPos along vPerp. It stops at a
            // gap of 1, not 0.2, so with a starting gap of 4 rows run at gaps 4, 3 and 2: one row
            // fewer than the first sweep.
            while (startPos2.func_178788_d(endPos).func_72433_c() > 1 && counter < 100) {
                counter++;
                Vec3d current = new Vec3d(endPos.field_72450_a, endPos.field_72448_b, endPos.field_72449_c);
                for (int i = 0; i < maxDir; i++) {
                    // Here five heights are checked, from one below to three above, so this side
                    // reaches higher than the first sweep.
                    for(int k = -1; k < 4;k++) {
                        BlockPos bPos = new BlockPos(current.func_178787_e(new Vec3d(0, k, 0)));
                        IBlockState bState = horse.field_70170_p.func_180495_p(bPos);
                        Material material = bState.func_185904_a();
                        if(material == Material.field_151586_h) {
                            horse.func_130014_f_().func_175656_a(bPos, Blocks.field_150432_aD.func_176223_P());
                        } else if(material == Material.field_151587_i) {
                            horse.func_130014_f_().func_175656_a(bPos, Blocks.field_150348_b.func_176223_P());
                        } else if(material == Material.field_151581_o) {
                            horse.func_130014_f_().func_175656_a(bPos, Blocks.field_150350_a.func_176223_P());
                        }
                    }
                    current = current.func_178787_e(vRight);
                }
                endPos = endPos.func_178787_e(vPerp);
            }
        }

        // This is reached only after the sweeps, and shootSnowballs applies its own timing and
        // terrain checks.
        if(supercharged) {
            shootSnowballs(horse, buffetCooldownCounter);
        }
    }

    public void shootSnowballs(EntityMagicalHorse horse, int buffetCooldownCounter) {
        // A shot fires only when the counter modulo 9 is 6, e.g. at 6, 15 or 24, and isNearIce
        // finds a matching block around the horse.
        if(buffetCooldownCounter % 9 == 6 && isNearIce(horse.field_70170_p, horse.func_180425_c())) {
            Vec3d lookVec;
            // The aim comes from the look vector of whatever func_184179_bs returns, falling back
            // to the horse's own look vector when that is null.
            if (null != horse.func_184179_bs()) {
                lookVec = horse.func_184179_bs().func_70040_Z();
            } else {
                lookVec = horse.func_70040_Z();
            }

            // Adding pi/2 to the yaw gives the sideways axis, which is used for both the spawn
            // spacing and the velocity spread.
            float sinAngle = MathHelper.func_76126_a((float) Math.PI / 2 + horse.field_70177_z * 3.1415927F / 180.0F);
            float cosAngle = MathHelper.func_76134_b((float) Math.PI / 2 + horse.field_70177_z * 3.1415927F / 180.0F);
            double x = projectileSpacing * sinAngle;
            double z = -projectileSpacing * cosAngle;
            // A destrier body widens the spacing by 1.6, from 0.96 to 1.536 blocks per step; the
            // velocity spread is not widened.
            if(horse.hasDestrierBody()) {
                x *= 1.6F;
                z *= 1.6F;
            }
            double x2 = projectileSpread * sinAngle;
            double z2 = -projectileSpread * cosAngle;

            // Pair i sits i spacings to each side and spreads by i times projectileSpread, so i = 0
            // fires two balls on the same path.
            for(int i = 0; i < 3; i++) {

                // For i = 2, this ball spawns 1.92 blocks to one side (3.072 with a destrier body)
                // and drifts sideways at 0.72 on top of the aimed velocity.
                EntityIceBall iceBall = new EntityIceBall(horse.field_70170_p, horse);
                iceBall.func_70107_b(horse.field_70165_t + lookVec.field_72450_a * 1.8F + x * i,
                        horse.field_70163_u + horse.func_70047_e() + lookVec.field_72448_b * 1.8F,
                        horse.field_70161_v + lookVec.field_72449_c * 1.8F + z * i);
                // Velocity is 2.5 times the look vector plus the horse's own motion, so the shots
                // carry the horse's momentum.
                iceBall.field_70159_w = lookVec.field_72450_a * 2.5 + horse.field_70159_w + x2 * i;
                iceBall.field_70181_x = lookVec.field_72448_b * 2.5 + horse.field_70181_x;
                iceBall.field_70179_y = lookVec.field_72449_c * 2.5 + horse.field_70179_y + z2 * i;

                // When the flag is true, func_70016_h is also called with the same velocity that
                // was just set on the fields.
                if (horse.field_70170_p.field_72995_K) {
                    iceBall.func_70016_h(lookVec.field_72450_a * 2.5 + horse.field_70159_w + x2 * i, lookVec.field_72448_b * 2.5 + horse.field_70181_x,
                            lookVec.field_72449_c * 2.5 + horse.field_70179_y + z2 * i);
                }

                horse.field_70170_p.func_72838_d(iceBall);


                // This mirror ball uses the negated offset and spread, so each pair is symmetric
                // about the look line.
                EntityIceBall iceBall2 = new EntityIceBall(horse.field_70170_p, horse);
                iceBall2.func_70107_b(horse.field_70165_t + lookVec.field_72450_a * 1.8F - x * i,
                        horse.field_70163_u + horse.func_70047_e() + lookVec.field_72448_b * 1.8F,
                        horse.field_70161_v + lookVec.field_72449_c * 1.8F - z * i);
                iceBall2.field_70159_w = lookVec.field_72450_a * 2.5 + horse.field_70159_w - x2 * i;
                iceBall2.field_70181_x = lookVec.field_72448_b * 2.5 + horse.field_70181_x;
                iceBall2.field_70179_y = lookVec.field_72449_c * 2.5 + horse.field_70179_y - z2 * i;

                if (horse.field_70170_p.field_72995_K) {
                    iceBall2.func_70016_h(lookVec.field_72450_a * 2.5 + horse.field_70159_w - x2 * i, lookVec.field_72448_b * 2.5 + horse.field_70181_x,
                            lookVec.field_72449_c * 2.5 + horse.field_70179_y - z2 * i);
                }

                horse.field_70170_p.func_72838_d(iceBall2);
            }

        }
    }

    @Override
    public float getBuffetStrengthMultiplier() {
        // The strength multiplier is 1.18 when supercharged and 1.09 otherwise.
        if(supercharged) {
            return 1.18F;
        }
        return 1.09F;
    }

    // makes emission of ice slightly greater emission range
    @Override
    public float getBuffetForwardSizeMultiplier() {
        if(supercharged) {
            return 1.2F;
        }
        return 1.1F;
    }

    // makes emission of ice slightly greater emission range
    @Override
    public float getBuffetSideSizeMultiplier() {
        if(supercharged) {
            return 1.2F;
        }
        return 1.1F;
    }

    // makes emission of ice slightly greater emission range
    @Override
    public float getBuffetUpSizeMultiplier() {
        if(supercharged) {
            return 1.2F;
        }
        return 1.1F;
    }

    /**
     * The scan covers a 5 by 5 horizontal square (offsets -2 to 2) over five layers (-1 to 3 up),
     * 125 positions in all. The loop variables are passed as (i, k, j), so k is the vertical
     * offset.
     */
    protected boolean isNearIce(World world, BlockPos position)
    {
        for (int i = -2; i < 3; i++) {
            for (int j = -2; j < 3; j++) {
                for (int k = -1; k < 4; k++) {
                    BlockPos bPos = position.func_177982_a(i, k, j);
                    Block block = world.func_180495_p(bPos).func_177230_c();
                    Material m = world.func_180495_p(bPos).func_185904_a();
                    // The check matches either the block registered under numeric id 78 or any of
                    // three materials, and returns on the first match; if nothing matches, it
                    // returns false.
                    if (block == Block.func_149729_e(78) || Material.field_151588_w == m || Material.field_151598_x == m
                            || Material.field_151597_y == m) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
