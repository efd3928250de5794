// Plain stand-in for Minecraft's ResourceLocation (host), written from the mod's calls.
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation> {
    protected final String domain, path;
    public ResourceLocation(String s) { this(s.indexOf(':') < 0 ? "minecraft" : s.substring(0, s.indexOf(':')), s.substring(s.indexOf(':') + 1)); }
    public ResourceLocation(String domain, String path) {
        this.domain = (domain == null || domain.isEmpty() ? "minecraft" : domain).toLowerCase();
        this.path = path.toLowerCase();
    }
    /* getResourcePath */ public String func_110623_a() { return path; }
    /* getResourceDomain */ public String func_110624_b() { return domain; }
    @Override public boolean equals(Object o) { return o instanceof ResourceLocation && o.toString().equals(toString()); }
    @Override public int hashCode() { return toString().hashCode(); }
    /**
     * Orders by the joined text, not domain then path as Minecraft does, so "a.b:c" precedes "a:z"
     * here.
     */
    @Override public int compareTo(ResourceLocation o) { return toString().compareTo(o.toString()); }
    @Override public String toString() { return domain + ":" + path; }
}
