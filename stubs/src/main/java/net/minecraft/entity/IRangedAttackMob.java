// Plain stand-in for Minecraft's IRangedAttackMob (host), written from the mod's calls.
package net.minecraft.entity;

public interface IRangedAttackMob {
    /* attackEntityWithRangedAttack */ void func_82196_d(EntityLivingBase target, float distanceFactor);
    /* setSwingingArms */ void func_184724_a(boolean swingingArms);
}
