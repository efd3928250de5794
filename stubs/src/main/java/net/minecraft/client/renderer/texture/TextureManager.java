// Plain stand-in for Minecraft's TextureManager (host): loads and keeps textures, binding does nothing.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private final IResourceManager resourceManager;
    /** Stand-in state: the textures loaded, and the last one bound. */
    public final Map<ResourceLocation, ITextureObject> textures = new HashMap<ResourceLocation, ITextureObject>();
    public ResourceLocation bound;

    public TextureManager(IResourceManager resourceManager) { this.resourceManager = resourceManager; }

    /* bindTexture */ public void func_110577_a(ResourceLocation location) { bound = location; }

    /* loadTexture: runs the texture's own load; false (and not kept) when it fails */
    public boolean func_110579_a(ResourceLocation location, ITextureObject texture) {
        try {
            texture.func_110551_a(resourceManager);
        } catch (IOException e) {
            // On failure Minecraft keeps its missing texture under this location instead.
            return false;
        }
        textures.put(location, texture);
        return true;
    }
}
