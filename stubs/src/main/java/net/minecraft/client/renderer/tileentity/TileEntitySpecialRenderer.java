// Plain stand-in for Minecraft's TileEntitySpecialRenderer (host): a tile entity renderer that draws nothing.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;

public abstract class TileEntitySpecialRenderer<T extends TileEntity> {
    /* render */ public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {}
}
