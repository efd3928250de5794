// Plain stand-in for Minecraft's ModelResourceLocation (host): a location plus a variant.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    public final String variant;

    public ModelResourceLocation(String location, String variant) {
        super(location);
        this.variant = variant;
    }
}
