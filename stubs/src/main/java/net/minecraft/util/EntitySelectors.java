// Plain stand-in for Minecraft's EntitySelectors (host), written from the mod's calls.
package net.minecraft.util;

import com.google.common.base.Predicate;
import net.minecraft.entity.Entity;

public class EntitySelectors {
    /* IS_STANDALONE: alive, not ridden, not riding */
    public static final Predicate<Entity> field_152785_b = new Predicate<Entity>() {
        public boolean apply(Entity e) { return e != null && e.func_70089_S() && !e.func_184207_aI() && e.func_184187_bx() == null; }
    };
    /* NOT_SPECTATING: the stand-in has no spectator mode, so every entity passes */
    public static final Predicate<Entity> field_180132_d = new Predicate<Entity>() {
        public boolean apply(Entity e) { return e != null; }
    };
}
