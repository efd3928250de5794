// Plain stand-in for FML's FMLPreInitializationEvent (host), written from the mod's calls.
package net.minecraftforge.fml.common.event;

import java.io.File;
import net.minecraftforge.fml.common.ModMetadata;

public class FMLPreInitializationEvent
{
    private final File configDir;
    private final ModMetadata metadata;

    public FMLPreInitializationEvent(File configDir, ModMetadata metadata)
    {
        this.configDir = configDir;
        this.metadata = metadata;
    }

    public File getModConfigurationDirectory() { return configDir; }

    /** The mod's own file in the config folder: <modid>.cfg. */
    public File getSuggestedConfigurationFile() { return new File(configDir, metadata.modId + ".cfg"); }

    public ModMetadata getModMetadata() { return metadata; }
}
