// Plain stand-in for Minecraft's LayerRenderer (host): the type of a renderer's layers.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.entity.EntityLivingBase;

public interface LayerRenderer<E extends EntityLivingBase> {
}
