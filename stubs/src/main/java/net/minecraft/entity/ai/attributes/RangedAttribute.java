// Plain stand-in for Minecraft's RangedAttribute (host), written from the mod's calls.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute extends BaseAttribute {
    private final double min, max;

    public RangedAttribute(IAttribute parent, String name, double defaultValue, double min, double max) {
        super(parent, name, defaultValue);
        this.min = min;
        this.max = max;
        if (min > max || defaultValue < min || defaultValue > max) throw new IllegalArgumentException("Bad range for attribute " + name);
    }

    /* setDescription (nothing shows it here) */
    public RangedAttribute func_111117_a(String description) {
        return this;
    }

    public double func_111109_a(double value) {
        return Math.max(min, Math.min(max, value));
    }
}
