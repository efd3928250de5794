// Plain stand-in for Minecraft's BlockStateContainer (host): one immutable, shared state per block + property values.
package net.minecraft.block.state;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * States are built lazily and cached by their value map, so each combination gives one shared
 * instance. Minecraft's container instead builds every combination up front, and its states have
 * many more methods than these five.
 */
public class BlockStateContainer {
    private final Block block;
    private final Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> states = new HashMap<>();
    private final IBlockState baseState;

    public BlockStateContainer(Block block, IProperty<?>... properties) {
        this.block = block;
        Map<IProperty<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (IProperty<?> p : properties) values.put(p, p.func_177700_c().iterator().next());
        baseState = stateFor(values);
    }

    /* getBaseState */ public IBlockState func_177621_b() { return baseState; }

    private IBlockState stateFor(Map<IProperty<?>, Comparable<?>> values) {
        StateImplementation s = states.get(values);
        if (s == null) states.put(values, s = new StateImplementation(this, Collections.unmodifiableMap(values)));
        return s;
    }

    public static class StateImplementation implements IBlockState {
        private final BlockStateContainer container;
        private final Map<IProperty<?>, Comparable<?>> values;

        protected StateImplementation(BlockStateContainer container, Map<IProperty<?>, Comparable<?>> values) {
            this.container = container; this.values = values;
        }

        public Block func_177230_c() { return container.block; }

        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + container.block);
            return (T) values.get(property);
        }

        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + container.block);
            if (!property.func_177700_c().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + container.block);
            if (value.equals(values.get(property))) return this;
            Map<IProperty<?>, Comparable<?>> next = new LinkedHashMap<>(values);
            next.put(property, value);
            return container.stateFor(next);
        }

        public Material func_185904_a() { return container.block.func_149688_o(this); }
        public float func_185887_b(World world, BlockPos pos) { return container.block.func_176195_g(this, world, pos); }

        public String toString() {
            StringBuilder sb = new StringBuilder(String.valueOf(container.block.getRegistryName()));
            if (!values.isEmpty()) {
                sb.append('[');
                for (Map.Entry<IProperty<?>, Comparable<?>> e : values.entrySet())
                    sb.append(sb.charAt(sb.length() - 1) == '[' ? "" : ",").append(e.getKey().func_177701_a()).append('=').append(e.getValue());
                sb.append(']');
            }
            return sb.toString();
        }
    }
}
