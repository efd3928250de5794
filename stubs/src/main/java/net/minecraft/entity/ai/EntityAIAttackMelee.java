// Plain stand-in for Minecraft's EntityAIAttackMelee (host), written from the mod's calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

/** Walks straight to the attack target and hits it (attackEntityAsMob) every 20 updates when in reach. */
public class EntityAIAttackMelee extends EntityAIBase {
    protected final EntityCreature attacker;
    private final double speed;
    private final boolean longMemory;
    private int cooldown;

    public EntityAIAttackMelee(EntityCreature attacker, double speed, boolean longMemory) {
        this.attacker = attacker;
        this.speed = speed;
        this.longMemory = longMemory;
        func_75248_a(3);
    }

    /**
     * Only checks for a living target; Minecraft also needs a path to it or the target within
     * reach.
     */
    public boolean func_75250_a() {
        EntityLivingBase t = attacker.func_70638_az();
        return t != null && t.func_70089_S();
    }

    public boolean func_75253_b() {
        EntityLivingBase t = attacker.func_70638_az();
        return t != null && t.func_70089_S() && (longMemory ? attacker.func_180485_d(new BlockPos(t)) : !attacker.func_70661_as().func_75500_f());
    }

    public void func_75249_e() {
        attacker.func_70661_as().func_75497_a(attacker.func_70638_az(), speed);
        cooldown = 0;
    }

    public void func_75251_c() { attacker.func_70661_as().func_75499_g(); }

    public void func_75246_d() {
        EntityLivingBase t = attacker.func_70638_az();
        if (t == null) return;
        attacker.func_70671_ap().func_75651_a(t, 30.0F, 30.0F);
        // Re-paths each update, where Minecraft waits several ticks between path recalculations.
        attacker.func_70661_as().func_75497_a(t, speed);
        double reach = attacker.field_70130_N * 2.0F * attacker.field_70130_N * 2.0F + t.field_70130_N;
        cooldown = Math.max(cooldown - 1, 0);
        if (cooldown <= 0 && attacker.func_70092_e(t.field_70165_t, t.func_174813_aQ().field_72338_b, t.field_70161_v) <= reach) {
            cooldown = 20;
            attacker.func_184609_a(EnumHand.MAIN_HAND);
            attacker.func_70652_k(t);
        }
    }
}
