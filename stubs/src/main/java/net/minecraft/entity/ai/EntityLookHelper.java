// Plain stand-in for Minecraft's EntityLookHelper (host), written from the mod's calls.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class EntityLookHelper {
    private final EntityLiving entity;
    private Entity target;

    public EntityLookHelper(EntityLiving entity) { this.entity = entity; }

    /* setLookPositionWithEntity: the next onUpdateLook turns toward it */ public void func_75651_a(Entity target, float maxYaw, float maxPitch) { this.target = target; }

    /** Stand-in internal, called by EntityLiving's server update: turns the head (yaw) and pitch toward the target's eyes at once. */
    public void onUpdateLook() {
        if (target == null) return;
        double dx = target.field_70165_t - entity.field_70165_t, dz = target.field_70161_v - entity.field_70161_v;
        double dy = target.field_70163_u + target.func_70047_e() - (entity.field_70163_u + entity.func_70047_e());
        // Ignores maxYaw and maxPitch, which cap each tick's turn in Minecraft.
        entity.field_70759_as = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        entity.field_70125_A = (float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180.0D / Math.PI);
        target = null;
    }
}
