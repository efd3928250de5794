// Plain stand-in for Minecraft's SoundEvents (host): the vanilla sounds the mod plays, as distinct objects.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
    /* donkey chest */ public static final SoundEvent field_187584_ax = sound("entity.donkey.chest");
    /* horse angry (neigh) */ public static final SoundEvent field_187699_cl = sound("entity.horse.angry");
    /* horse armor */ public static final SoundEvent field_187702_cm = sound("entity.horse.armor");
    /* horse gallop/jump */ public static final SoundEvent field_187720_cs = sound("entity.horse.jump");
    /* horse saddle */ public static final SoundEvent field_187726_cu = sound("entity.horse.saddle");
    /* zombie villager sound */ public static final SoundEvent field_187899_gZ = sound("entity.zombie_villager.converted");

    private static SoundEvent sound(String name) { return new SoundEvent(new ResourceLocation(name)); }
}
