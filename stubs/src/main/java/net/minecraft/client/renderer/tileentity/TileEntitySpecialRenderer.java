// Plain stand-in for Minecraft's TileEntitySpecialRenderer (host): a tile entity renderer that draws nothing.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;

public abstract class TileEntitySpecialRenderer<T extends TileEntity> {
}
