// Plain stand-in for Minecraft's IResource (host), written from the mod's calls.
package net.minecraft.client.resources;

import java.io.InputStream;

public interface IResource {
    /* getInputStream */ InputStream func_110527_b();
}
