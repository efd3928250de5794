/*
 * A biped model that, after the standard biped pose, holds both arms straight forward, bends them
 * with the swing progress field_78095_p and adds a slow idle sway from ageInTicks. The boolean
 * constructor picks a 32-high texture when smallTexture is true, otherwise a 64-high one.
 */
package com.welnefen.ultimate_unicorn.mobs.model;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ModelKnightVagabond extends ModelBiped
{
    private static final String __OBFID = "CL_00000869";

    public ModelKnightVagabond()
    {
        this(0.0F, false);
    }

    protected ModelKnightVagabond(float modelSize, float yOffset, int textureWidth, int textureHeight)
    {
        super(modelSize, yOffset, textureWidth, textureHeight);
    }

    public ModelKnightVagabond(float modelSize, boolean smallTexture)
    {
        super(modelSize, 0.0F, 64, smallTexture ? 32 : 64);
    }

    /**
     * Sets the model's various rotation angles.
     */
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity)
    {
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
        // swing peaks at 1 halfway through a swing (swing progress 0.5) and is 0 at start and end;
        // easedSwing uses an eased progress so it peaks earlier.
        float swing = MathHelper.func_76126_a(this.field_78095_p * (float)Math.PI);
        float easedSwing = MathHelper.func_76126_a((1.0F - (1.0F - this.field_78095_p) * (1.0F - this.field_78095_p)) * (float)Math.PI);
        // Roll is zeroed so the sway below adds to zero rather than to the superclass value.
        this.field_178723_h.field_78808_h = 0.0F;
        this.field_178724_i.field_78808_h = 0.0F;
        // Yaw mirrors between the arms: swing 0 gives -0.1 and 0.1, and swing 1 gives 0.5 and
        // -0.5.
        this.field_178723_h.field_78796_g = -(0.1F - swing * 0.6F);
        this.field_178724_i.field_78796_g = 0.1F - swing * 0.6F;
        this.field_178723_h.field_78795_f = -((float)Math.PI / 2F);
        this.field_178724_i.field_78795_f = -((float)Math.PI / 2F);
        // At progress 0.5, swing is 1 and easedSwing is sin(0.75π)≈0.707, so pitch falls a further
        // 1.2-0.283≈0.917 below -π/2.
        this.field_178723_h.field_78795_f -= swing * 1.2F - easedSwing * 0.4F;
        this.field_178724_i.field_78795_f -= swing * 1.2F - easedSwing * 0.4F;
        // Roll sways between 0 and 0.1 with opposite signs per arm, while pitch wobbles by ±0.05
        // at a different rate, so the two motions drift out of step.
        this.field_178723_h.field_78808_h += MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
        this.field_178724_i.field_78808_h -= MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
        this.field_178723_h.field_78795_f += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
        this.field_178724_i.field_78795_f -= MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
    }
}
