// Plain stand-in for Minecraft's Biomes (host): the vanilla biomes the mod names, as distinct objects.
package net.minecraft.init;

import net.minecraft.world.biome.Biome;

/**
 * Only jungle hills gets a rainfall set here; the game gives every biome its own temperature and
 * rainfall.
 */
public class Biomes {
    /* OCEAN */ public static final Biome field_76771_b = new Biome("Ocean");
    /* PLAINS */ public static final Biome field_76772_c = new Biome("Plains");
    /* DESERT */ public static final Biome field_76769_d = new Biome("Desert");
    /* EXTREME_HILLS */ public static final Biome field_76770_e = new Biome("Extreme Hills");
    /* FOREST */ public static final Biome field_76767_f = new Biome("Forest");
    /* TAIGA */ public static final Biome field_76768_g = new Biome("Taiga");
    /* HELL */ public static final Biome field_76778_j = new Biome("Hell");
    /* FROZEN_RIVER */ public static final Biome field_76777_m = new Biome("FrozenRiver");
    /* ICE_PLAINS */ public static final Biome field_76774_n = new Biome("Ice Plains");
    /* ICE_MOUNTAINS */ public static final Biome field_76775_o = new Biome("Ice Mountains");
    /* BEACH */ public static final Biome field_76787_r = new Biome("Beach");
    /* DESERT_HILLS */ public static final Biome field_76786_s = new Biome("DesertHills");
    /* FOREST_HILLS */ public static final Biome field_76785_t = new Biome("ForestHills");
    /* TAIGA_HILLS */ public static final Biome field_76784_u = new Biome("TaigaHills");
    /* JUNGLE_HILLS */ public static final Biome field_76792_x = new Biome("JungleHills");
    /* DEEP_OCEAN */ public static final Biome field_150575_M = new Biome("Deep Ocean");
    /* COLD_BEACH */ public static final Biome field_150577_O = new Biome("Cold Beach");
    /* ROOFED_FOREST */ public static final Biome field_150585_R = new Biome("Roofed Forest");
    /* COLD_TAIGA */ public static final Biome field_150584_S = new Biome("Cold Taiga");
    /* COLD_TAIGA_HILLS */ public static final Biome field_150579_T = new Biome("Cold Taiga Hills");
    /* SAVANNA_PLATEAU */ public static final Biome field_150587_Y = new Biome("Savanna Plateau");
    /* MESA */ public static final Biome field_150589_Z = new Biome("Mesa");

    static { field_76792_x.rainfall = 0.9F; } // jungle hills are humid
}
