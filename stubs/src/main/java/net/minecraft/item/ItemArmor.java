// Plain stand-in for Minecraft's ItemArmor (host), written from the mod's calls.
package net.minecraft.item;

import net.minecraft.inventory.EntityEquipmentSlot;

public class ItemArmor extends Item {
    private final ArmorMaterial material;
    /* armorType */ public final EntityEquipmentSlot field_77881_a;

    public ItemArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot) {
        this.material = material;
        this.field_77881_a = slot;
        // No max damage is set, unlike Minecraft, which takes it from the material.
        func_77625_d(1);
    }

    /* getArmorMaterial */ public ArmorMaterial func_82812_d() { return material; }

    public enum ArmorMaterial { LEATHER, CHAIN, IRON, GOLD, DIAMOND }
}
