// Plain stand-in for Minecraft's EntityAIRunAroundLikeCrazy (host), written from the mod's calls.
package net.minecraft.entity.ai;

import java.util.Random;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.passive.AbstractHorse;

/**
 * An untamed horse with a rider runs to a random spot within 5 blocks; now and then (1 in 50 per
 * tick) it either takes a riding player as owner (chance temper / max temper) or, with 5 more
 * temper, throws the rider off and rears.
 */
public class EntityAIRunAroundLikeCrazy extends EntityAIBase {
    private final AbstractHorse horse;
    private final double speed;
    private double x, y, z;

    public EntityAIRunAroundLikeCrazy(AbstractHorse horse, double speed) {
        this.horse = horse;
        this.speed = speed;
        func_75248_a(1);
    }

    public boolean func_75250_a() {
        if (horse.func_110248_bS() || !horse.func_184207_aI()) return false;
        Random r = horse.func_70681_au();
        // Keeps y, while Minecraft's target may lie up to 4 blocks higher or lower.
        x = horse.field_70165_t + r.nextInt(11) - 5;
        y = horse.field_70163_u;
        z = horse.field_70161_v + r.nextInt(11) - 5;
        return true;
    }

    public void func_75249_e() { horse.func_70661_as().func_75492_a(x, y, z, speed); }

    public boolean func_75253_b() { return !horse.func_110248_bS() && horse.func_184207_aI() && !horse.func_70661_as().func_75500_f(); }

    public void func_75246_d() {
        if (horse.func_110248_bS() || horse.func_70681_au().nextInt(50) != 0) return;
        Entity rider = horse.func_184179_bs();
        if (rider == null) return;
        if (rider instanceof EntityPlayer) {
            int max = horse.func_190676_dC();
            if (max > 0 && horse.func_70681_au().nextInt(max) < horse.func_110252_cg()) {
                horse.func_110263_g((EntityPlayer) rider);
                return;
            }
            horse.func_110198_t(5);
        }
        rider.func_184210_p();
        horse.func_190687_dF();
        horse.field_70170_p.func_72960_a(horse, (byte) 6);
    }
}
