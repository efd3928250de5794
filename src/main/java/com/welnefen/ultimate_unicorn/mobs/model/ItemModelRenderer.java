/*
 * A model part that draws a supplied EntityItem through a supplied Render instead of its own
 * geometry. Both must be set with setRender and setEi before rendering.
 */
package com.welnefen.ultimate_unicorn.mobs.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.item.EntityItem;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemModelRenderer extends ModelRenderer {

    Render r;
    EntityItem ei;

    public ItemModelRenderer(ModelBase model, int texOffX, int texOffY) {
        super(model, texOffX, texOffY);
        this.r = r;
    }

    public void setRender(Render r) {
        this.r = r;
    }

    public void setEi(EntityItem ei) {
        this.ei = ei;
    }

    /**
     * Super is not called, so boxes added to this part are never drawn here; until both fields are
     * set the part draws nothing.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void func_78785_a(float scale) {
        if (null != ei && null != r) {
            GlStateManager.func_179094_E();

            // Flip vertically
            GlStateManager.func_179152_a(1f, -1.F, 1.F);

            // Render the Casted Entity Item
            r.func_76986_a(ei, 0, 0.95, .25, 0, 0);

            GlStateManager.func_179121_F();
        }
    }
}
