// Plain stand-in for Minecraft's TileEntityRendererDispatcher (host): the camera position fields.
package net.minecraft.client.renderer.tileentity;

public class TileEntityRendererDispatcher {
    /* staticPlayerX, Y, Z */ public static double field_147554_b, field_147555_c, field_147552_d;
}
