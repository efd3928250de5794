// Plain stand-in for Minecraft's DataParameter (host), written from the mod's calls.
package net.minecraft.network.datasync;

/** A data-manager key; identity is the key (ids are unique per entity class chain). */
public class DataParameter<T> {
    /**
     * Keys are equal here only when they are the same object, while Minecraft compares ids.
     */
    final int id;

    public DataParameter(int id, DataSerializer<T> serializer) {
        this.id = id;
    }
}
