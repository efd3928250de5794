// Plain stand-in for Minecraft's ITextureObject (host): a texture that loads itself from resources.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import net.minecraft.client.resources.IResourceManager;

public interface ITextureObject {
    /* loadTexture */ void func_110551_a(IResourceManager resourceManager) throws IOException;
}
