package com.welnefen.ultimate_unicorn.mobs.ai;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.AbstractHorse;
import net.minecraft.world.World;

/**
 * Breeding for magical horses: walks to a willing partner and, after a short wait, spawns the foal
 * that EntityMagicalHorse.func_90011_a builds from both parents' DNA.
 */
public class EntityAIMagicalHorseMate extends EntityAIBase
{
    private final EntityMagicalHorse horse;
    private final World world;
    private final double speed;
    private AbstractHorse mate;
    private int spawnBabyDelay;

    public EntityAIMagicalHorseMate(EntityMagicalHorse horse, double speed)
    {
        this.horse = horse;
        this.world = horse.field_70170_p;
        this.speed = speed;
        // The mask 3 stops other tasks that share these bits from running alongside this one.
        this.func_75248_a(3);
    }

    public boolean func_75250_a()
    {
        if (!this.horse.func_70880_s())
        {
            return false;
        }
        // The mate is searched for again on every start check, so a nearer willing horse can take
        // over between runs.
        this.mate = this.findMate();
        return this.mate != null;
    }

    public boolean func_75253_b()
    {
        // Gives up after 60 ticks whether or not the foal was made.
        return this.mate != null && this.mate.func_70089_S() && this.mate.func_70880_s() && this.spawnBabyDelay < 60;
    }

    public void func_75251_c()
    {
        this.mate = null;
        // The count restarts, so each new run waits its own full 60 updates.
        this.spawnBabyDelay = 0;
    }

    public void func_75246_d()
    {
        this.horse.func_70671_ap().func_75651_a(this.mate, 10.0F, 30.0F);
        this.horse.func_70661_as().func_75497_a(this.mate, this.speed);
        // The count rises even while the pair is still walking. The only chance is the update
        // where it reaches 60: if they are not yet within 3 blocks, the continue check then fails
        // and no foal comes.
        ++this.spawnBabyDelay;

        // The foal comes when the wait of 60 updates is over, if the pair then stands within 3 blocks.
        if (this.spawnBabyDelay >= 60 && this.horse.func_70068_e(this.mate) < 9.0D)
        {
            // This clears both horses' love, so the continue check fails and only one foal comes
            // from a run.
            this.spawnBaby();
        }
    }

    /**
     * The nearest horse within 8 blocks that this horse may mate with.
     */
    private AbstractHorse findMate()
    {
        AbstractHorse best = null;
        double bestDist = Double.MAX_VALUE;

        // The box grows by 8 on each side, so candidates lie in a cube. The nearest is then picked
        // by squared distance.
        for (Object o : this.world.func_72872_a(AbstractHorse.class, this.horse.func_174813_aQ().func_72314_b(8.0D, 8.0D, 8.0D)))
        {
            AbstractHorse other = (AbstractHorse) o;
            // Both checks must pass; the horse itself is skipped because it is in its own box.
            if (other != this.horse && EntityMagicalHorse.canMate(other) && this.horse.func_70878_b(other))
            {
                double dist = this.horse.func_70068_e(other);
                if (dist < bestDist)
                {
                    best = other;
                    bestDist = dist;
                }
            }
        }
        // Null when nothing qualifies, which keeps the task from starting.
        return best;
    }

    private void spawnBaby()
    {
        // The parents are reset before the null check, so a pair that yields no foal still loses
        // its love and waits out the 6000 ticks.
        EntityAgeable child = this.horse.func_90011_a(this.mate);

        // Both parents lose their love and wait 6000 ticks before breeding again, as breeding does.
        this.horse.func_70873_a(6000);
        this.mate.func_70873_a(6000);
        this.horse.func_70875_t();
        this.mate.func_70875_t();

        if (child != null)
        {
            // func_180482_a is not called: it would reset the DNA func_90011_a mixed.
            child.func_70873_a(-24000);
            // The foal spawns where this horse stands, not the mate.
            child.func_70012_b(this.horse.field_70165_t, this.horse.field_70163_u, this.horse.field_70161_v, 0.0F, 0.0F);
            this.world.func_72838_d(child);
        }
    }
}
