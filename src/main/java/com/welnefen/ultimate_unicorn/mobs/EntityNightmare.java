/*
 * Defines a hostile magical-horse variant, unlike the friendly deer and the skittish variants. Its
 * genome puts 5 in the WINGS field, sets every HOOF_EFFECT bit, and places hide 2 in both HIDE
 * slots. func_110147_ax gives field_111267_a 76 under useOldHorseHealthMax, or otherwise
 * getRandomBaseHealth() plus 5, with field_111263_d at 0.29 and field_111264_e at 2.9.
 */
package com.welnefen.ultimate_unicorn.mobs;

import com.welnefen.ultimate_unicorn.CommonProxy;
import com.welnefen.ultimate_unicorn.mobs.magicalhorse.Temperament;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class EntityNightmare extends EntityMagicalHorse{
	public static final int archetypeDna1 = (5 << GeneEnum.WINGS.offset) | GeneEnum.HOOF_EFFECT.mask | (2 << GeneEnum.HIDE.offset) | (2 << GeneEnum.HIDE.offset2);
	public static final int archetypeDna2 = 0;
	
	public EntityNightmare(World worldIn) {
		super(worldIn, archetypeDna1, archetypeDna2);
		
		temperament = Temperament.HOSTILE;
	}
	
    @Override
    public int func_190676_dC() {
    	return 160;
    }
	
	/**
	 * The vagabond knight spawns this variant as its mount on one roll in twelve.
	 */
	@Override
	public double getBaseJumpStrength() {
		return 0.94;
	}
	
    @Override
    protected void func_110147_ax(){
      super.func_110147_ax();
      if (CommonProxy.config.useOldHorseHealthMax) {
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(76.0D);
      } else {
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(getRandomBaseHealth()+5.0F);
      }
      func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.29);
      func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(2.9D);
    }
	
	@Override
	public int getArchetypeDna1() {
		return archetypeDna1;
	}

	@Override
	public int getArchetypeDna2() {
		return archetypeDna2;
	}
}
