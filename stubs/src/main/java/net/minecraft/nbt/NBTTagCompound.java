// Plain stand-in for Minecraft's NBTTagCompound (host): a typed map of named values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds named values as plain Java objects or nested tags and derives each type id from the
 * value's class. Getters give zero, an empty string or a new empty tag when a key is missing or
 * holds another type.
 */
public class NBTTagCompound extends NBTBase {
    /* values: NBTBase (lists, compounds) or Byte/Short/Integer/Long/Float/Double/String */
    private final Map<String, Object> map = new LinkedHashMap<String, Object>();

    public byte func_74732_a() { return 10; }

    private static byte typeOf(Object v) {
        if (v instanceof NBTBase) return ((NBTBase) v).func_74732_a();
        if (v instanceof Byte) return 1;
        if (v instanceof Short) return 2;
        if (v instanceof Integer) return 3;
        if (v instanceof Long) return 4;
        if (v instanceof Float) return 5;
        if (v instanceof Double) return 6;
        if (v instanceof String) return 8;
        return 0;
    }
    private Number num(String k) { Object v = map.get(k); return v instanceof Number ? (Number) v : 0; }

    /* hasKey */ public boolean func_74764_b(String k) { return map.containsKey(k); }
    /* hasKey with type; 99 means any number */
    public boolean func_150297_b(String k, int type) {
        byte t = typeOf(map.get(k));
        return map.containsKey(k) && (t == type || (type == 99 && t >= 1 && t <= 6));
    }
    /* setTag */ public void func_74782_a(String k, NBTBase v) { map.put(k, v); }
    /* setByte */ public void func_74774_a(String k, byte v) { map.put(k, v); }
    /* setShort */ public void func_74777_a(String k, short v) { map.put(k, v); }
    /* setInteger */ public void func_74768_a(String k, int v) { map.put(k, v); }
    /* setFloat */ public void func_74776_a(String k, float v) { map.put(k, v); }
    /* setDouble */ public void func_74780_a(String k, double v) { map.put(k, v); }
    /* setString */ public void func_74778_a(String k, String v) { map.put(k, v); }
    /* setBoolean */ public void func_74757_a(String k, boolean v) { map.put(k, (byte) (v ? 1 : 0)); }
    /* getByte */ public byte func_74771_c(String k) { return num(k).byteValue(); }
    /* getShort */ public short func_74765_d(String k) { return num(k).shortValue(); }
    /* getInteger */ public int func_74762_e(String k) { return num(k).intValue(); }
    /* getFloat */ public float func_74760_g(String k) { return num(k).floatValue(); }
    /* getDouble */ public double func_74769_h(String k) { return num(k).doubleValue(); }
    /* getBoolean */ public boolean func_74767_n(String k) { return func_74771_c(k) != 0; }
    /* getString: "" when absent */ public String func_74779_i(String k) { Object v = map.get(k); return v instanceof String ? (String) v : ""; }
    /* getCompoundTag: a new empty compound when absent */
    public NBTTagCompound func_74775_l(String k) { Object v = map.get(k); return v instanceof NBTTagCompound ? (NBTTagCompound) v : new NBTTagCompound(); }
    /* getTagList: an empty list when absent or when its elements are of another type */
    public NBTTagList func_150295_c(String k, int type) {
        Object v = map.get(k);
        if (!(v instanceof NBTTagList)) return new NBTTagList();
        NBTTagList l = (NBTTagList) v;
        return l.func_74745_c() > 0 && l.elementType() != type ? new NBTTagList() : l;
    }

    public NBTTagCompound func_74737_b() {
        NBTTagCompound c = new NBTTagCompound();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object v = e.getValue();
            if (v instanceof NBTBase) v = ((NBTBase) v).func_74737_b();
            c.map.put(e.getKey(), v);
        }
        return c;
    }
    @Override public boolean equals(Object o) {
        if (!(o instanceof NBTTagCompound)) return false;
        Map<String, Object> m = ((NBTTagCompound) o).map;
        return m.equals(map);
    }
    @Override public int hashCode() { return map.hashCode(); }
    /**
     * Minecraft writes numbers with a type letter, such as 1b or 2.0f; here they print bare.
     */
    @Override public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object v = e.getValue();
            sb.append(sb.length() > 1 ? "," : "").append(e.getKey()).append(':')
              .append(v instanceof String ? "\"" + v + "\"" : v);
        }
        return sb.append('}').toString();
    }
}
