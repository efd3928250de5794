// Plain stand-in for Minecraft's LayerArmorBase (host): builds its armour models through initArmor.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;

public abstract class LayerArmorBase<T extends ModelBase> implements LayerRenderer<EntityLivingBase> {
    /* modelLeggings */ protected T field_177189_c;
    /* modelArmor */ protected T field_177186_d;

    public LayerArmorBase(RenderLivingBase<?> renderer) { func_177177_a(); }

    /* initArmor */ protected abstract void func_177177_a();
}
