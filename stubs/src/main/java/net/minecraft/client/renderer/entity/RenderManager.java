// Plain stand-in for Minecraft's RenderManager (host); renderers are built with it, and it draws an entity with its renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class RenderManager {
    /* getEntityClassRenderObject: a class without its own renderer uses its superclass's */
    @SuppressWarnings("unchecked")
    public <T extends Entity> Render<T> func_78715_a(Class<? extends Entity> entityClass) {
        Render<?> render = RenderingRegistry.renderers.get(entityClass);
        if (render == null && entityClass != Entity.class)
            return func_78715_a((Class<? extends Entity>) entityClass.getSuperclass());
        return (Render<T>) render;
    }

    /* getEntityRenderObject */ public <T extends Entity> Render<T> func_78713_a(Entity entity) { return func_78715_a(entity.getClass()); }

    /* renderEntity: the entity's renderer draws it, then its shadow and fire */
    public void func_188391_a(Entity entity, double x, double y, double z, float yaw, float partialTicks, boolean debug) {
        Render<Entity> render = func_78713_a(entity);
        if (render == null) return;
        render.func_76986_a(entity, x, y, z, yaw, partialTicks);
        render.func_76979_b(entity, x, y, z, yaw, partialTicks);
    }
}
