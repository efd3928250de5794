// Plain stand-in for Minecraft's BaseAttribute (host), written from the mod's calls.
package net.minecraft.entity.ai.attributes;

public abstract class BaseAttribute implements IAttribute {
    private final String name;
    private final double defaultValue;

    /**
     * The parent is dropped here; Minecraft keeps it.
     */
    protected BaseAttribute(IAttribute parent, String name, double defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public String func_111108_a() { return name; }
    public double func_111110_b() { return defaultValue; }

    /* setShouldWatch (nothing is watched here) */
    public BaseAttribute func_111112_a(boolean watch) {
        return this;
    }
}
