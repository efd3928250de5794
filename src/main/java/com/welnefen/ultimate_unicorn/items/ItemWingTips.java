/*
 * Item holding a buffet multiplier and an all-you-can-eat flag, both set through chainable
 * setters. When the flag is on, doEffect spawns three random food items around an
 * EntityMagicalHorse. The food lands offset in a direction derived from field_70177_z, scaled by
 * the horse's wing and body type.
 */
package com.welnefen.ultimate_unicorn.items;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemWingTips extends Item {
	
	protected float buffetMultiplier = 1.0f;
	protected boolean isAllYouCanEat = false;

	/**
	 * Returns this so it can be chained with setAllYouCanEat.
	 */
	public ItemWingTips setBuffetMultiplier(float buffetMultiplier){
		this.buffetMultiplier = buffetMultiplier;
		return this;
	}

	public float getBuffetMultiplier(){
		return buffetMultiplier;
	}
	
	public ItemWingTips setAllYouCanEat(boolean isAllYouCanEat){
		this.isAllYouCanEat = isAllYouCanEat;
		return this;
	}

	@SideOnly(Side.CLIENT)
	public boolean func_77636_d(ItemStack stack)
	{
		// The comparison is strict: a multiplier of exactly 3 with the flag off gives false.
		return (isAllYouCanEat || buffetMultiplier > 3);
	}
	
	public void doEffect(EntityMagicalHorse horse){
		// Without the flag, nothing is spawned.
		if (!isAllYouCanEat){
			return;
		}
		BlockPos bPos = horse.func_180425_c();
		// numeric item ids of the foods that can be dropped
		int[] foodIds = {320, 350, 364, 366, 260, 322, 391, 396};
		// Scaling by pi/180 treats field_70177_z as degrees.
		float sinYaw = MathHelper.func_76126_a(horse.field_70177_z * 3.1415927F / 180.0F);
        float cosYaw = MathHelper.func_76134_b(horse.field_70177_z * 3.1415927F / 180.0F);
        float ext = 0.12f;
        if (horse.hasBigWings()){
        	ext = 0.2f;
        }
        // This applies after the wing choice: big wings give 0.2 × 1.6 = 0.32, otherwise 0.12 ×
        // 1.6 = 0.192.
        if (horse.hasDestrierBody()){
        	ext *= 1.6f;
        }
        // x and z serve as both spawn offset and drop velocity, so a larger ext throws food
        // farther.
        double x = -ext * sinYaw;
        double z = ext * cosYaw;
		for (int i = 0; i < 3; i++){
			int foodIndex = horse.field_70170_p.field_73012_v.nextInt(foodIds.length);
			float randX = horse.field_70170_p.field_73012_v.nextFloat() - 0.5f;
			float randZ = horse.field_70170_p.field_73012_v.nextFloat() - 0.5f;
			ItemStack stack = new ItemStack(Item.func_150899_d(foodIds[foodIndex]));
			// randX * 0.5 lies in [-0.25, 0.25), so ×20 scatters each drop up to 5 blocks around x
			// * 20, two blocks above bPos.
			EntityItem newItem = new EntityItem(horse.field_70170_p, bPos.func_177958_n() + (x + randX * 0.5f)*20, bPos.func_177956_o() + 2, bPos.func_177952_p() + (z + randZ * 0.5f)*20, stack);
			newItem.field_70159_w = x;
			newItem.field_70179_y = z;
			newItem.field_70181_x = 0.2;
	        horse.field_70170_p.func_72838_d(newItem);
		}
	}
}
