// Plain stand-in for Minecraft's AbstractAttributeMap (host), written from the mod's calls.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** Attribute instances of one entity, keyed by attribute name. */
public class AbstractAttributeMap {
    private final Map<String, IAttributeInstance> byName = new LinkedHashMap<String, IAttributeInstance>();

    /* registerAttribute */
    public IAttributeInstance func_111150_b(IAttribute attribute) {
        if (byName.containsKey(attribute.func_111108_a())) throw new IllegalArgumentException("Attribute is already registered!");
        IAttributeInstance instance = new ModifiableAttributeInstance(attribute);
        byName.put(attribute.func_111108_a(), instance);
        return instance;
    }

    /* getAttributeInstance */
    public IAttributeInstance func_111151_a(IAttribute attribute) {
        return byName.get(attribute.func_111108_a());
    }

    /* getAttributeInstanceByName */
    public IAttributeInstance func_111152_a(String name) {
        return byName.get(name);
    }

    /* getAllAttributes */
    public Collection<IAttributeInstance> func_111146_a() {
        return byName.values();
    }
}
