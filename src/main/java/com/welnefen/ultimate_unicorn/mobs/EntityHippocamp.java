/*
 * Defines a skittish magical-horse variant. Its first DNA word sets every AURA bit and hide 9 in
 * both HIDE slots, and its second sets the WATER_BREATHING and BACK_FIN masks. The field_111267_a
 * base is 74 under useOldHorseHealthMax, or otherwise getRandomBaseHealth() plus 3.
 */
package com.welnefen.ultimate_unicorn.mobs;

import com.welnefen.ultimate_unicorn.CommonProxy;
import com.welnefen.ultimate_unicorn.mobs.magicalhorse.Temperament;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class EntityHippocamp extends EntityMagicalHorse
{  
	public static final int archetypeDna1 = 0 | GeneEnum.AURA.mask | (9 << GeneEnum.HIDE.offset) | (9 << GeneEnum.HIDE.offset2);
	public static final int archetypeDna2 = 0 | GeneEnum.WATER_BREATHING.mask | GeneEnum.BACK_FIN.mask;
	
	public EntityHippocamp(World worldIn) {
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
      if (CommonProxy.config.useOldHorseHealthMax) {
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(74.0D);
      } else {
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(getRandomBaseHealth() + 3.0F);
      }
      // 0.11 is well under the 0.24 to 0.29 given by the deer, destrier, kirin and nightmare.
      this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.11);
      this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.2D);
    }
	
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
