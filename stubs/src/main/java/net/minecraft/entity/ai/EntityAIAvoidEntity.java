// Plain stand-in for Minecraft's EntityAIAvoidEntity (host), written from the mod's calls.
package net.minecraft.entity.ai;

/** Only held as a field type by the mod; inert. */
public class EntityAIAvoidEntity extends EntityAIBase {
    /**
     * Minecraft's task flees from nearby entities of a given class.
     */
    public boolean func_75250_a() { return false; }
}
