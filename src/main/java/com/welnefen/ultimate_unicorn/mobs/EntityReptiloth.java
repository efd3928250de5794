/*
 * Defines a large, slow member of the ophidian faction that hovers near the ground and now and
 * then releases EntityOphidian riders, each holding an item, around itself. On each living update,
 * and only while func_70613_aW holds, it first sets its vertical motion from the air below it and
 * a bobbing counter. It then advances a spawn timer that gates new riders, up to a cap of 20.
 */
package com.welnefen.ultimate_unicorn.mobs;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityReptiloth extends EntityMob implements OphidianFaction {

	public EntityReptiloth(World worldIn) {
		super(worldIn);
		field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		field_70714_bg.func_75776_a(6, new EntityAIWander(this, 0.1D));
		field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
		field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
		func_70105_a(3.1F, 1.1F);
	}
	/**
	 * Ticks since the last rider spawned, reset to 0 after each spawn.
	 */
	protected int spawnTimer = 0;
	protected final int maxRiders = 20;
	protected int ridersSpawned = 0;
	/**
	 * Bobbing phase, where 0 means not bobbing. Any tick with a non-air block within three below
	 * restarts it at 1.
	 */
	protected int floatCounter = 0;
	
	@Override
	public void func_70636_d()
	{
		super.func_70636_d();
		if (this.func_70613_aW())
		{
			// Sink slowly, fall fast over deep air, and bob upwards once close to the ground
			field_70181_x = -.01;
			BlockPos pos  = this.func_180425_c();
			BlockPos groundPosCheck = pos;
			// It counts as far from the ground only when all three blocks below are air. If the
			// block seven below is air as well it falls at -0.6, otherwise it keeps the -0.01
			// sink.
			if (this.field_70170_p.func_175623_d(groundPosCheck.func_177979_c(3)) && field_70170_p.func_175623_d(groundPosCheck.func_177979_c(2)) && field_70170_p.func_175623_d(groundPosCheck.func_177979_c(1)))
			{
				if (field_70170_p.func_175623_d(groundPosCheck.func_177979_c(7))) field_70181_x = -.6;
			} else
			{
				this.floatCounter = 1;
			}
			// Near the ground the counter is reset to 1 each tick and reads 2 here, giving 0.016
			// upward. Once clear of the ground it keeps counting: readings 2 to 11 give 0.016, 12
			// to 38 give 0.01, and 39 onward give 0. Past 55 it returns to 0, so the default sink
			// resumes.
			if (this.floatCounter > 0)
			{
				this.floatCounter++;
				if (floatCounter < 12) field_70181_x = 0.016D;
				else if (floatCounter > 38) field_70181_x = 0;
				else field_70181_x = .01;
				if (this.floatCounter > 55) this.floatCounter = 0;
			}

			this.spawnTimer++;
			// A spawn needs more than 80 ticks since the last one, then wins a 1 in 180 roll on
			// that tick.
			if (this.ridersSpawned < this.maxRiders && spawnTimer > 80 && this.field_70146_Z.nextInt(180) == 0)
			{
				EntityOphidian ophidian = new EntityOphidian(this.field_70170_p);
				ophidian.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151048_u));
				// nextInt(10) - 5 gives x and z offsets from -5 to 4, placed one block above the
				// mount's y.
				ophidian.func_70012_b(pos.func_177958_n() + this.field_70146_Z.nextInt(10) - 5, pos.func_177956_o() + 1, pos.func_177952_p() + this.field_70146_Z.nextInt(10) - 5, 0.0F, 0.0F);
				this.field_70170_p.func_72838_d(ophidian);
				this.ridersSpawned++;
				this.spawnTimer = 0;
			}
		}

	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
	}
	
	  public boolean func_70104_M() {
		    return false;
	  }
	  
  	protected float func_175134_bD()
  	{
    	return 0.0F;
    }
  	
    @Override
    protected void func_110147_ax()
    {
        super.func_110147_ax();

        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(123.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.05D);
    }
}
