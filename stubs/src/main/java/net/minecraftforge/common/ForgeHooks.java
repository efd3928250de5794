// Plain stand-in for Forge's ForgeHooks (host), written from the mod's calls.
package net.minecraftforge.common;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class ForgeHooks
{
    /** Forge posts a jump event here; nothing in the stand-in listens for one. */
    public static void onLivingJump(EntityLivingBase entity) {}

    /** Whether the attack may go on; no attack event exists in the stand-in to cancel it. */
    public static boolean onPlayerAttackTarget(EntityPlayer player, Entity target) { return true; }
}
