/*
 * Defines the horned, friendly kind of magical horse, passing its fixed archetype genes to the
 * parent and supplying its own func_190676_dC value, jump strength and attribute bases.
 */
package com.welnefen.ultimate_unicorn.mobs;

import com.welnefen.ultimate_unicorn.CommonProxy;
import com.welnefen.ultimate_unicorn.mobs.magicalhorse.Temperament;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class EntityUnicorn extends EntityMagicalHorse {
	/**
	 * Sets the HORN and AURA bits and writes 1 at both HIDE offsets. archetypeDna2 carries no
	 * genes.
	 */
	public static final int archetypeDna1 = 0
			| GeneEnum.HORN.mask
			| GeneEnum.AURA.mask
			| (1 << GeneEnum.HIDE.offset)
			| (1 << GeneEnum.HIDE.offset2);
	public static final int archetypeDna2 = 0;

	public EntityUnicorn(World worldIn) {
		super(worldIn, archetypeDna1, archetypeDna2);
		this.temperament = Temperament.FRIENDLY;
	}
	
	public int func_190676_dC()
	{
		return 120;
	}
	
	@Override
	public double getBaseJumpStrength()
	{
		return 0.71;
	}
	
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        // With useOldHorseHealthMax the base is a flat 74.0. Otherwise it is one point above
        // whatever getRandomBaseHealth returns, for example 20.0 becomes 21.0.
        if (CommonProxy.config.useOldHorseHealthMax) this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(74.0D);
        else this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(this.getRandomBaseHealth() + 1.0F);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.24);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.2);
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
