// Plain stand-in for Minecraft's MaterialLiquid (host), written from the mod's calls.
package net.minecraft.block.material;

public class MaterialLiquid extends Material {
    public MaterialLiquid() { super(false, true, false, true); }
}
