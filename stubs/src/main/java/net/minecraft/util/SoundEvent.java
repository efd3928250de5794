// Plain stand-in for Minecraft's SoundEvent (host): a named sound (sounds play nothing here).
package net.minecraft.util;

public class SoundEvent {
    private final ResourceLocation name;
    public SoundEvent(ResourceLocation name) { this.name = name; }
    @Override public String toString() { return name.toString(); }
}
