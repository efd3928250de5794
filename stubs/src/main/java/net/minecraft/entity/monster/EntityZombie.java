// Plain stand-in for Minecraft's EntityZombie (host), written from the mod's calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveThroughVillage;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** A zombie: base tasks, then the attack/target tasks from func_175456_n (which subclasses replace). */
public class EntityZombie extends EntityMob {
    public EntityZombie(World world) {
        super(world);
        func_70105_a(0.6F, 1.95F);
    }

    protected void func_184651_r() {
        field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(7, new EntityAIWander(this, 1.0D));
        field_70714_bg.func_75776_a(8, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
        func_175456_n();
    }

    /* applyEntityAI */ protected void func_175456_n() {
        // Minecraft adds its zombie attack task in the base task setup instead, so overriding this
        // method there keeps melee; here it drops it.
        field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.0D, false));
        field_70714_bg.func_75776_a(6, new EntityAIMoveThroughVillage(this, 1.0D, false));
        field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true, EntityPigZombie.class));
        field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<EntityPlayer>(this, EntityPlayer.class, true));
        field_70715_bh.func_75776_a(3, new EntityAINearestAttackableTarget<EntityVillager>(this, EntityVillager.class, false));
        field_70715_bh.func_75776_a(3, new EntityAINearestAttackableTarget<EntityIronGolem>(this, EntityIronGolem.class, true));
    }

    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(35.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.23D);
        // Minecraft also sets a base armour of 2 and registers a reinforcement-chance attribute
        // here; this stub does neither.
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
    }
}
