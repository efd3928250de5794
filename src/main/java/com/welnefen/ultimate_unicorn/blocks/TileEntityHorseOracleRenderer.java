package com.welnefen.ultimate_unicorn.blocks;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;

/**
 * Renderer bound to the oracle's tile entity. The oracle's art is not part of this source, so it
 * adds no drawing of its own.
 */
public class TileEntityHorseOracleRenderer extends TileEntitySpecialRenderer<TileEntityMagicalHorseInventory>
{
}
