/*
 * Runs a ridden EntityMagicalHorse forward on its own while func_110248_bS is false, then either
 * tames it to the rider or throws the rider off. cooldownCounter links the start check and the
 * update. Each ridden update sets it to 1. Once func_184179_bs returns null, the update keeps the
 * horse running and counts the value up. When it passes 50 it resets to 0, and func_75250_a no
 * longer starts the task without func_184207_aI. Big-winged horses also wander by turning
 * randomly. A player rider of such a horse is sent an AscendPegasusMessage.
 */
package com.welnefen.ultimate_unicorn.mobs.ai;

import com.welnefen.ultimate_unicorn.AscendPegasusMessage;
import com.welnefen.ultimate_unicorn.CombinedClientProxy;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;

public class EntityAIFlyAroundLikeCrazy extends EntityAIBase
{
    private EntityMagicalHorse horseHost;
    private double speed;
    private double targetX;
    private double targetY;
    private double targetZ;
    private static final String __OBFID = "CL_00001612";
    
    private int jumpCounter = 14;
    /**
     * Zero means no rider-less run is pending. A ridden update sets it to 1, and the rider-less
     * branch counts it up until it passes 50.
     */
    private int cooldownCounter = 0;

    public EntityAIFlyAroundLikeCrazy(EntityMagicalHorse entity, double speedIn)
    {
    	horseHost = entity;
        this.speed = speedIn;
        this.func_75248_a(1);
    }

    /**
     * Returns whether the EntityAIBase should begin execution.
     */
    public boolean func_75250_a()
    {
    	// The condition reduces to: func_110248_bS is false and either func_184207_aI is true or
    	// cooldownCounter is above zero.
    	if(
    			(!horseHost.func_110248_bS() && horseHost.func_184207_aI())
    			||(!horseHost.func_110248_bS() && cooldownCounter > 0 && !horseHost.func_184207_aI())
    	)
    	{
    		return true;
    	}else return false;
    }

    public void func_75249_e() {}
    
    public boolean func_75253_b()
    {
        // Unlike func_75250_a, this needs func_184179_bs to be non-null, so a start that relied on
        // the cooldown is not continued.
        return !horseHost.func_110248_bS() && horseHost.func_184179_bs() != null;
    }
    
    /**
     * The yaw step added to field_70177_z each update: 0 while going straight, otherwise +0.1 or
     * -0.1 until a random roll sets it back to 0.
     */
    float turningAmount = 0;

    /**
     * Updates the task
     */
    public void func_75246_d()
    {
        BlockPos pos = horseHost.func_180425_c();
        BlockPos topPos = horseHost.field_70170_p.func_175672_r(pos);
        
        // Without a rider the horse keeps running wild until the cooldown wraps around
    	if(cooldownCounter > 0 && null == horseHost.func_184179_bs())
    	{
    		
    			// From straight, a roll of 0 out of 10 turns by +0.1 and a roll of 1 turns by
    			// -0.1. While turning, 1 roll in 4 ends the turn.
    			if(horseHost.hasBigWings())
    			{
    				horseHost.func_191986_a(0, 0, (float)speed);
    				if(this.turningAmount == 0)
    				{
		    				int i = horseHost.field_70170_p.field_73012_v.nextInt(10);
		    				if(i == 0)
		    				{
		    					this.turningAmount = .1f;
		    				}else if(i == 1)
		    				{
		    					this.turningAmount = -.1f;
		    				}
    				}else
    				{
	    					int i = horseHost.field_70170_p.field_73012_v.nextInt(4);
	    					horseHost.field_70177_z += this.turningAmount;
	    					if(i == 0)
			    			{
			    				this.turningAmount = 0;
			    			}
    				}
    			}else
    			{
    				// Wingless horses run at 2.4 times speed. On 1 update in 3 they add 2 to the
    				// counter, so it advances by 1 or 3.
    				horseHost.func_191986_a(0, 0, (float)speed * 2.4f);
    				if(horseHost.field_70170_p.field_73012_v.nextInt(3) == 0)
    				{
    					cooldownCounter += 2;
    				}
    			}
    			cooldownCounter += 1;
    			// Starting from 1, a big-winged horse needs 50 rider-less updates to pass 50,
    			// since it adds exactly 1 per update. A wingless one needs about 30, at an average
    			// of 5/3 per update.
    			if(cooldownCounter > 50) cooldownCounter = 0;
    			return;
    	}
    	
			if(horseHost.hasBigWings())
				{
					// The message is sent and ascendCounter set back to 1 when y is below 170, or
					// is less than 22 above the func_175672_r position. This happens only while
					// ascendCounter is 0 or above 4.
					if(((pos.func_177956_o() < 170)||(pos.func_177956_o() - topPos.func_177956_o() < 22)) && (horseHost.ascendCounter == 0 || horseHost.ascendCounter > 4))
					{
						if (horseHost.func_184179_bs() instanceof EntityPlayerMP)
			            {
			                CombinedClientProxy.network.sendTo(new AscendPegasusMessage(),(EntityPlayerMP)horseHost.func_184179_bs());
			            }
						horseHost.ascendCounter = 1;
					}
					horseHost.func_191986_a(0, 0, (float)speed);
					if(this.turningAmount == 0)
	    				{
			    				int i = horseHost.field_70170_p.field_73012_v.nextInt(10);
			    				if(i == 0)
			    				{
			    					this.turningAmount = .1f;
			    				}else if(i == 1)
			    				{
			    					this.turningAmount = -.1f;
			    				}
	    				}else
	    				{
		    					// Ridden turns last longer: 1 roll in 11 ends them, against 1 in 4
		    					// in the rider-less branch.
		    					int i = horseHost.field_70170_p.field_73012_v.nextInt(11);
		    					horseHost.field_70177_z += this.turningAmount;
		    					if(i == 0)
				    			{
				    				this.turningAmount = 0;
				    			}
	    				}
				}
				else
				{
					jumpCounter += 1;
					if(jumpCounter > 20) jumpCounter = 0;
					horseHost.func_191986_a(0, 0, (float)speed*1.4f);
				}

		// Every ridden update reaches this line unless the tame attempt succeeds, so the
		// rider-less count always starts from 1.
		cooldownCounter = 1;
		
        // Occasionally try to tame, otherwise throw the rider off
        if (this.horseHost.func_70681_au().nextInt(50) == 0)
        {
            // A rider that is not an EntityPlayer gets no taming roll but is still thrown below.
            if (this.horseHost.func_184179_bs() instanceof EntityPlayer)
            {
                int temper = this.horseHost.func_110252_cg();
                int maxTemper = this.horseHost.func_190676_dC();

                // The maxTemper > 0 check keeps nextInt from getting a bound of zero or less, which
                // throws. The taming chance is temper/maxTemper per attempt.
                if (maxTemper > 0 && this.horseHost.func_70681_au().nextInt(maxTemper) < temper)
                {
                    this.horseHost.func_110263_g((EntityPlayer)this.horseHost.func_184179_bs());
                    this.horseHost.field_70170_p.func_72960_a(this.horseHost, (byte)7);
                    return;
                }

                // A failed roll calls func_110198_t(5) and then falls through to the throw.
                this.horseHost.func_110198_t(5);
            }

            // The rider is kept in a local because func_184210_p is called on it next, and the
            // push afterwards still needs it.
            Entity rider = this.horseHost.func_184179_bs();
            this.horseHost.func_184179_bs().func_184210_p();
            // The base is 0.06 times the attribute value, then scaled by 1.5 for a destrier body
            // and by 0.6 for big wings. For example, a value of 10 gives 0.6, or 0.9 with a
            // destrier body.
            float speedFloat = 0.06f * (float)this.horseHost.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
            
            
            if(this.horseHost.hasDestrierBody())
            {
            	speedFloat *= 1.5D;
            }
            if(this.horseHost.hasBigWings())
            {
            	speedFloat *= .6D;
            }
            
            // The rider is pushed along the angle field_70177_z + 180 degrees, with horizontal
            // size (1 + speedFloat) * 0.3 and 0.2 upward. With speedFloat 0.6 the horizontal size
            // is 0.48.
            rider.func_70024_g(-MathHelper.func_76126_a((this.horseHost.field_70177_z + 180) * (float)Math.PI / 180.0F) * (1.0F + speedFloat) * 0.3F, 0.20000000298023224D, MathHelper.func_76134_b((this.horseHost.field_70177_z + 180) * (float)Math.PI / 180.0F) * (1.0F + speedFloat) * 0.3F);
            this.horseHost.func_190687_dF();
            this.horseHost.field_70170_p.func_72960_a(this.horseHost, (byte)6);
        }
    }
}
