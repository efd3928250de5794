/*
 * Defines a skittish magical-horse variant whose hide value is 11 in both HIDE slots. Its second
 * DNA word sets the full ALT_BODY_TYPE, ANTLERS, LONG_TAIL and MAGIC_POWERS masks. It returns 170
 * from func_190676_dC, and func_110147_ax uses 99 under useOldHorseHealthMax, or otherwise
 * getRandomBaseHealth() plus 7.
 */
package com.welnefen.ultimate_unicorn.mobs;

import com.welnefen.ultimate_unicorn.CommonProxy;
import com.welnefen.ultimate_unicorn.mobs.magicalhorse.Temperament;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class EntityKirin extends EntityMagicalHorse
{
	public static final int archetypeDna1 = 0 | (11 << GeneEnum.HIDE.offset) | (11 << GeneEnum.HIDE.offset2);
	public static final int archetypeDna2 = 0 | (GeneEnum.ALT_BODY_TYPE.mask) | (GeneEnum.ANTLERS.mask) | (GeneEnum.LONG_TAIL.mask) | (GeneEnum.MAGIC_POWERS.mask);
	
	public EntityKirin(World worldIn) {
		super(worldIn, archetypeDna1, archetypeDna2);
		
		temperament = Temperament.SKITTISH;
	}
	
	@Override
	public int func_190676_dC() {
		return 170;
	}
	
    @Override
    protected void func_110147_ax(){
      super.func_110147_ax();
      if (CommonProxy.config.useOldHorseHealthMax) {
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(99.0D);
      } else {
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(getRandomBaseHealth()+7.0F);
      }
      // The values 0.28 and 4.4 match the destrier and the hippogriff.
      func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.28);
      func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4.4D);
    }
	
	@Override
	public double getBaseJumpStrength() {
		return 0.87D;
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
