// Plain stand-in for Minecraft's EntityEquipmentSlot (host), written from the mod's calls.
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
    MAINHAND(0), OFFHAND(1), FEET(0), LEGS(1), CHEST(2), HEAD(3);

    private final int index;

    EntityEquipmentSlot(int index) { this.index = index; }

    /* getIndex: position within its type (hand 0-1, armour 0-3) */ public int func_188454_b() { return index; }
}
