// Plain stand-in for Minecraft's EntityAIHurtByTarget (host), written from the mod's calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;

/** Target task: makes whoever last hurt the creature its attack target. */
public class EntityAIHurtByTarget extends EntityAIBase {
    private final EntityCreature creature;
    private EntityLivingBase target;

    /**
     * Ignores callsForHelp, which in Minecraft also sets nearby same-class creatures on the
     * attacker.
     */
    public EntityAIHurtByTarget(EntityCreature creature, boolean callsForHelp, Class<?>... excludedHelpers) {
        this.creature = creature;
        func_75248_a(1);
    }

    public boolean func_75250_a() {
        EntityLivingBase r = creature.func_70643_av();
        return r != null && r.func_70089_S() && r != creature.func_70638_az();
    }

    public void func_75249_e() {
        target = creature.func_70643_av();
        creature.func_70624_b(target);
    }

    public boolean func_75253_b() { return target != null && target.func_70089_S() && creature.func_70638_az() == target; }

    public void func_75251_c() { target = null; }
}
