// Plain stand-in for Minecraft's IStateMapper (host): what maps a block's states to models.
package net.minecraft.client.renderer.block.statemap;

public interface IStateMapper {
}
