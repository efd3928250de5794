// Plain stand-in for Minecraft's AbstractTexture (host): a texture with a GL id handed out from a counter.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import net.minecraft.client.resources.IResourceManager;

public abstract class AbstractTexture implements ITextureObject {
    private static int nextId = 1;
    private int glTextureId = -1;

    /* getGlTextureId */ public int func_110552_b() {
        if (glTextureId == -1) synchronized (AbstractTexture.class) { glTextureId = nextId++; }
        return glTextureId;
    }

    /* loadTexture */ public abstract void func_110551_a(IResourceManager resourceManager) throws IOException;
}
