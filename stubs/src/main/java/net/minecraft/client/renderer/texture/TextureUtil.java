// Plain stand-in for Minecraft's TextureUtil (host): "uploading" keeps the image by texture id.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

public class TextureUtil {
    /** Stand-in state: the last image uploaded for each texture id. */
    public static final Map<Integer, BufferedImage> uploaded = new HashMap<Integer, BufferedImage>();

    /* uploadTextureImage */ public static synchronized int func_110987_a(int textureId, BufferedImage image) {
        uploaded.put(textureId, image);
        return textureId;
    }
}
