/*
 * Defines a friendly magical-horse variant whose genome is fixed by two archetype DNA words, and
 * whose attributes, jump and func_190676_dC value are set here. hasWings and hideWings run the
 * same check of the custom name against nine reserved names. Naming a deer one of them makes
 * hasWings true even without the wing genes.
 */
package com.welnefen.ultimate_unicorn.mobs;

import com.welnefen.ultimate_unicorn.CommonProxy;
import com.welnefen.ultimate_unicorn.mobs.magicalhorse.Temperament;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class EntityDeer extends EntityMagicalHorse {

  /**
   * Both HIDE slots, at offset and at offset2, hold the value 13.
   */
  public static final int archetypeDna1 = 0 | (13 << GeneEnum.HIDE.offset) | (13 << GeneEnum.HIDE.offset2);
  /**
   * Every ANTLERS bit is set, and ALT_BODY_TYPE holds 1 at both of its offsets.
   */
  public static final int archetypeDna2 = 0 | (GeneEnum.ANTLERS.mask) | (1 << GeneEnum.ALT_BODY_TYPE.offset) | (1 << GeneEnum.ALT_BODY_TYPE.offset2);

  private static final String[] specialNameValues = new String[] {"dasher", "dancer", "prancer", "vixen", "comet", "cupid", "donner", "blitzen", "rudolph"};
  /**
   * Names are stored in lower case, and both wing methods lowercase and trim the custom name
   * first, so " Rudolph " matches.
   */
  private static final Set<String> specialNames = new HashSet<String>(Arrays.asList(specialNameValues));
  
  public EntityDeer(World worldIn) {
    super(worldIn, archetypeDna1, archetypeDna2);
    temperament = Temperament.FRIENDLY;
  }

  @Override
  public int func_190676_dC() {
  	return 140;
  }
  
  @Override
  public double getBaseJumpStrength() {
    return 0.92;
  }

  /**
   * super runs first, so the parent's attribute setup happens before these bases replace it. With
   * useOldHorseHealthMax the field_111267_a base is a flat 74; otherwise it is
   * getRandomBaseHealth() plus 2.
   */
  @Override
  protected void func_110147_ax(){
    super.func_110147_ax();
    if(CommonProxy.config.useOldHorseHealthMax) {
      this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(74.0D);
    } else {
      this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(getRandomBaseHealth() + 2.0F);
    }
    this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.24);
    this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.2D);
  }
	@Override
	public int getArchetypeDna1() {
		return archetypeDna1;
	}

	@Override
	public int getArchetypeDna2() {
		return archetypeDna2;
	}
	
	@Override
	public boolean hasWings() {
		boolean hasWingGenes = super.hasWings();
		boolean hasSpecialName = false;
		if(this.func_145818_k_()) {
			String name = this.func_95999_t().toLowerCase().trim();
			hasSpecialName = specialNames.contains(name);
		}
		
	    return hasWingGenes|| hasSpecialName;
	  }
	
	/**
	 * True only for a special name without wing genes: a deer named "Comet" lacking the genes gets
	 * true, one having them gets false, and an unnamed deer gets false.
	 */
	@Override
	public boolean hideWings() {
		boolean hasWingGenes = super.hasWings();
		boolean hasSpecialName = false;
		if(this.func_145818_k_()) {
			String name = this.func_95999_t().toLowerCase().trim();
			hasSpecialName = specialNames.contains(name);
		}
		
	    return hasSpecialName && !hasWingGenes;
	  }
}
