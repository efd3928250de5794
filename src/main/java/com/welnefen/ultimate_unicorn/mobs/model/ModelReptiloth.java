/*
 * A model of seventeen parts, each built once in the constructor against a 64 by 32 texture and
 * given zero rotation. func_78088_a first runs the ModelBase draw and the pose method, then draws
 * every part at the given scale in a fixed order. Nothing in this class changes a part's angles
 * after construction, since both pose overrides only call ModelBase.
 */
package com.welnefen.ultimate_unicorn.mobs.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Forge strips this class outside the client, so only client-side code may refer to it.
 */
@SideOnly(Side.CLIENT)
public class ModelReptiloth extends ModelBase {

    /**
     * Package-private parts, each assigned once in the constructor and drawn in func_78088_a; a
     * new part must be added in both places.
     */
    ModelRenderer head;
    ModelRenderer body;
    ModelRenderer leg1;
    ModelRenderer leg2;
    ModelRenderer leg3;
    ModelRenderer leg4;
    ModelRenderer horn1;
    ModelRenderer horn2;
    ModelRenderer udders;
    ModelRenderer hump;
    ModelRenderer tail;
    ModelRenderer tail2;
    ModelRenderer wing1;
    ModelRenderer wing2;
    ModelRenderer topJaw;
    ModelRenderer bottomJaw;
    ModelRenderer topJaw2;

    public ModelReptiloth() {
        super();
        this.field_78090_t = 64;   // texture width
        this.field_78089_u = 32;   // texture height
        {
            // Each braced block builds one part the same way: a ModelRenderer with two texture
            // offsets, six values to func_78789_a, three to func_78793_a, the 64 by 32 size again
            // to func_78787_b, field_78809_i set true and all angles zeroed. The braces only scope
            // the statements.
            head = new ModelRenderer(this, 0, 0);
            head.func_78789_a(-4, 2, -17, 8, 8, 9);
            head.func_78793_a(0F, 0F, 0F);
            // Kept equal to the sizes assigned above; if the texture size changes, every part's
            // call must change with it.
            head.func_78787_b(64, 32);
            head.field_78809_i = true;
            setRotation(head, 0F, 0F, 0F);
        }
        {
            // Only the body, the legs, the horns and the udders have their own texture offsets;
            // the head, the hump, both tail pieces, both wings and all three jaw pieces start at
            // 0,0 and read the same texture region.
            body = new ModelRenderer(this, 18, 4);
            body.func_78789_a(-15, 3, -8, 30, 10, 40);
            body.func_78793_a(0f, 0f, 0f);
            body.func_78787_b(64, 32);
            body.field_78809_i = true;
            setRotation(body, 0F, 0F, 0F);
        }
        {
            // Unlike leg2 to leg4, which pass zeros to func_78793_a and put 13 in the second
            // func_78789_a value, leg1 passes (-3, 13, 7) to func_78793_a and small values to
            // func_78789_a, so lining the legs up means comparing both calls.
            leg1 = new ModelRenderer(this, 0, 16);
            leg1.func_78789_a(-5, 0, -2, 4, 3, 4);
            leg1.func_78793_a(-3f, 13f, 7f);
            leg1.func_78787_b(64, 32);
            leg1.field_78809_i = true;
            setRotation(leg1, 0F, 0F, 0F);
        }
        {
            leg2 = new ModelRenderer(this, 0, 16);
            leg2.func_78789_a(4, 13, 5, 4, 3, 4);
            leg2.func_78793_a(0F, 0F, 0F);
            leg2.func_78787_b(64, 32);
            leg2.field_78809_i = true;
            setRotation(leg2, 0F, 0F, 0F);
        }
        {
            leg3 = new ModelRenderer(this, 0, 16);
            leg3.func_78789_a(-8, 13, -6, 4, 3, 4);
            leg3.func_78793_a(0F, 0F, 0F);
            leg3.func_78787_b(64, 32);
            leg3.field_78809_i = true;
            setRotation(leg3, 0F, 0F, 0F);
        }
        {
            leg4 = new ModelRenderer(this, 0, 16);
            leg4.func_78789_a(4, 13, -6, 4, 3, 4);
            leg4.func_78793_a(0F, 0F, 0F);
            leg4.func_78787_b(64, 32);
            leg4.field_78809_i = true;
            setRotation(leg4, 0F, 0F, 0F);
        }
        {
            horn1 = new ModelRenderer(this, 22, 0);
            horn1.func_78789_a(-5, -1, -4, 1, 2, 1);
            horn1.func_78793_a(0F, 4F, -7F);
            horn1.func_78787_b(64, 32);
            horn1.field_78809_i = true;
            setRotation(horn1, 0F, 0F, 0F);
        }
        {
            // horn2 repeats horn1, including the func_78793_a values and the texture offset,
            // except for the first func_78789_a value, which is 4 instead of -5.
            horn2 = new ModelRenderer(this, 22, 0);
            horn2.func_78789_a(4, -1, -4, 1, 2, 1);
            horn2.func_78793_a(0F, 4F, -7F);
            horn2.func_78787_b(64, 32);
            horn2.field_78809_i = true;
            setRotation(horn2, 0F, 0F, 0F);
        }
        {
            udders = new ModelRenderer(this, 52, 0);
            udders.func_78789_a(-3, 13, -1, 6, 2, 7);
            udders.func_78793_a(0F, 0F, 0F);
            udders.func_78787_b(64, 32);
            udders.field_78809_i = true;
            setRotation(udders, 0F, 0F, 0F);
        }
        {
            hump = new ModelRenderer(this, 0, 0);
            hump.func_78789_a(0, 0, 0, 18, 3, 35);
            hump.func_78793_a(-9f, 1f, -6f);
            hump.func_78787_b(64, 32);
            hump.field_78809_i = true;
            setRotation(hump, 0F, 0F, 0F);
        }
        {
            tail = new ModelRenderer(this, 0, 0);
            tail.func_78789_a(-12, 5, 32, 24, 7, 20);
            tail.func_78793_a(0F, 0F, 0F);
            tail.func_78787_b(64, 32);
            tail.field_78809_i = true;
            setRotation(tail, 0F, 0F, 0F);
        }
        {
            tail2 = new ModelRenderer(this, 0, 0);
            tail2.func_78789_a(-7, 7, 52, 14, 4, 14);
            tail2.func_78793_a(0F, 0F, 0F);
            tail2.func_78787_b(64, 32);
            tail2.field_78809_i = true;
            setRotation(tail2, 0F, 0F, 0F);
        }
        {
            wing1 = new ModelRenderer(this, 0, 0);
            wing1.func_78789_a(-35, 4, -4, 20, 4, 30);
            wing1.func_78793_a(0F, 0F, 0F);
            wing1.func_78787_b(64, 32);
            wing1.field_78809_i = true;
            setRotation(wing1, 0F, 0F, 0F);
        }
        {
            // wing1 puts all its offset in func_78789_a, with -35 as the first value, and zeros in
            // func_78793_a, whereas wing2 starts at 0 in func_78789_a and takes 15 from
            // func_78793_a, so edits to one wing do not mirror directly onto the other.
            wing2 = new ModelRenderer(this, 0, 0);
            wing2.func_78789_a(0, 4, -4, 20, 4, 30);
            wing2.func_78793_a(15F, 0F, 0F);
            wing2.func_78787_b(64, 32);
            wing2.field_78809_i = true;
            setRotation(wing2, 0F, 0F, 0F);
        }
        {
            topJaw = new ModelRenderer(this, 0, 0);
            topJaw.func_78789_a(-3, 4, -20, 6, 3, 7);
            topJaw.func_78793_a(0F, 0F, 0F);
            topJaw.func_78787_b(64, 32);
            topJaw.field_78809_i = true;
            setRotation(topJaw, 0F, 0F, 0F);
        }
        {
            bottomJaw = new ModelRenderer(this, 0, 0);
            bottomJaw.func_78789_a(-2, 7, -19, 4, 1, 4);
            bottomJaw.func_78793_a(0F, 0F, 0F);
            bottomJaw.func_78787_b(64, 32);
            bottomJaw.field_78809_i = true;
            setRotation(bottomJaw, 0F, 0F, 0F);
        }
        {
            topJaw2 = new ModelRenderer(this, 0, 0);
            topJaw2.func_78789_a(-2, 5, -22, 4, 2, 2);
            topJaw2.func_78793_a(0F, 0F, 0F);
            topJaw2.func_78787_b(64, 32);
            topJaw2.field_78809_i = true;
            setRotation(topJaw2, 0F, 0F, 0F);
        }
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        // The pose method runs before any part is drawn, so any angles it sets apply to this
        // frame; scale is passed in the scaleFactor slot.
        func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

        // The draw order follows the declaration order and covers all seventeen fields; a part
        // left out here is never shown.
        head.func_78785_a(scale);
        body.func_78785_a(scale);
        leg1.func_78785_a(scale);
        leg2.func_78785_a(scale);
        leg3.func_78785_a(scale);
        leg4.func_78785_a(scale);
        horn1.func_78785_a(scale);
        horn2.func_78785_a(scale);
        udders.func_78785_a(scale);
        hump.func_78785_a(scale);
        tail.func_78785_a(scale);
        tail2.func_78785_a(scale);
        wing1.func_78785_a(scale);
        wing2.func_78785_a(scale);
        topJaw.func_78785_a(scale);
        bottomJaw.func_78785_a(scale);
        topJaw2.func_78785_a(scale);
    }

    /**
     * Writes the three angle fields directly; every call in the constructor passes zeros.
     */
    private void setRotation(ModelRenderer model, float x, float y, float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity)
    {
        // Defers entirely to ModelBase; this class sets no angles of its own here.
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
    }

    @Override
    public void func_78086_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTickTime) {
        // Also defers entirely to ModelBase, ignoring the entity and the partial tick.
        super.func_78086_a(entity, limbSwing, limbSwingAmount, partialTickTime);
    }
}
