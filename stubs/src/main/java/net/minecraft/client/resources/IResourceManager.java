// Plain stand-in for Minecraft's IResourceManager (host), written from the mod's calls.
package net.minecraft.client.resources;

import java.io.IOException;
import net.minecraft.util.ResourceLocation;

public interface IResourceManager {
    /* getResource */ IResource func_110536_a(ResourceLocation location) throws IOException;
}
