/*
 * Turns key input into messages sent to the server. onKeyInput reacts to key input events, and
 * onClientTick polls the same keys on a shared tick counter, so a key that stays held keeps
 * sending its message at a steady rate. Ascend and descend also set counters on the ridden magical
 * horse on the client before the message goes out. Charge and breathe send a target position found
 * by a 50-block ray trace from the player's eyes.
 */
package com.welnefen.ultimate_unicorn.input;

import com.welnefen.ultimate_unicorn.AscendPegasusMessage;
import com.welnefen.ultimate_unicorn.BreatheKirinMessage;
import com.welnefen.ultimate_unicorn.ChargeUnicornMessage;
import com.welnefen.ultimate_unicorn.CombinedClientProxy;
import com.welnefen.ultimate_unicorn.DescendPegasusMessage;
import com.welnefen.ultimate_unicorn.items.ItemWandOfCallLightning;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.util.WorldUtil;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class KeyInputHandler {
	@SubscribeEvent
	public void onKeyInput( InputEvent.KeyInputEvent event ) {
		if (KeyBindings.chargeUnicorn.func_151468_f()) {
			BlockPos targetPos = getTargetPos();
			CombinedClientProxy.network.sendToServer( new ChargeUnicornMessage( targetPos ));
		}
		if (KeyBindings.descendPegasus.func_151468_f()) {
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			// The horse counters change only while the player rides an EntityMagicalHorse, but the
			// message is sent either way.
			if( null != player.func_184187_bx() && player.func_184187_bx() instanceof EntityMagicalHorse ) {
				EntityMagicalHorse horse = (EntityMagicalHorse)player.func_184187_bx();
				// Setting one counter to 1 zeroes the other, so the ridden horse never holds
				// ascend and descend at once on this side.
				horse.ascendCounter = 0;
				horse.descendCounter = 1;
			}
			CombinedClientProxy.network.sendToServer( new DescendPegasusMessage( ));
		}
		if (KeyBindings.ascendPegasus.func_151468_f()) {
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			if( null != player.func_184187_bx() && player.func_184187_bx() instanceof EntityMagicalHorse ) {
				EntityMagicalHorse horse = (EntityMagicalHorse)player.func_184187_bx();
				horse.ascendCounter = 1;
				horse.descendCounter = 0;
			}
			CombinedClientProxy.network.sendToServer( new AscendPegasusMessage( ));
		}
	}
	
	public void checkDescendPegasusKeyDown( ) {
		if (KeyBindings.descendPegasus.func_151470_d()) {
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			if( null != player.func_184187_bx() && player.func_184187_bx() instanceof EntityMagicalHorse ) {
				EntityMagicalHorse horse = (EntityMagicalHorse)player.func_184187_bx();
				horse.ascendCounter = 0;
				horse.descendCounter = 1;
			}
			CombinedClientProxy.network.sendToServer( new DescendPegasusMessage( ));
		}
	}
	public void checkAscendPegasusKeyDown( ) {
		// Ascend also fires on a second key, field_74314_A from the game settings, alongside the
		// mod's own binding.
		if (Minecraft.func_71410_x().field_71474_y.field_74314_A.func_151470_d() || KeyBindings.ascendPegasus.func_151470_d()) {
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			if( null != player.func_184187_bx() && player.func_184187_bx() instanceof EntityMagicalHorse ) {
				EntityMagicalHorse horse = (EntityMagicalHorse)player.func_184187_bx();
				horse.ascendCounter = 1;
				horse.descendCounter = 0;
			}
			CombinedClientProxy.network.sendToServer( new AscendPegasusMessage( ));
		}
	}
	public void checkHornStabKeyDown( ) {
		if (KeyBindings.chargeUnicorn.func_151470_d()) {
			BlockPos targetPos = getTargetPos();
			CombinedClientProxy.network.sendToServer( new ChargeUnicornMessage( targetPos ));
		}
	}
	public void checkBreatheKeyDown( ) {
		if (KeyBindings.breatheKirin.func_151470_d()) {
			BlockPos targetPos = getTargetPos();
			CombinedClientProxy.network.sendToServer( new BreatheKirinMessage( targetPos ));
		}
	}
	
	/**
	 * Returns null when the trace hits nothing within reach or hits neither a block nor an entity,
	 * and callers send their message with that null position.
	 */
	public BlockPos getTargetPos() {
		EntityLivingBase playerIn = Minecraft.func_71410_x().field_71439_g;
		World worldIn = playerIn.field_70170_p;
		
		BlockPos targetPos = null;
		RayTraceResult target = getMouseOver( 1.0F, worldIn, playerIn );
		
		if( null != target ) {
			
			switch(target.field_72313_a) {
				case BLOCK:
					// On a block hit, the hit block's position is handed to WorldUtil, and its
					// result becomes the target.
					targetPos =  WorldUtil.getTopSolidOrLiquidBlock( target.func_178782_a(), worldIn );
					break;
				case ENTITY:
					targetPos = ItemWandOfCallLightning.getLightningStrikePosOnEntity( worldIn, target.field_72308_g );
					break;
				default:
					break;
			}
		}
		
		return targetPos;
	}
	
	/**
	 * Shared by both polling groups. For example, at a count of 20 all four checks run, since 20
	 * is divisible by both 4 and 10, while at 8 only ascend and descend run.
	 */
	int tickCounter = 0;
	
	@SubscribeEvent
	public void onClientTick( TickEvent.ClientTickEvent event ) {
		if( tickCounter % 4 == 0) {
			checkDescendPegasusKeyDown();
			checkAscendPegasusKeyDown();
		}
		if(tickCounter % 10 == 0 ) {
			checkHornStabKeyDown();
			checkBreatheKeyDown();
		}
		// The counter is incremented after the checks, so a count of 0 runs both groups on the
		// very first tick event.
		tickCounter++;
	}
	
	// Ray trace of up to 50 blocks from the entity's eyes, returning the nearest hit block or entity
	public static RayTraceResult getMouseOver(float partialTicks, World worldIn, EntityLivingBase entityIn )
	{
	    RayTraceResult objectMouseOver = null;
	    Entity pointedEntity = null;

	    // If the entity or the world is null, the method returns null without tracing.
	    if (entityIn != null && worldIn != null)
	    {
    		double reach = 50.0D;

    		// The block trace reaches 50 blocks. blockDistance becomes the distance to the hit block,
    		// so an entity only wins if it is nearer than that.
    		objectMouseOver = entityIn.func_174822_a(reach, partialTicks);
	        double blockDistance = reach;
	        Vec3d eyePos = entityIn.func_174824_e(partialTicks);

	        if (objectMouseOver != null)
	        {
	            // The distance is measured from the eyes to the exact hit point. For example, eyes
	            // at (0,64,0) and a hit at (3,64,4) give 5.
	            blockDistance = objectMouseOver.field_72307_f.func_72438_d(eyePos);
	        }
	        
	        Vec3d look = entityIn.func_70676_i(partialTicks);
	        // The ray end lies 50 blocks along the look vector from the eyes.
	        Vec3d rayEnd = eyePos.func_72441_c(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach);
	        pointedEntity = null;
	        Vec3d hitVec = null;
	        float growth = 1.0F;
	        // The candidates are entities in the viewer's own box stretched 50 blocks along the
	        // look vector and grown by 1 on every side; the viewer itself is left out.
	        List<Entity> list = worldIn.func_72839_b(entityIn, entityIn.func_174813_aQ().func_72321_a(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach).func_72314_b(growth, growth, growth));
	        double entityDistance = blockDistance;
	
	        for (int i = 0; i < list.size(); ++i)
	        {
	            Entity entity = list.get(i);
	
	            // Entities that fail this check are skipped entirely, even if the ray crosses
	            // them.
	            if (entity.func_70067_L())
	            {
	                float borderSize = entity.func_70111_Y();
	                // Each candidate's box is grown by that entity's own border size before the
	                // ray is tested against it.
	                AxisAlignedBB axisalignedbb = entity.func_174813_aQ().func_72314_b(borderSize, borderSize, borderSize);
	                RayTraceResult raytraceresult = axisalignedbb.func_72327_a(eyePos, rayEnd);
	
	                if (axisalignedbb.func_72318_a(eyePos))
	                {
	                    // This test holds for any non-negative distance, and entityDistance is
	                    // never negative, so an entity enclosing the eyes always takes the pick
	                    // and sets the distance to 0.
	                    if (0.0D < entityDistance || entityDistance == 0.0D)
	                    {
	                        pointedEntity = entity;
	                        hitVec = raytraceresult == null ? eyePos : raytraceresult.field_72307_f;
	                        entityDistance = 0.0D;
	                    }
	                }
	                else if (raytraceresult != null)
	                {
	                    double hitDistance = eyePos.func_72438_d(raytraceresult.field_72307_f);
	
	                    // Once entityDistance is 0, any later entity the ray hits also passes this
	                    // test and replaces the pick.
	                    if (hitDistance < entityDistance || entityDistance == 0.0D)
	                    {
	                        // A ridden entity that disallows rider interaction never shortens
	                        // entityDistance. It only replaces the pick when entityDistance is already 0.
	                        if (entity == entityIn.func_184187_bx() && !entityIn.canRiderInteract())
	                        {
	                            if (entityDistance == 0.0D)
	                            {
	                                pointedEntity = entity;
	                                hitVec = raytraceresult.field_72307_f;
	                            }
	                        }
	                        else
	                        {
	                            pointedEntity = entity;
	                            hitVec = raytraceresult.field_72307_f;
	                            entityDistance = hitDistance;
	                        }
	                    }
	                }
	            }
	        }
	
	        // The entity pick wins only if it is nearer than the block hit or no block was hit.
	        // For example, a block at 12 and an entity at 5 give an entity result, while an entity
	        // that encloses the eyes, at 0, beats any block at a positive distance.
	        if (pointedEntity != null && (entityDistance < blockDistance || objectMouseOver == null))
	        {
	            objectMouseOver = new RayTraceResult(pointedEntity, hitVec);
	        }
	    }
	    
	    return objectMouseOver;
    }
}
