// Plain stand-in for Minecraft's DefaultVertexFormats (host), written from the mod's calls.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    /* POSITION_TEX_COLOR */ public static final VertexFormat field_181709_i = new VertexFormat();
}
