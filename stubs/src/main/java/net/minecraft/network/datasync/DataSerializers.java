// Plain stand-in for Minecraft's DataSerializers (host), written from the mod's calls.
package net.minecraft.network.datasync;

public class DataSerializers {
    /* BYTE */ public static final DataSerializer<Byte> field_187191_a = new DataSerializer<Byte>() {};
    /* VARINT */ public static final DataSerializer<Integer> field_187192_b = new DataSerializer<Integer>() {};
}
