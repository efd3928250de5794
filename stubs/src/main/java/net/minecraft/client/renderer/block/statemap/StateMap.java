// Plain stand-in for Minecraft's StateMap (host): built and handed to ModelLoader; the properties to ignore are not kept.
package net.minecraft.client.renderer.block.statemap;

import net.minecraft.block.properties.IProperty;

public class StateMap implements IStateMapper {
    private StateMap() {}

    public static class Builder {
        /* ignore */ public Builder func_178442_a(IProperty... properties) { return this; }
        /* build */ public StateMap func_178441_a() { return new StateMap(); }
    }
}
