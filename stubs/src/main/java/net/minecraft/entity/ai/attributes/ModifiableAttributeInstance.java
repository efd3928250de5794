// Plain stand-in for Minecraft's ModifiableAttributeInstance (host), written from the mod's calls.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Base value plus modifiers by id; the value is clamped by the attribute. */
public class ModifiableAttributeInstance implements IAttributeInstance {
    private final IAttribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<UUID, AttributeModifier>();
    private double base;

    public ModifiableAttributeInstance(IAttribute attribute) {
        this.attribute = attribute;
        this.base = attribute.func_111110_b();
    }

    public IAttribute func_111123_a() { return attribute; }
    public double func_111125_b() { return base; }
    /**
     * Setting the base only stores it here, unlike Minecraft, whose instance also reports the
     * change to its owning attribute map.
     */
    public void func_111128_a(double value) { base = value; }

    public void func_111121_a(AttributeModifier m) {
        if (modifiers.containsKey(m.func_111167_a())) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        modifiers.put(m.func_111167_a(), m);
    }

    public void func_111124_b(AttributeModifier m) {
        modifiers.remove(m.func_111167_a());
    }

    public double func_111126_e() {
        double sum = base;
        for (AttributeModifier m : modifiers.values()) if (m.func_111169_c() == 0) sum += m.func_111164_d();
        double value = sum;
        for (AttributeModifier m : modifiers.values()) if (m.func_111169_c() == 1) value += sum * m.func_111164_d();
        for (AttributeModifier m : modifiers.values()) if (m.func_111169_c() == 2) value *= 1.0D + m.func_111164_d();
        return attribute.func_111109_a(value);
    }
}
