/*
 * Charge power that, on each movement call while the horse is charging, destroys blocks in a 5 by
 * 5 by 4 volume around and above the horse. A block breaks only if its material is in the set and
 * its hardness is in range.
 */
package com.welnefen.ultimate_unicorn.custom;

import com.welnefen.ultimate_unicorn.CommonProxy;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;

/**
 * This is a charge power where the horse crushes blocks around itself while charging. Only blocks of the
 * materials in chargeMaterials with a low hardness are broken.
 */
public class CataclysmCharge extends AbstractPower
{
    /**
     * Checked with one HashSet lookup per block. Only blocks whose material is in this set can be
     * broken.
     */
    public static final Set<Material> chargeMaterials = new HashSet<Material>(Arrays.asList(
        Material.field_151576_e,
        Material.field_151584_j,
        Material.field_151582_l,
        Material.field_151597_y,
        Material.field_151570_A,
        Material.field_151569_G,
        Material.field_151568_F,
        Material.field_151585_k,
        Material.field_151572_C,
        Material.field_151575_d,
        Material.field_151595_p,
        Material.field_151580_n,
        Material.field_151592_s,
        Material.field_151577_b,
        Material.field_151588_w,
        Material.field_151578_c
    ));

    {
        // Translated display name returned through getName. This power is never supercharged.
        name = I18n.func_74838_a("power.cataclysmCharge");
    }

    @Override
    public EntityMagicalHorse.OrderedPower getOrderedPower() {
        return EntityMagicalHorse.OrderedPower.CATACLYSM_CHARGE;
    }

    @Override
    public void doMovementPower(EntityMagicalHorse entityMagicalHorse) {
        // An unridden horse breaks blocks only when the config flag unriddenHorsesBreakBlocks is
        // set.
        if (null == entityMagicalHorse.func_184179_bs() && !CommonProxy.config.unriddenHorsesBreakBlocks)
            return;

        // Runs only in the server-side world, while getCharge() is true and func_110209_cd() is
        // false.
        if(!entityMagicalHorse.field_70170_p.field_72995_K && entityMagicalHorse.getCharge() && !entityMagicalHorse.func_110209_cd())
        {
            float hardness = 0.0f;

            // i and j run from -2 to 2 on x and z, and k from 0 to 3 on y, all from the horse's
            // block position. That is 5 × 5 × 4 = 100 blocks checked per call.
            for (int i = -2; i < 3; i++)
            {
                for (int j = -2; j < 3; j++)
                {
                    for (int k = 0; k < 4; k++)
                    {
                        BlockPos bPos = entityMagicalHorse.func_180425_c().func_177982_a(i, k, j);
                        IBlockState state = entityMagicalHorse.field_70170_p.func_180495_p(bPos);
                        Block block = state.func_177230_c();
                        Material material = block.func_149688_o(state);
                        hardness = block.func_176195_g(state, entityMagicalHorse.field_70170_p, bPos);

                        // The bounds exclude -1, which marks unbreakable blocks, and anything of
                        // hardness 2.9 or more. A listed block of hardness 2.0 is destroyed; one
                        // of hardness 3.0 is kept. Passing false destroys the block without drops.
                        if (chargeMaterials.contains(material) && hardness > -1f && hardness < 2.9f)
                            entityMagicalHorse.field_70170_p.func_175655_b(bPos, false);
                    }
                }
            }
        }

    }

}
