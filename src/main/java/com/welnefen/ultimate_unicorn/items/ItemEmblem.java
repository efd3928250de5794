package com.welnefen.ultimate_unicorn.items;

import net.minecraft.item.Item;

/**
 * A crafting token: with a lance it makes the lance of its type (see Recipes).
 */
public class ItemEmblem extends Item
{
	/**
	 * The five emblem kinds. Each one crafts the lance of the same type.
	 */
	public enum EmblemType { KING, QUEEN, KNIGHT, PRIESTESS, FOOL }

	public ItemEmblem(EmblemType type)
	{
	}
}
