// Plain stand-in for Minecraft's EnchantmentHelper (host), written from the mod's calls.
package net.minecraft.enchantment;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.item.ItemStack;

/** Neutral: nothing is enchanted in the stand-in, so every bonus is 0 and the hooks do nothing. */
public class EnchantmentHelper {
    /* getModifierForCreature */ public static float func_152377_a(ItemStack stack, EnumCreatureAttribute attribute) { return 0.0F; }

    /* getKnockbackModifier */ public static int func_77501_a(EntityLivingBase entity) { return 0; }

    /* getFireAspectModifier */ public static int func_90036_a(EntityLivingBase entity) { return 0; }

    /* getDepthStriderModifier */ public static int func_185294_d(EntityLivingBase entity) { return 0; }

    /* applyThornEnchantments */ public static void func_151384_a(EntityLivingBase user, Entity attacker) {}

    /* applyArthropodEnchantments */ public static void func_151385_b(EntityLivingBase user, Entity target) {}
}
