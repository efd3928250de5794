// Plain stand-in for Forge's EntityJoinWorldEvent (host): posted by World.spawnEntity; cancelling it keeps the entity out.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class EntityJoinWorldEvent extends Event
{
    private final Entity entity;

    /** The world is Forge's second argument; nothing here reads it. */
    public EntityJoinWorldEvent(Entity entity, World world) { this.entity = entity; }

    public Entity getEntity() { return entity; }
}
