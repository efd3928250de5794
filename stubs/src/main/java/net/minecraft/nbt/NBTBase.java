// Plain stand-in for Minecraft's NBTBase (host): a tag with a type id.
package net.minecraft.nbt;

public abstract class NBTBase {
    /* getId: 9 list, 10 compound (inside a compound: 1-6 numbers, 8 string) */
    public abstract byte func_74732_a();
    /* copy */ public abstract NBTBase func_74737_b();
}
