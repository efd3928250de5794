/*
 * Defines a skittish magical-horse variant whose archetype matches the destrier's values, except
 * that the second hide value is placed at HIDE.offset plus 4 rather than at HIDE.offset2. Unlike
 * the variants that read useOldHorseHealthMax, its func_110147_ax sets field_111267_a to 99
 * regardless of config, with speed-style values 0.28 and 4.4.
 */
package com.welnefen.ultimate_unicorn.mobs;

import com.welnefen.ultimate_unicorn.mobs.magicalhorse.Temperament;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class EntityHippogriff extends EntityMagicalHorse{

	public static final int archetypeDna1 = 0 | GeneEnum.BODY_SIZE.mask | (4 << GeneEnum.HIDE.offset) | (4 << (GeneEnum.HIDE.offset+4));
	public static final int archetypeDna2 = 0;
	
	public EntityHippogriff(World worldIn) {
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
      func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(99.0);
      func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.28);
      func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4.4D);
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
