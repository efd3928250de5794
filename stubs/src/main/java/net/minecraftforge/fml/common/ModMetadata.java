// Plain stand-in for FML's ModMetadata (host), written from the mod's calls.
package net.minecraftforge.fml.common;

public class ModMetadata
{
    public String modId;
    public String version;
}
