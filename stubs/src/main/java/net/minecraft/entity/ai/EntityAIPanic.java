// Plain stand-in for Minecraft's EntityAIPanic (host), written from the mod's calls.
package net.minecraft.entity.ai;

import java.util.Random;
import net.minecraft.entity.EntityCreature;

/** When hurt by someone or burning, runs to a random spot within 5 blocks. */
public class EntityAIPanic extends EntityAIBase {
    private final EntityCreature creature;
    private final double speed;
    private double x, y, z;

    public EntityAIPanic(EntityCreature creature, double speed) {
        this.creature = creature;
        this.speed = speed;
        func_75248_a(1);
    }

    public boolean func_75250_a() {
        if (creature.func_70643_av() == null && !creature.func_70027_ad()) return false;
        Random r = creature.func_70681_au();
        x = creature.field_70165_t + r.nextInt(11) - 5;
        // Keeps y, while Minecraft's picks a spot up to 4 blocks higher or lower and seeks water
        // when burning.
        y = creature.field_70163_u;
        z = creature.field_70161_v + r.nextInt(11) - 5;
        return true;
    }

    public void func_75249_e() { creature.func_70661_as().func_75492_a(x, y, z, speed); }

    public boolean func_75253_b() { return !creature.func_70661_as().func_75500_f(); }
}
