// Plain stand-in for FML's ClientRegistry (host): key bindings and tile entity renderers, kept for lookup.
package net.minecraftforge.fml.client.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry
{
    public static final List<KeyBinding> keyBindings = new ArrayList<KeyBinding>();
    public static final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>> tileEntityRenderers = new LinkedHashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>>();

    public static void registerKeyBinding(KeyBinding key) { keyBindings.add(key); }

    public static <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> tileEntityClass, TileEntitySpecialRenderer<? super T> renderer)
    {
        // Only recorded here; Forge also installs the renderer in the tile entity render
        // dispatcher.
        tileEntityRenderers.put(tileEntityClass, renderer);
    }
}
