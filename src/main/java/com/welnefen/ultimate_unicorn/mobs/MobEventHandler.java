/*
 * Forge event listeners that tie the spirit tree sapling to vanilla mobs: witches sometimes drop
 * one, and villagers either may lose an existing sapling trade or may gain one. The villager rolls
 * use the world's random, while the witch drop and the new trade use the handler's own Random r.
 * The private villager career field is found by reflection and opened once when the class loads.
 */
package com.welnefen.ultimate_unicorn.mobs;

import com.welnefen.ultimate_unicorn.CommonProxy;

import java.lang.reflect.Field;
import java.util.Random;

import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.item.Item;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.VillagerRegistry;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

public class MobEventHandler {
	public static double rand;
	public Random r = new Random();
	private static final double villagerGainProbability = 0.3D;
	private static final double villagerLoseProbability = 0.4D;
	private static Field careerId = ReflectionHelper.findField(EntityVillager.class, new String[] { "careerId", "field_175563_bv" });

	static {
		careerId.setAccessible(true);
	}
	
	@SubscribeEvent
	  public void onEntityDrop(LivingDropsEvent event) {
	    // A 1 in 4 roll: nextInt(4) is 0 for a quarter of draws.
	    if ((event.getEntityLiving() instanceof EntityWitch) && (this.r.nextInt(4) == 0))
	    {
	      event.getEntityLiving().func_145779_a(Item.func_150898_a(CommonProxy.spiritTreeSaplingBlock), 1);
	    }
	  }

	@SubscribeEvent
	public void onEntityJoinWorld(EntityJoinWorldEvent event) {
		if ((event.getEntity() instanceof EntityVillager)) {
			EntityVillager villager = (EntityVillager)event.getEntity();
			MerchantRecipeList recipeList = villager.func_70934_b(null);
			if (null != recipeList) {
				int i = 0;
				// i tracks the loop position so remove(i) deletes the matching recipe. Returning
				// straight after the removal stops the loop from moving on over the changed list.
				for (Object o : recipeList) {
					MerchantRecipe recipe = (MerchantRecipe)o;
					if ( (null != recipe) && (null != recipe.func_77397_d()) && (recipe.func_77397_d().func_77973_b() == Item.func_150898_a(CommonProxy.spiritTreeSaplingBlock)))
					{
						// Draws above 0.4 remove the trade, about a 60% chance. Either way, a
						// villager that already had the trade returns here and never gains a
						// second.
						if (villager.field_70170_p.field_73012_v.nextDouble() > villagerLoseProbability)
						{
				        	recipeList.remove(i);
						}
						return;
					}
					i++;
				}
				VillagerRegistry.VillagerProfession prof = villager.getProfessionForge();
				String profName = prof.getRegistryName().func_110623_a();
				int professionId = villager.func_70946_n();
				int myCareerId = 0;

				// If reflection fails, the career stays 0 and the stack trace is printed.
				try	{
					myCareerId = careerId.getInt(villager);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Because && binds before ||, the trade is added only for a farmer or priest with
				// career at most 1 and profession id at most 2. Even then it is added only when
				// the draw exceeds 0.3, about 70% of the time. The draw is skipped when an earlier
				// test already returns.
				if ((!profName.equals("farmer")) && (!profName.equals("priest")) ||
						(myCareerId > 1) ||
						(professionId > 2) || 
						(villager.field_70170_p.field_73012_v.nextDouble() <= villagerGainProbability))
					return;

				// Passes the sapling item with price info 1 to 4. func_190888_a then uses this.r
				// to add the trade to recipeList.
				EntityVillager.ListItemForEmeralds e = new EntityVillager.ListItemForEmeralds(
						Item.func_150898_a(CommonProxy.spiritTreeSaplingBlock), new EntityVillager.PriceInfo(1, 4));
				e.func_190888_a(villager, recipeList, this.r);
	        }
	    }
	}

}
