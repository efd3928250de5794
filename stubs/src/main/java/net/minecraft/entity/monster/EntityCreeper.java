// Plain stand-in for Minecraft's EntityCreeper (host), written from the mod's calls.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

/** A creeper with the powered flag and the once-only skull drop count the mod reads. */
public class EntityCreeper extends EntityMob {
    /** Stand-in internal: charged by lightning. */
    public boolean powered;
    private int droppedSkulls;

    public EntityCreeper(World world) { super(world); }

    /* getPowered */ public boolean func_70830_n() { return powered; }

    /* ableToCauseSkullDrop */ public boolean func_175446_cd() { return droppedSkulls < 1; }

    /* incrementDroppedSkulls */ public void func_175493_co() { ++droppedSkulls; }
}
