// Plain stand-in for Minecraft's EntityAINearestAttackableTarget (host), written from the mod's calls.
package net.minecraft.entity.ai;

import com.google.common.base.Predicate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;

/** Target task: picks the nearest living T within the follow range (passing the predicate, seen if checkSight) as attack target. */
public class EntityAINearestAttackableTarget<T extends EntityLivingBase> extends EntityAIBase {
    protected final EntityCreature taskOwner;
    protected final Class<T> targetClass;
    private final int chance;
    private final boolean checkSight;
    private final Predicate<? super T> selector;
    protected final Sorter sorter;
    protected T target;

    public EntityAINearestAttackableTarget(EntityCreature owner, Class<T> targetClass, boolean checkSight) {
        this(owner, targetClass, 10, checkSight, false, null);
    }

    /**
     * onlyNearby is ignored, unlike Minecraft, which then only accepts targets reachable by a
     * short path.
     */
    public EntityAINearestAttackableTarget(EntityCreature owner, Class<T> targetClass, int chance, boolean checkSight, boolean onlyNearby, Predicate<? super T> selector) {
        this.taskOwner = owner;
        this.targetClass = targetClass;
        this.chance = chance;
        this.checkSight = checkSight;
        this.selector = selector;
        this.sorter = new Sorter(owner);
        func_75248_a(1);
    }

    private double range() {
        return taskOwner.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e();
    }

    /**
     * Lacks Minecraft's team, creative-mode and home-range checks, so more entities pass here.
     */
    private boolean suitable(T e, double r) {
        return e != null && e != taskOwner && e.func_70089_S() && taskOwner.func_70068_e(e) <= r * r
                && (selector == null || selector.apply(e)) && (!checkSight || taskOwner.func_70635_at().func_75522_a(e));
    }

    public boolean func_75250_a() {
        if (chance > 0 && taskOwner.func_70681_au().nextInt(chance) != 0) return false;
        double r = range();
        List<T> list = new ArrayList<T>();
        for (T e : taskOwner.field_70170_p.func_72872_a(targetClass, taskOwner.func_174813_aQ().func_72314_b(r, 4.0D, r)))
            if (suitable(e, r)) list.add(e);
        if (list.isEmpty()) return false;
        Collections.sort(list, sorter);
        target = list.get(0);
        return true;
    }

    /**
     * Unlike Minecraft, a checkSight task keeps a target here however long it stays unseen.
     */
    public boolean func_75253_b() {
        EntityLivingBase t = taskOwner.func_70638_az();
        double r = range();
        return t != null && t.func_70089_S() && taskOwner.func_70068_e(t) <= r * r;
    }

    public void func_75249_e() { taskOwner.func_70624_b(target); }

    public void func_75251_c() {
        taskOwner.func_70624_b(null);
        target = null;
    }

    /** Orders entities by squared distance to the given entity. */
    public static class Sorter implements Comparator<Entity> {
        private final Entity entity;

        public Sorter(Entity entity) { this.entity = entity; }

        public int compare(Entity a, Entity b) { return Double.compare(entity.func_70068_e(a), entity.func_70068_e(b)); }
    }
}
