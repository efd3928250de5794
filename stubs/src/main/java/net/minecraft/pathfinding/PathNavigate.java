// Plain stand-in for Minecraft's PathNavigate (host), written from the mod's calls.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

/** Straight-line navigator: each update points the entity at the path's end and lets its travel walk it there. */
public class PathNavigate {
    protected final EntityLiving entity;
    protected final World world;
    private Path path;
    private double speed;
    private boolean walking;

    public PathNavigate(EntityLiving entity, World world) {
        this.entity = entity;
        this.world = world;
    }

    /* getPathToEntityLiving */ public Path func_75494_a(Entity target) {
        // There is no follow-range limit or obstacle search, unlike Minecraft, which gives null
        // for an unreachable target.
        return target == null || target.field_70170_p != world ? null : new Path(target, target.field_70165_t, target.field_70163_u, target.field_70161_v);
    }

    /* tryMoveToXYZ */ public boolean func_75492_a(double x, double y, double z, double speed) { return func_75484_a(new Path(null, x, y, z), speed); }

    /* tryMoveToEntityLiving */ public boolean func_75497_a(Entity target, double speed) { return func_75484_a(func_75494_a(target), speed); }

    /* setPath */ public boolean func_75484_a(Path path, double speed) {
        this.path = path;
        this.speed = speed;
        return path != null;
    }

    /* getPath */ public Path func_75505_d() { return path; }

    /* clearPath */ public void func_75499_g() { path = null; }

    /* noPath */ public boolean func_75500_f() { return path == null || path.finished; }

    /** Stand-in internal, called by EntityLiving's server update: faces the path's end and walks (AI move speed = speed x movement speed, moveForward 1) until within one step of it. */
    public void onUpdateNavigation() {
        if (path != null && path.entity != null && !path.entity.func_70089_S()) path = null;
        if (func_75500_f()) {
            if (walking) entity.field_191988_bg = 0.0F;
            walking = false;
            return;
        }
        Entity t = path.entity;
        double dx = (t == null ? path.x : t.field_70165_t) - entity.field_70165_t, dz = (t == null ? path.z : t.field_70161_v) - entity.field_70161_v;
        double d = Math.sqrt(dx * dx + dz * dz) - (t == null ? 0.0D : (entity.field_70130_N + t.field_70130_N) / 2.0D + 1.0D);
        float step = (float) (speed * entity.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
        if (dx * dx + dz * dz > 1.0E-8D) entity.field_70177_z = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        if (d <= step) {
            path.finished = true;
            entity.field_191988_bg = 0.0F;
            walking = false;
            return;
        }
        entity.func_70659_e(step);
        entity.field_191988_bg = 1.0F;
        walking = true;
    }
}
