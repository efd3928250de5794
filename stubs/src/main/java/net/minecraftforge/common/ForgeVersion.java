// Plain stand-in for Forge's ForgeVersion (host).
package net.minecraftforge.common;

public class ForgeVersion
{
    public static String getVersion() { return "14.23.5.2860"; }
}
