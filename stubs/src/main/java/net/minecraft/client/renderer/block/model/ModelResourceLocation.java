// Plain stand-in for Minecraft's ModelResourceLocation (host): a location; the variant is not kept, as no model is looked up.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    public ModelResourceLocation(String location, String variant) { super(location); }
}
