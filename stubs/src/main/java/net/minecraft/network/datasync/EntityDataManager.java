// Plain stand-in for Minecraft's EntityDataManager (host), written from the mod's calls.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.entity.Entity;

/** Per-entity map of keys to values with a dirty flag (set by a changing set, cleared each entity tick). */
public class EntityDataManager {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<Class<?>, Integer>();
    private final Map<DataParameter<?>, Object> values = new HashMap<DataParameter<?>, Object>();
    private final Entity entity;
    /** stand-in internal: true when a value changed since the entity's last tick */
    public boolean dirty;

    public EntityDataManager(Entity entity) {
        this.entity = entity;
    }

    /* createKey */
    public static synchronized <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, DataSerializer<T> serializer) {
        Integer next = NEXT_ID.get(clazz);
        for (Class<?> c = clazz.getSuperclass(); next == null && c != null; c = c.getSuperclass()) next = NEXT_ID.get(c);
        int id = next == null ? 0 : next;
        // There is no cap at 254 ids here, while Minecraft throws past it.
        NEXT_ID.put(clazz, id + 1);
        return new DataParameter<T>(id, serializer);
    }

    /* register */
    public <T> void func_187214_a(DataParameter<T> key, T value) {
        if (values.containsKey(key)) throw new IllegalArgumentException("Duplicate data key " + key.id + " for " + entity.getClass());
        values.put(key, value);
    }

    /* get */
    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Unregistered data key " + key.id + " for " + entity.getClass());
        return (T) values.get(key);
    }

    /* set */
    public <T> void func_187227_b(DataParameter<T> key, T value) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Unregistered data key " + key.id + " for " + entity.getClass());
        // The entity is not notified of the change, unlike Minecraft's notifyDataManagerChange.
        if (!Objects.equals(values.put(key, value), value)) dirty = true;
    }

    /* isDirty */
    public boolean func_187223_a() {
        return dirty;
    }
}
