package com.welnefen.ultimate_unicorn.custom;

import com.welnefen.ultimate_unicorn.CommonProxy;
import com.welnefen.ultimate_unicorn.MagicEffectMessage;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.IMob;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.fml.common.network.NetworkRegistry;

/**
 * The horn heals instead of hurting: living non-monsters in the stab box get health back.
 */
public class HealingHorn extends AbstractPower
{
	public HealingHorn(boolean superP)
	{
		super(superP);
		name = I18n.func_74838_a("power.healingHorn");
	}

	public EntityMagicalHorse.OrderedPower getOrderedPower()
	{
		return EntityMagicalHorse.OrderedPower.HEALING_HORN;
	}

	public boolean doHornPower(EntityMagicalHorse horse)
	{
		// Each target gets back 2 health, or 4 when supercharged.
		float healing = supercharged ? 4.0F : 2.0F;
		float reach = 1.0F;

		// The same box the plain horn stab searches: the horse's box shifted reach along its facing.
		for (Object obj : horse.field_70170_p.func_72872_a(EntityLivingBase.class, horse.func_174813_aQ().func_72317_d(
				-MathHelper.func_76126_a(horse.field_70177_z * 3.1415927F / 180.0F) * reach, 0.0D,
				MathHelper.func_76134_b(horse.field_70177_z * 3.1415927F / 180.0F) * reach)))
		{
			EntityLivingBase target = (EntityLivingBase) obj;
			// The horse, its rider and monsters are skipped, so enemies are never healed.
			if (obj == horse || obj == horse.func_184179_bs() || target instanceof IMob) continue;

			target.func_70691_i(healing);
			// Every client within 64 blocks of the healed target is sent the effect message.
			CommonProxy.network.sendToAllAround(new MagicEffectMessage(target.func_145782_y()),
					new NetworkRegistry.TargetPoint(target.field_71093_bK, target.field_70165_t, target.field_70163_u, target.field_70161_v, 64.0D));
		}

		// Always replaces the stab, so this horn never hurts.
		return true;
	}

	public boolean isNonCombatant()
	{
		return true;
	}
}
