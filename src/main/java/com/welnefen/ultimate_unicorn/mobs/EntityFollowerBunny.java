/*
 * Extends the rabbit with an extra EntityAIVelvetTempt task at number 2, speed 2.0, added after
 * the parent constructor has registered its own tasks. It also raises the field_111265_b base to
 * 50 once super has set its defaults.
 */
package com.welnefen.ultimate_unicorn.mobs;

import com.welnefen.ultimate_unicorn.mobs.ai.EntityAIVelvetTempt;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.passive.EntityRabbit;
import net.minecraft.world.World;

public class EntityFollowerBunny extends EntityRabbit {
    public EntityFollowerBunny(World worldIn)
    {
        super(worldIn);
        this.field_70714_bg.func_75776_a(2, new EntityAIVelvetTempt(this, 2.0D));
        
    }
    
    @Override
	protected void func_110147_ax()
	  {
	    super.func_110147_ax();
	    func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(50.0D);
	  }
}
