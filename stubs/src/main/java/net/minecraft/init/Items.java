// Plain stand-in for Minecraft's Items (host): the vanilla items the mod names, as distinct objects with their ids.
package net.minecraft.init;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;

/**
 * Food, the snowball, the spawn egg and the saddle are plain items in this stub, so unlike
 * vanilla's they cannot be eaten, thrown or used and spawn nothing; the diamond sword likewise has
 * only its durability and a stack size of 1, with no attack damage of its own.
 */
public class Items {
    /* APPLE */ public static final Item field_151034_e = reg(260, "apple", 64);
    /* DIAMOND */ public static final Item field_151045_i = reg(264, "diamond", 64);
    /* IRON_INGOT */ public static final Item field_151042_j = reg(265, "iron_ingot", 64);
    /* GOLD_INGOT */ public static final Item field_151043_k = reg(266, "gold_ingot", 64);
    /* DIAMOND_SWORD */ public static final Item field_151048_u = Item.registerItem(276, "diamond_sword", new Item().func_77625_d(1).func_77656_e(Item.ToolMaterial.DIAMOND.func_77997_a()));
    /* WHEAT */ public static final Item field_151015_O = reg(296, "wheat", 64);
    /* FLINT */ public static final Item field_151145_ak = reg(318, "flint", 64);
    /* COOKED_PORKCHOP */ public static final Item field_151157_am = reg(320, "cooked_porkchop", 64);
    /* GOLDEN_APPLE */ public static final Item field_151153_ao = reg(322, "golden_apple", 64);
    /* SADDLE */ public static final Item field_151141_av = reg(329, "saddle", 1);
    /* SNOWBALL */ public static final Item field_151126_ay = reg(332, "snowball", 16);
    /* LEATHER */ public static final Item field_151116_aA = reg(334, "leather", 64);
    /* CLAY_BALL */ public static final Item field_151119_aD = reg(337, "clay_ball", 64);
    /* GLOWSTONE_DUST */ public static final Item field_151114_aO = reg(348, "glowstone_dust", 64);
    /* COOKED_FISH */ public static final Item field_179566_aV = reg(350, "cooked_fish", 64);
    /* SUGAR */ public static final Item field_151102_aT = reg(353, "sugar", 64);
    /* COOKED_BEEF */ public static final Item field_151083_be = reg(364, "cooked_beef", 64);
    /* COOKED_CHICKEN */ public static final Item field_151077_bg = reg(366, "cooked_chicken", 64);
    /* BLAZE_ROD */ public static final Item field_151072_bj = reg(369, "blaze_rod", 64);
    /* GLASS_BOTTLE */ public static final Item field_151069_bo = reg(374, "glass_bottle", 64);
    /* SPIDER_EYE */ public static final Item field_151070_bp = reg(375, "spider_eye", 64);
    /* BLAZE_POWDER */ public static final Item field_151065_br = reg(377, "blaze_powder", 64);
    /* SPAWN_EGG */ public static final Item field_151063_bx = reg(383, "spawn_egg", 64);
    /* FIRE_CHARGE */ public static final Item field_151059_bz = reg(385, "fire_charge", 64);
    /* EMERALD */ public static final Item field_151166_bC = reg(388, "emerald", 64);
    /* CARROT */ public static final Item field_151172_bF = reg(391, "carrot", 64);
    /* GOLDEN_CARROT */ public static final Item field_151150_bK = reg(396, "golden_carrot", 64);
    /* SKULL */ public static final Item field_151144_bL = reg(397, "skull", 64);
    /* QUARTZ */ public static final Item field_151128_bU = reg(406, "quartz", 64);
    /* PRISMARINE_SHARD */ public static final Item field_179562_cC = reg(409, "prismarine_shard", 64);
    /* COOKED_RABBIT */ public static final Item field_179559_bp = reg(412, "cooked_rabbit", 64);
    /* IRON_HORSE_ARMOR */ public static final Item field_151138_bX = reg(417, "iron_horse_armor", 1);
    /* GOLDEN_HORSE_ARMOR */ public static final Item field_151136_bY = reg(418, "golden_horse_armor", 1);
    /* DIAMOND_HORSE_ARMOR */ public static final Item field_151125_bZ = reg(419, "diamond_horse_armor", 1);
    /* COOKED_MUTTON */ public static final Item field_179557_bn = reg(424, "cooked_mutton", 64);

    /** stand-in internal: the vanilla armour pieces by tier (leather, golden, chainmail, iron, diamond), helmet to boots, for EntityLiving.func_184636_a */
    public static final Item[][] armour = armour();

    private static Item[][] armour() {
        String[] tiers = {"leather", "golden", "chainmail", "iron", "diamond"}, pieces = {"helmet", "chestplate", "leggings", "boots"};
        ItemArmor.ArmorMaterial[] materials = {ItemArmor.ArmorMaterial.LEATHER, ItemArmor.ArmorMaterial.GOLD, ItemArmor.ArmorMaterial.CHAIN, ItemArmor.ArmorMaterial.IRON, ItemArmor.ArmorMaterial.DIAMOND};
        int[] firstIds = {298, 314, 302, 306, 310};
        EntityEquipmentSlot[] slots = {EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET};
        Item[][] out = new Item[5][4];
        for (int t = 0; t < 5; t++)
            for (int p = 0; p < 4; p++) out[t][p] = Item.registerItem(firstIds[t] + p, tiers[t] + "_" + pieces[p], new ItemArmor(materials[t], 0, slots[p]));
        return out;
    }

    private static Item reg(int id, String name, int maxStackSize) { return Item.registerItem(id, name, new Item().func_77625_d(maxStackSize)); }
}
