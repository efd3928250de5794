// Plain stand-in for FML's NetworkRegistry (host): channels and GUI handlers, kept for lookup.
package net.minecraftforge.fml.common.network;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry
{
    INSTANCE;

    /** Stand-in: channels by name, GUI handlers by mod instance. */
    public final Map<String, SimpleNetworkWrapper> channels = new LinkedHashMap<String, SimpleNetworkWrapper>();
    public final Map<Object, IGuiHandler> guiHandlers = new LinkedHashMap<Object, IGuiHandler>();

    public SimpleNetworkWrapper newSimpleChannel(String name)
    {
        SimpleNetworkWrapper channel = new SimpleNetworkWrapper(name);
        channels.put(name, channel);
        return channel;
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler) { guiHandlers.put(mod, handler); }

    /** Stand-in: the handler EntityPlayer.openGui asks for; null when the mod registered none. */
    public IGuiHandler getGuiHandler(Object mod) { return guiHandlers.get(mod); }

    /** A place messages are sent around: players within range of (x, y, z). */
    public static class TargetPoint
    {
        public final int dimension;
        public final double x, y, z, range;

        public TargetPoint(int dimension, double x, double y, double z, double range)
        {
            this.dimension = dimension;
            this.x = x;
            this.y = y;
            this.z = z;
            this.range = range;
        }
    }
}
