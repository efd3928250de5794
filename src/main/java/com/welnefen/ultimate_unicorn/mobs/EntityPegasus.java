/*
 * Defines the winged, skittish kind of magical horse by passing a fixed archetype gene pair to the
 * parent constructor and supplying its own attribute bases.
 */
package com.welnefen.ultimate_unicorn.mobs;

import com.welnefen.ultimate_unicorn.CommonProxy;
import com.welnefen.ultimate_unicorn.mobs.magicalhorse.Temperament;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class EntityPegasus extends EntityMagicalHorse {
	/**
	 * Sets the WINGS bit and writes the value 3 at both HIDE offsets. archetypeDna2 carries no
	 * genes.
	 */
	public static final int archetypeDna1 = 0
			| GeneEnum.WINGS.mask
			| (3 << GeneEnum.HIDE.offset)
			| (3 << GeneEnum.HIDE.offset2);
	public static final int archetypeDna2 = 0;

	public EntityPegasus(World worldIn) {
		super(worldIn, archetypeDna1, archetypeDna2);
		this.temperament = Temperament.SKITTISH;
	}
	
	public int func_190676_dC()
	{
		return 135;
	}
	
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        // With useOldHorseHealthMax the base is a flat 54.0. Otherwise it is whatever
        // getRandomBaseHealth returns, with no bonus added, unlike EntityUnicorn.
        if (CommonProxy.config.useOldHorseHealthMax) this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(54.0D);
        else this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(this.getRandomBaseHealth());
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.21);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1.8);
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
