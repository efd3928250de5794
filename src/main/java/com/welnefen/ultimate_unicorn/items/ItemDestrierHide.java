/*
 * An item type that adds nothing to the base Item class.
 */
package com.welnefen.ultimate_unicorn.items;

import net.minecraft.item.Item;

public class ItemDestrierHide extends Item
{
}
