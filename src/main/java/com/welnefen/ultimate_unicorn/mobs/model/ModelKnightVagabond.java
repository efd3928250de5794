package com.welnefen.ultimate_unicorn.mobs.model;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Biped model whose arms are posed raised forward, swinging with the attack and idling slowly.
 */
@SideOnly(Side.CLIENT)
public class ModelKnightVagabond extends ModelBiped
{
    private static final String __OBFID = "CL_00000869";

    public ModelKnightVagabond()
    {
        this(0.0F, false);
    }

    protected ModelKnightVagabond(float p_i1148_1_, float p_i1148_2_, int p_i1148_3_, int p_i1148_4_)
    {
        super(p_i1148_1_, p_i1148_2_, p_i1148_3_, p_i1148_4_);
    }

    public ModelKnightVagabond(float p_i1149_1_, boolean p_i1149_2_)
    {
        // The boolean selects a 64x32 texture instead of 64x64.
        super(p_i1149_1_, 0.0F, 64, p_i1149_2_ ? 32 : 64);
    }

    /**
     * Sets the model's various rotation angles.
     */
    @Override
    public void func_78087_a(float p_78087_1_, float p_78087_2_, float p_78087_3_, float p_78087_4_, float p_78087_5_, float p_78087_6_, Entity p_78087_7_)
    {
        // Base pose runs first; the lines below overwrite the arm rotations it set.
        super.func_78087_a(p_78087_1_, p_78087_2_, p_78087_3_, p_78087_4_, p_78087_5_, p_78087_6_, p_78087_7_);
        // f6 peaks at 1 halfway through a swing (swing progress 0.5) and is 0 at start and end; f7
        // uses an eased progress so it peaks earlier.
        float f6 = MathHelper.func_76126_a(this.field_78095_p * (float)Math.PI);
        float f7 = MathHelper.func_76126_a((1.0F - (1.0F - this.field_78095_p) * (1.0F - this.field_78095_p)) * (float)Math.PI);
        this.field_178723_h.field_78808_h = 0.0F;
        this.field_178724_i.field_78808_h = 0.0F;
        this.field_178723_h.field_78796_g = -(0.1F - f6 * 0.6F);
        this.field_178724_i.field_78796_g = 0.1F - f6 * 0.6F;
        // Both arms start pointing straight ahead (minus 90 degrees pitch) before swing and idle
        // offsets are added.
        this.field_178723_h.field_78795_f = -((float)Math.PI / 2F);
        this.field_178724_i.field_78795_f = -((float)Math.PI / 2F);
        this.field_178723_h.field_78795_f -= f6 * 1.2F - f7 * 0.4F;
        this.field_178724_i.field_78795_f -= f6 * 1.2F - f7 * 0.4F;
        // Idle sway driven by the third argument; roll stays within 0 to 0.1 with opposite sign
        // for the two arms.
        this.field_178723_h.field_78808_h += MathHelper.func_76134_b(p_78087_3_ * 0.09F) * 0.05F + 0.05F;
        this.field_178724_i.field_78808_h -= MathHelper.func_76134_b(p_78087_3_ * 0.09F) * 0.05F + 0.05F;
        this.field_178723_h.field_78795_f += MathHelper.func_76126_a(p_78087_3_ * 0.067F) * 0.05F;
        this.field_178724_i.field_78795_f -= MathHelper.func_76126_a(p_78087_3_ * 0.067F) * 0.05F;
    }
}
