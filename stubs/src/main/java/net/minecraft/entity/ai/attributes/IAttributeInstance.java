// Plain stand-in for Minecraft's IAttributeInstance (host), written from the mod's calls.
package net.minecraft.entity.ai.attributes;

public interface IAttributeInstance {
    /* getAttribute */ IAttribute func_111123_a();
    /* getBaseValue */ double func_111125_b();
    /* setBaseValue */ void func_111128_a(double value);
    /* applyModifier */ void func_111121_a(AttributeModifier modifier);
    /* removeModifier */ void func_111124_b(AttributeModifier modifier);
    /* getAttributeValue */ double func_111126_e();
}
