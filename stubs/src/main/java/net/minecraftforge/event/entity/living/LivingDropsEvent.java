// Plain stand-in for Forge's LivingDropsEvent (host): posted when a living entity dies with its drops.
package net.minecraftforge.event.entity.living;

import java.util.List;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.eventhandler.Event;

public class LivingDropsEvent extends Event
{
    private final EntityLivingBase entity;

    /** Forge's arguments; the mod reads only the entity (the poster keeps the drops list). */
    public LivingDropsEvent(EntityLivingBase entity, DamageSource source, List<EntityItem> drops) { this.entity = entity; }

    public EntityLivingBase getEntityLiving() { return entity; }
}
