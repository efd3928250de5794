/*
 * Defines a zombie variant whose task lists add digging and spare players riding
 * EntityTyphonTheDestroyer. It also ignores one damage source while its feet or head are in a
 * block of a listed material. Both material sets are public and static, so every instance and any
 * other code share them. breathableMaterials drives the damage check below.
 */
package com.welnefen.ultimate_unicorn.mobs;

import com.google.common.base.Predicate;
import com.welnefen.ultimate_unicorn.mobs.ai.EntityAIDigging;
import com.welnefen.ultimate_unicorn.mobs.unique.EntityTyphonTheDestroyer;

import java.util.Arrays;
import java.util.HashSet;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAIMoveThroughVillage;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityZombieMinion extends EntityZombie {

	public EntityZombieMinion(World worldIn) {
		super(worldIn);	}

    protected void func_175456_n()
    {
		// Priority 0 gives digging the first claim among the tasks added here.
		this.field_70714_bg.func_75776_a(0, new EntityAIDigging(this));
        this.field_70714_bg.func_75776_a(4, new EntityAIAttackMelee(this, 1.0D, true));
        this.field_70714_bg.func_75776_a(6, new EntityAIMoveThroughVillage(this, 1.0D, false));
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true, new Class[] {EntityPigZombie.class}));
        // Players riding Typhon are not targeted
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 50, true, false, new Predicate()
        {
            // The cast relies on this task passing only players, as set by EntityPlayer.class. A
            // player riding nothing, or riding anything other than EntityTyphonTheDestroyer, stays
            // a target.
            @Override
            public boolean apply(Object input)
            {
            	EntityPlayer player = (EntityPlayer)input;
            	if (player.func_184187_bx() != null && player.func_184187_bx() instanceof EntityTyphonTheDestroyer)
            	{
                    return false;            		
            	}
                return true;
            }

            // Mirrors apply so both predicate interfaces give the same answer.
            public boolean test(Object input)
            {
                return apply(input);
            }
        }));
        // Villagers and iron golems share priority 2 with players.
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityVillager.class, false));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityIronGolem.class, true));
    }

    /**
     * Mutable and static, so any change here applies to every minion at once.
     */
    public static HashSet<Material> diggableMaterials = new HashSet<Material>(Arrays.asList(new Material[] 
    		{Material.field_151578_c, Material.field_151577_b, Material.field_151570_A, Material.field_151595_p, Material.field_151571_B, Material.field_151588_w, Material.field_151597_y, Material.field_151580_n, 
    		Material.field_151572_C, Material.field_151568_F, Material.field_151596_z, Material.field_151582_l, Material.field_151569_G} ));
    /**
     * Holds every material in diggableMaterials plus Material.field_151579_a, its only extra
     * entry.
     */
    public static HashSet<Material> breathableMaterials = new HashSet<Material>(Arrays.asList(new Material[] 
    		{Material.field_151579_a, Material.field_151578_c, Material.field_151577_b, Material.field_151570_A, Material.field_151595_p, Material.field_151571_B, Material.field_151588_w, Material.field_151597_y, Material.field_151580_n, 
    		Material.field_151572_C, Material.field_151568_F, Material.field_151596_z, Material.field_151582_l, Material.field_151569_G} ));

    /**
     * Only DamageSource.field_76368_d is affected, and only when the block at the entity's
     * position or the one above it has a material in breathableMaterials. For example, feet in a
     * field_151578_c block with the head in an unlisted material still grants immunity, since one
     * match is enough.
     */
    @Override
    public boolean func_180431_b(DamageSource source)
    {
        IBlockState blockState = this.field_70170_p.func_180495_p(this.func_180425_c());
        boolean feetBreathable = breathableMaterials.contains(blockState.func_185904_a());
		blockState = this.field_70170_p.func_180495_p(this.func_180425_c().func_177984_a());
		boolean headBreathable = breathableMaterials.contains(blockState.func_185904_a());
		// The parent check comes first, so any source it already blocks stays blocked whatever the
		// surrounding blocks are.
		return super.func_180431_b(source) || (source == DamageSource.field_76368_d && (feetBreathable || headBreathable));
    }
		
}
