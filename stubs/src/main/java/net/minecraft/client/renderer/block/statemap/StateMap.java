// Plain stand-in for Minecraft's StateMap (host): remembers the properties a block's models ignore.
package net.minecraft.client.renderer.block.statemap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.block.properties.IProperty;

public class StateMap implements IStateMapper {
    public final List<IProperty> ignored;

    private StateMap(List<IProperty> ignored) { this.ignored = ignored; }

    public static class Builder {
        private final List<IProperty> ignored = new ArrayList<IProperty>();

        /* ignore */ public Builder func_178442_a(IProperty... properties) { ignored.addAll(Arrays.asList(properties)); return this; }
        /* build */ public StateMap func_178441_a() { return new StateMap(ignored); }
    }
}
