// Plain stand-in for Minecraft's IAttribute (host), written from the mod's calls.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    /* getName */ String func_111108_a();
    /* getDefaultValue */ double func_111110_b();
    /* clampValue */ double func_111109_a(double value);
}
