// Plain stand-in for Minecraft's EntityRabbit (host), written from the mod's calls.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIPanic;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** A small animal that swims, panics when hurt, wanders and watches players. */
public class EntityRabbit extends EntityAnimal {
    public EntityRabbit(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.4F, 0.5F);
    }

    /**
     * Minecraft's rabbit also mates, follows players holding carrots, flees players, wolves and
     * hostile mobs, and raids carrot crops; this stub adds none of those tasks.
     */
    protected void func_184651_r() {
        this.field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(1, new EntityAIPanic(this, 2.2D));
        this.field_70714_bg.func_75776_a(6, new EntityAIWander(this, 0.6D));
        this.field_70714_bg.func_75776_a(11, new EntityAIWatchClosest(this, EntityPlayer.class, 10.0F));
    }

    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(3.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
    }

    public EntityAgeable func_90011_a(EntityAgeable mate) {
        return new EntityRabbit(this.field_70170_p);
    }
}
