// Plain stand-in for Minecraft's EnumParticleTypes (host), written from the mod's calls.
package net.minecraft.util;

public enum EnumParticleTypes {
    FIREWORKS_SPARK(3), CRIT(9), SPELL(13), SPELL_INSTANT(14), SPELL_MOB(15), VILLAGER_HAPPY(21), SNOWBALL(31);
    private final int id;
    EnumParticleTypes(int id) { this.id = id; }
    /* getParticleID */ public int func_179348_c() { return id; }
    /* getParticleFromId: null for an unknown id */
    public static EnumParticleTypes func_179342_a(int id) {
        for (EnumParticleTypes t : values()) if (t.id == id) return t;
        return null;
    }
}
