/*
 * Defines a skittish magical-horse variant whose genome sets every BODY_SIZE bit and hide value 4
 * in both HIDE slots, with an empty second DNA word. func_110147_ax sets the field_111267_a base
 * to 99 under useOldHorseHealthMax, or otherwise to getRandomBaseHealth() plus 9. It then fixes
 * field_111263_d at 0.28 and field_111264_e at 4.4.
 */
package com.welnefen.ultimate_unicorn.mobs;

import com.welnefen.ultimate_unicorn.CommonProxy;
import com.welnefen.ultimate_unicorn.mobs.magicalhorse.Temperament;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class EntityDestrier extends EntityMagicalHorse{

	public static final int archetypeDna1 = 0 | GeneEnum.BODY_SIZE.mask | (4 << GeneEnum.HIDE.offset) | (4 << GeneEnum.HIDE.offset2);
	/**
	 * Zero leaves every gene in the second word unset.
	 */
	public static final int archetypeDna2 = 0;
	
	public EntityDestrier(World worldIn) {
		super(worldIn, archetypeDna1, archetypeDna2);
		temperament = Temperament.SKITTISH;
	}
	
    @Override
    public int func_190676_dC() {
    	return 150;
    }
    
    @Override
    protected void func_110147_ax(){
      super.func_110147_ax();
      if(CommonProxy.config.useOldHorseHealthMax) {
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(99.0D);
      } else {
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(getRandomBaseHealth() + 9.0F);
      }
      this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.28);
      this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4.4D);
    }
	
	/**
	 * The same 0.87 jump base is used by the hippocamp, hippogriff and kirin.
	 */
	@Override
	public double getBaseJumpStrength() {
		return 0.87;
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
