// Plain stand-in for Minecraft's NBTTagList (host): an ordered list of tags.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    /**
     * Tags of any type are kept, while Minecraft's appendTag skips one that does not match the
     * list type.
     */
    private final List<NBTBase> tags = new ArrayList<NBTBase>();
    public byte func_74732_a() { return 9; }
    /* the type id of the elements, 0 when empty */
    byte elementType() { return tags.isEmpty() ? 0 : tags.get(0).func_74732_a(); }
    /* appendTag */ public void func_74742_a(NBTBase t) { tags.add(t); }
    /* tagCount */ public int func_74745_c() { return tags.size(); }
    private NBTBase get(int i) { return i >= 0 && i < tags.size() ? tags.get(i) : null; }
    /* getCompoundTagAt: an empty compound when absent or of another type */
    public NBTTagCompound func_150305_b(int i) {
        NBTBase t = get(i);
        return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
    }
    public NBTTagList func_74737_b() { NBTTagList l = new NBTTagList(); for (NBTBase t : tags) l.tags.add(t.func_74737_b()); return l; }
    @Override public boolean equals(Object o) { return o instanceof NBTTagList && ((NBTTagList) o).tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    @Override public String toString() { return tags.toString(); }
}
