// Plain stand-in for FML's Side (host), written from the mod's calls.
package net.minecraftforge.fml.relauncher;

/**
 * Lacks FML's isClient and isServer.
 */
public enum Side { CLIENT, SERVER }
