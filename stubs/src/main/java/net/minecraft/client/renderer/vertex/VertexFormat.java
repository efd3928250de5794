// Plain stand-in for Minecraft's VertexFormat (host): a marker value.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
