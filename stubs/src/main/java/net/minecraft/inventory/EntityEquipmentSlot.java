// Plain stand-in for Minecraft's EntityEquipmentSlot (host), written from the mod's calls.
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
    MAINHAND(Type.HAND, 0), OFFHAND(Type.HAND, 1), FEET(Type.ARMOR, 0), LEGS(Type.ARMOR, 1), CHEST(Type.ARMOR, 2), HEAD(Type.ARMOR, 3);

    private final Type type;
    private final int index;

    EntityEquipmentSlot(Type type, int index) { this.type = type; this.index = index; }

    /* getSlotType */ public Type func_188453_a() { return type; }
    /* getIndex: position within its type (hand 0-1, armour 0-3) */ public int func_188454_b() { return index; }

    public enum Type { HAND, ARMOR }
}
