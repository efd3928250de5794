// Plain stand-in for Minecraft's RenderManager (host); renderers are built with it.
package net.minecraft.client.renderer.entity;

public class RenderManager {
}
