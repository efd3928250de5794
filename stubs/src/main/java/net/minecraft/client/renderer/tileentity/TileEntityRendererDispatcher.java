// Plain stand-in for Minecraft's TileEntityRendererDispatcher (host): the camera position fields, and it draws a tile entity with its renderer.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.client.registry.ClientRegistry;

public class TileEntityRendererDispatcher {
    /* instance */ public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
    /* staticPlayerX, Y, Z */ public static double field_147554_b, field_147555_c, field_147552_d;

    /* getRenderer: a class without its own renderer uses its superclass's */
    @SuppressWarnings("unchecked")
    public <T extends TileEntity> TileEntitySpecialRenderer<T> func_147546_a(Class<? extends TileEntity> teClass) {
        TileEntitySpecialRenderer<?> renderer = ClientRegistry.tileEntityRenderers.get(teClass);
        if (renderer == null && teClass != TileEntity.class)
            return func_147546_a((Class<? extends TileEntity>) teClass.getSuperclass());
        return (TileEntitySpecialRenderer<T>) renderer;
    }

    /* render: the tile entity's renderer, if it has one, draws it */
    public void func_147549_a(TileEntity te, double x, double y, double z, float partialTicks) {
        TileEntitySpecialRenderer<TileEntity> renderer = func_147546_a(te.getClass());
        if (renderer != null) renderer.func_192841_a(te, x, y, z, partialTicks, -1, 1.0F);
    }
}
