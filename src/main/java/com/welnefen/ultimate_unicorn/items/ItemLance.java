/*
 * Defines a lance item whose main attack is a periodic forward sweep. While the lance is held in
 * either hand and its carrier moves the way it looks, func_77663_a checks every fourth world tick
 * for living entities in a box ahead. For each one it sends a LanceAttackMessage to the server,
 * deals damage locally and then calls attemptUnhorse. The nested LanceType tables supply the odds
 * of unhorsing each opposing lance type and a wear factor per armor material. The item's type, set
 * through setType, picks the row used and names the lance in the chat line sent after an
 * unhorsing.
 */
package com.welnefen.ultimate_unicorn.items;

import com.google.common.collect.Multimap;
import com.welnefen.ultimate_unicorn.CombinedClientProxy;
import com.welnefen.ultimate_unicorn.CommonProxy;
import com.welnefen.ultimate_unicorn.LanceAttackMessage;
import com.welnefen.ultimate_unicorn.gui.ChatFormatting;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.passive.AbstractHorse;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SPacketEntityVelocity;
import net.minecraft.potion.Potion;
import net.minecraft.stats.StatList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

/**
 * The type field is read by the sweep message, the unhorse roll, the chest-armor wear and the chat
 * message, so changing it through setType changes all four.
 */
public class ItemLance extends Item {

	/**
	 * Each constant carries two six-entry tables. The first is indexed by the opposing type's
	 * index, Normal 0 through Fool 5, and gives the base chance of unhorsing a rider holding that
	 * lance type. The second is a wear factor per armor material ordinal.
	 */
	public enum LanceType {
		/**
		 * Worked lookup: a Normal lance against a rider holding a Priestess lance reads column 3,
		 * giving 0.4 before bonuses and penalties.
		 */
		Normal(
			"scrub lance",
			0,
			/*		                              Normal, King, Queen, Priestess, Knight, Fool*/
			new double[] {           0.5, 0.3, 0.3, 0.4, 0.4, 0.4 },
			new double[] {			 1.0, 1.0, 2.0, 3.0, 2.0, 3.0 } //damage versus different armor types
		),
		King(
			"King's Lance",
			1,
			/*		                        Normal, King, Queen, Priestess, Knight, Fool*/
			new double[] {           0.9, 0.4, 0.5, 1.0, 0.0, 0.0 },
			new double[] {           0.0, 1.0, 1.0, 1.0, 0.0, 1.0 }
		),
		Queen(
			"Queen's Lance",
			2,
			/*		                         Normal, King, Queen, Priestess, Knight, Fool*/
			new double[] {           0.9, 0.5, 0.4, 0.0, 1.0, 0.0 },
			new double[] {           0.0, 1.0, 1.0, 1.0, 0.0, 1.0 }
		),
		Priestess(
			"Priestess's Lance",
			3,
			/*		                             Normal, King, Queen, Priestess, Knight, Fool*/
			new double[] {           0.7, 0.0, 1.0, 0.6, 0.5, 1.0 },
			new double[] {           0.0, 1.0, 1.0, 2.0, 1.0, 2.0 }
		),
		Knight(
			"Knight's Lance",
			4,
			/*		                       Normal, King, Queen, Priestess, Knight, Fool*/
			new double[] {           0.7, 1.0, 0.0, 0.5, 0.6, 1.0 },
			new double[] {           0.0, 1.0, 1.0, 2.0, 1.0, 2.0 }
		),
		/**
		 * Against armor with material ordinal 0 this row gives 10.0, which attemptUnhorse
		 * truncates to 10 and passes to func_77972_a.
		 */
		Fool(
			"Fool's Lance",
			5,
			/*		                        Normal, King, Queen, Priestess, Knight, Fool*/
			new double[] {           0.8, 1.0, 1.0, 0.0, 0.0, 1.0 },
			new double[] {          10.0, 2.0, 1.0, 1.0, 3.0, 4.0 }
		);

		/**
		 * Indexed by the opposing type's index field, so every index must stay within 0..5 to fit
		 * these six-entry arrays.
		 */
		private final double[] beatChances;
		/**
		 * Indexed by the armor material's ordinal; damageVersusArmor falls back to column 0 when
		 * the ordinal is past the end.
		 */
		private final double[] armorDmgs;
		private final String name;
		/**
		 * Also sent in LanceAttackMessage, so it identifies the type outside this class.
		 */
		public final int index;

		LanceType(
				String name,
				int index,
				double[] strengthAndWeakVsLanceTypes,
				double[] armorStrengthVsArmorTypes
		) {
			this.name = name;
			this.beatChances = strengthAndWeakVsLanceTypes;
			this.index = index;
			this.armorDmgs = armorStrengthVsArmorTypes;
		}

		/**
		 * Null stands for a rider without a lance and gives 1. When isFoolsDay holds and either
		 * side is Fool, the table value is inverted. Fool against King normally reads 1.0 and
		 * becomes 0.0, while King against Fool reads 0.0 and becomes 1.0.
		 */
		public double unhorsesChanceVersus(LanceType type) {
			if (null == type) {
				return 1;
			} else if (isFoolsDay() && (Fool == this || Fool == type)) {
				return 1 - beatChances[type.index];
			}
			return beatChances[type.index];
		}

		/**
		 * Reads the current local date on every call. Calendar.MONTH is zero-based, so month 3 is
		 * the fourth month and 11 the twelfth. Any day of the year divisible by 3 already
		 * qualifies before the fixed month and day pairs are checked.
		 */
		private boolean isFoolsDay(){
		    GregorianCalendar cal = new GregorianCalendar();
            int dayOfYear = cal.get(Calendar.DAY_OF_YEAR);
            if (0 == dayOfYear % 3) {
            	return true;
            }
            int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
            int month = cal.get(Calendar.MONTH);
            if (1 == dayOfMonth && (0 == month || 3 == month || 4 == month)) {
                return true;
            } else if (11 == month && (25 == dayOfMonth || 31 == dayOfMonth)) {
                return true;
            } else if (9 == month && 31 == dayOfMonth) {
                return true;
            } else if (1 == month && 29 == dayOfMonth) {
                return true;
            } else if (4 == month && 5 == dayOfMonth) {
                return true;
            } else if (6 == month && 29 == dayOfMonth) {
                return true;
            } else if (5 == month && 2 == dayOfMonth) {
                return true;
            }
            return false;
        }

		/**
		 * Null armor, a null func_82812_d result or an ordinal beyond the table all give
		 * armorDmgs[0]. For example, an ordinal of 6 exceeds length - 1 = 5.
		 */
		public double damageVersusArmor(ItemArmor armor) {
			if (null != armor && null != armor.func_82812_d() && armor.func_82812_d().ordinal() <= armorDmgs.length - 1) {
				return armorDmgs[armor.func_82812_d().ordinal()];
			}
			return armorDmgs[0];
		}

		public String getName() {
			return name;
		}
	}

	private float attackDamage;
	private final Item.ToolMaterial material;
	private static final String __OBFID = "CL_00000072";

	/**
	 * Distance the hit box is shifted ahead of the carrier; it also divides the material value in
	 * the constructor.
	 */
	private static final float REACH = 1.8f;
	/**
	 * Subtracted from the pitch-based vertical shift of the hit box.
	 */
	private static final float OFFSET_DOWN = 0.4f;

	/**
	 * Returns this so it can be chained after the constructor; the type stays Normal if this is
	 * never called.
	 */
	public ItemLance setType(LanceType type) {
		this.type = type;
		return this;
	}

	private LanceType type = LanceType.Normal;

	/**
	 * Worked numbers: with func_77997_a at 250, 250^0.6 is about 27.5, and times 3.2 about 87.9,
	 * truncated to 87 for func_77656_e. With func_78000_c at 3, attackDamage is 2.1 + 3 / 1.8,
	 * about 3.77.
	 */
	public ItemLance(Item.ToolMaterial material) {
		this.material = material;
		this.field_77777_bU = 1;
		this.func_77656_e((int)((Math.pow(material.func_77997_a(), 0.6)) * 3.2));
		this.func_77637_a(CreativeTabs.field_78037_j);
		this.attackDamage = 2.1f + material.func_78000_c() / REACH;
	}

	/**
	 * Returns the amount of damage this item will deal. One heart of damage is equal to 2 damage
	 * points.
	 */
	public float getDamageVsEntity() {
		// Returns the raw material value, not the attackDamage used by the main-hand modifier.
		return this.material.func_78000_c();
	}

	/**
	 * nextInt(4) yields 0 to 3, so each of the six CommonProxy arrays needs at least four entries.
	 */
	public static Item getRandomLanceFromLanceType(LanceType type, World world) {
		int index = world.field_73012_v.nextInt(4);
		switch(type) {
			case Normal:
				return CommonProxy.lances[index];
			case Knight:
				return CommonProxy.knightLances[index];
			case Priestess:
				return CommonProxy.priestessLances[index];
			case King:
				return CommonProxy.kingLances[index];
			case Queen:
				return CommonProxy.queenLances[index];
			case Fool:
				return CommonProxy.foolLances[index];
		}
		return CommonProxy.knightLanceIron;
	}

	/**
	 * Returns 9.0 for one specific block, 1.2 when the block's material is one of five listed
	 * materials, and 1.0 otherwise.
	 */
	public float getStrVsBlock(ItemStack stack, Block block) {
		if (block == Blocks.field_150321_G) {
			return 9.0F;
		} else {
			Material material = block.func_149688_o(block.func_176194_O().func_177621_b());
			return material != Material.field_151585_k && material != Material.field_151582_l && material != Material.field_151589_v && material != Material.field_151584_j && material != Material.field_151572_C ? 1.0F : 1.2F;
		}
	}

	public boolean func_77644_a(ItemStack stack, EntityLivingBase hitEntity, EntityLivingBase attacker) {
		stack.func_77972_a(1, attacker);
		return true;
	}

	public boolean func_179218_a(ItemStack stack, World worldIn, IBlockState state, BlockPos pos, EntityLivingBase entityLiving)
	{
		// A zero result from func_185887_b skips the call, so only states with a non-zero value
		// lead to func_77972_a with 2.
		if (state.func_185887_b(worldIn, pos) != 0.0D)
		{
			stack.func_77972_a(2, entityLiving);
		}

		return true;
	}

	@SideOnly(Side.CLIENT)
	public boolean func_77662_d() {
		return true;
	}

	public EnumAction func_77661_b(ItemStack stack){
		return EnumAction.NONE;
	}

	public int func_77626_a(ItemStack stack){
		return 72000;
	}

	public ActionResult<ItemStack> onItemRightClick(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn, EnumHand hand){
		return new ActionResult(EnumActionResult.FAIL, itemStackIn);
	}

	public boolean func_150897_b(IBlockState blockIn)
	{
		return false;
	}

	public int func_77619_b() {
		return this.material.func_77995_e();
	}

	public String getToolMaterialName()
	{
		return this.material.toString();
	}

	/**
	 * Matches the material's repair stack with OreDictionary.itemMatches in non-strict mode. With
	 * no repair stack, or no match, the superclass decides.
	 */
	public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
	{
		ItemStack repairStack = this.material.getRepairItemStack();
		return repairStack != null && OreDictionary.itemMatches(repairStack, repair, false) ? true : super.func_82789_a(toRepair, repair);
	}

	/**
	 * Only the MAINHAND slot gets the attackDamage modifier with operation 0;
	 * attackTargetEntityWithLance later reads it back through the player's attribute.
	 */
	public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
		Multimap<String, AttributeModifier> multimap = super.getAttributeModifiers(slot, stack);
		if (slot == EntityEquipmentSlot.MAINHAND)
			multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", this.attackDamage, 0));
		return multimap;
	}

	@Override
	public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack) {
		return true;
	}

	/**
	 * Acts only on ticks where func_72820_D() is a multiple of 4 and worldIn.field_72995_K is set,
	 * and only for the selected stack or the exact off-hand instance. Nothing stops repeats, so a
	 * target that stays inside the box is struck again every fourth tick while the motion check
	 * holds.
	 */
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
	{
		if (worldIn.func_72820_D() % 4 == 0 && worldIn.field_72995_K)
		{
			boolean inOffHand = false;
			if (entityIn instanceof  EntityLivingBase) {
				ItemStack offItem = ((EntityLivingBase) entityIn).func_184586_b(EnumHand.OFF_HAND);
				// Compares references, not contents, so an equal but distinct stack in the off
				// hand does not count.
				inOffHand = offItem == stack;
			}
			if (isSelected || inOffHand)
			{
				// Stays null unless the mount is a living entity, in which case attemptUnhorse
				// adds no horse bonus.
				EntityLivingBase thisRidingEntity = null;
				if (null != entityIn.func_184187_bx() && entityIn.func_184187_bx() instanceof EntityLivingBase) {
					thisRidingEntity = (EntityLivingBase) entityIn.func_184187_bx();
				}
				double motionX;
				double motionZ;
				// While riding, the mount's motion decides whether the carrier is charging, not
				// the rider's own.
				if (null != entityIn.func_184187_bx()) {
					motionX = entityIn.func_184187_bx().field_70159_w;
					motionZ = entityIn.func_184187_bx().field_70179_y;
				} else {
					motionX = entityIn.field_70159_w;
					motionZ = entityIn.field_70179_y;
				}
				// Turns the box 27 degrees off the facing direction, to opposite sides for the
				// main hand and the off hand.
				float angleOffset = inOffHand ? -27f : 27f;
				// only strike while moving forward in the direction being looked at
				if ((Math.abs(motionX) > 0.1F || Math.abs(motionZ) > 0.1F)
						&& Math.signum(motionX) == Math.signum(entityIn.func_70040_Z().field_72450_a)
						&& Math.signum(motionZ) == Math.signum(entityIn.func_70040_Z().field_72449_c))
				{
					// Reaching here needs more than 0.1 of speed on X or Z and matching signs on
					// both axes. Since signum(0) is 0, looking exactly along an axis requires zero
					// motion across it. Motion (0.2, -0.05) with look (0.7, -0.7) passes; motion
					// (0.2, 0.05) does not.
					List list;
					// Worked box: yaw 0 becomes 27, shifting the box by -sin(27°)*1.8 ≈ -0.82 on X
					// and cos(27°)*1.8 ≈ 1.60 on Z. With pitch 0 the vertical shift is just -0.4.
					// The box is the carrier's bounding box grown by 0.79 horizontally and 0.1
					// vertically.
					float adjustedRotationYaw = MathHelper.func_76142_g(entityIn.field_70177_z + angleOffset);
					// Players and other living carriers differ only in the sign of the pitch term;
					// any other carrier gets no list.
					if (entityIn instanceof EntityPlayer) {
						list = worldIn.func_72872_a(EntityLivingBase.class, entityIn.func_174813_aQ().func_72314_b(0.79D, 0.1D, 0.79D).func_72317_d(
								-MathHelper.func_76126_a(adjustedRotationYaw * (float) Math.PI / 180.0F) * REACH,
								-MathHelper.func_76126_a(entityIn.field_70125_A * (float) Math.PI / 180.0F) * REACH - OFFSET_DOWN,
								MathHelper.func_76134_b(adjustedRotationYaw * (float) Math.PI / 180.0F) * REACH));
					} else if (entityIn instanceof EntityLivingBase) {
						list = worldIn.func_72872_a(EntityLivingBase.class, entityIn.func_174813_aQ().func_72314_b(0.79D, 0.1D, 0.79D).func_72317_d(
								-MathHelper.func_76126_a(adjustedRotationYaw * (float) Math.PI / 180.0F) * REACH,
								MathHelper.func_76126_a(entityIn.field_70125_A * (float) Math.PI / 180.0F) * REACH - OFFSET_DOWN,
								MathHelper.func_76134_b(adjustedRotationYaw * (float) Math.PI / 180.0F) * REACH));
					} else {
						list = null;
					}
					if (list != null)
					{
						Iterator iterator = list.iterator();
						while (iterator.hasNext())
						{
							EntityLivingBase targetEntity = (EntityLivingBase) iterator.next();

							// Skips the carrier, its own mount and every AbstractHorse.
							if (targetEntity != entityIn && targetEntity != entityIn.func_184187_bx() && !(targetEntity instanceof AbstractHorse)) {
								CombinedClientProxy.network.sendToServer(new LanceAttackMessage(entityIn.func_145782_y(), targetEntity.func_145782_y(), this.type.index));
								if (entityIn instanceof EntityPlayer) {
									attackTargetEntityWithLance((EntityPlayer) entityIn, targetEntity);
								} else if (entityIn instanceof EntityLivingBase) {
									mobAttackTargetEntityWithLance(targetEntity, (EntityLivingBase) entityIn);
								}
								// Receives stack, so wear from the target's armor is applied to
								// the lance that hit.
								attemptUnhorse(stack, (EntityLivingBase) entityIn, targetEntity, thisRidingEntity, worldIn);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Used for non-player carriers: a flat attackDamage with none of the player path's criticals,
	 * enchantments or knockback.
	 */
	public void mobAttackTargetEntityWithLance(EntityLivingBase targetEntity, EntityLivingBase attackerRidingEntity) {
		targetEntity.func_70097_a(DamageSource.func_76358_a(attackerRidingEntity), attackDamage);
	}

	/**
	 * Armor wear is truncated to int, so 0.5 becomes 0 and 2.0 becomes 2. The roll only happens
	 * when the target rides a living entity. Worked: Knight lance against a King-lance rider gives
	 * 1.0, mount speed 0.3 adds 0.003, head-on facing adds 0, armor ordinal 2 subtracts 0.3,
	 * knockback 0 subtracts 0, so the chance is 0.703. Chances above 1 always succeed and chances
	 * at or below 0 never do.
	 */
	public void attemptUnhorse(ItemStack stack, EntityLivingBase attacker, EntityLivingBase targetEntity, EntityLivingBase attackerRidingEntity, World worldIn) {
		ItemStack armorStack = targetEntity.func_184582_a(EntityEquipmentSlot.CHEST);
		double damageFromArmor = damageVersusArmor(armorStack);

		if (null != stack) {
			stack.func_77972_a((int) damageFromArmor, attacker);
		}
		if (null != targetEntity.func_184187_bx() && targetEntity.func_184187_bx() instanceof EntityLivingBase) {
			double unhorseChance = unhorseChanceVersus(targetEntity.func_184586_b(EnumHand.MAIN_HAND));
			// Dividing by 5 means a knockback attribute of 1 alone removes 0.2 of chance.
			double knockbackPenalty = targetEntity.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e() / 5;
			double armorPenalty = 0;
			if (null != armorStack && null != armorStack.func_77973_b() && armorStack.func_77973_b() instanceof ItemArmor) {
				// Ordinal plus one over ten: ordinal 0 costs 0.1, ordinal 4 costs 0.5.
				armorPenalty = ((((ItemArmor) armorStack.func_77973_b())).func_82812_d().ordinal() + 1) / 10d;
			}
			double horseBonus = 0;
			if (null != attackerRidingEntity) {
				double horseSpeed = attackerRidingEntity.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e() / 100;
				double horsePower = 0;
				// The mount may lack this attribute; then only its speed counts.
				if (null != attackerRidingEntity.func_110148_a(SharedMonsterAttributes.field_111264_e))  {
					horsePower = attackerRidingEntity.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e() / 100;
				}
				horseBonus = horseSpeed + horsePower;
			}
			Vec3d targetLookVec = targetEntity.func_70040_Z();
			targetLookVec = new Vec3d(targetLookVec.field_72450_a, 0, targetLookVec.field_72449_c).func_72432_b();
			Vec3d thisLookVec = attacker.func_70040_Z();
			thisLookVec = new Vec3d(thisLookVec.field_72450_a, 0, thisLookVec.field_72449_c).func_72432_b();
			// Both looks are flattened and normalized, so pitch is ignored. Same facing (dot 1)
			// adds 0.8, a head-on hit (dot -1) adds 0, and a side hit adds 0.4.
			double angleBonus = (1 + thisLookVec.func_72430_b(targetLookVec)) * 0.4;
			unhorseChance = unhorseChance + horseBonus + angleBonus - armorPenalty - knockbackPenalty;
			if (worldIn.field_73012_v.nextDouble() < unhorseChance) {
				targetEntity.func_184210_p();
				sendMessage(attacker, targetEntity);
			}
		}
	}

	/**
	 * Does nothing when the carrier's world has field_72995_K set. Otherwise it joins both names
	 * and the type's name into a colored line and hands it to func_148539_a.
	 */
	private void sendMessage(Entity entityIn, EntityLivingBase targetEntity) {
		if (!entityIn.field_70170_p.field_72995_K) {
			String message = ChatFormatting.RED + targetEntity.func_70005_c_() + ChatFormatting.RESET + " was unhorsed by " + ChatFormatting.GOLD + entityIn.func_70005_c_() + ChatFormatting.RESET + " with a " + ChatFormatting.DARK_AQUA + this.type.getName() + "!";
			entityIn.field_70170_p.func_73046_m().func_184103_al().func_148539_a(new TextComponentString(message));
		}
	}

	/**
	 * The Forge hook can veto the hit, and targets failing func_70075_an or accepting func_85031_j
	 * are skipped.
	 */
	public void attackTargetEntityWithLance(EntityPlayer player, Entity targetEntity) {
		if (ForgeHooks.onPlayerAttackTarget(player, targetEntity)) {
			if (targetEntity.func_70075_an() && !targetEntity.func_85031_j(player)) {
				// Damage is 2.4 times the player's attack attribute, which already includes this
				// lance's weapon modifier when the lance is in the main hand.
				float damage = 2.4f * (float)player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
				byte baseKnockback = 0;
				float enchantDamage = 0.0F;
				if (targetEntity instanceof EntityLivingBase) {
					enchantDamage = EnchantmentHelper.func_152377_a(player.func_184586_b(EnumHand.MAIN_HAND), ((EntityLivingBase) targetEntity).func_70668_bt());
				} else {
					enchantDamage = EnchantmentHelper.func_152377_a(player.func_184586_b(EnumHand.MAIN_HAND), EnumCreatureAttribute.UNDEFINED);
				}
				// Starts from the enchantment level and gains 1 when func_70051_ag holds.
				int knockback = baseKnockback + EnchantmentHelper.func_77501_a(player);
				if (player.func_70051_ag()) {
					++knockback;
				}

				if (damage > 0.0F || enchantDamage > 0.0F) {
					// A player whose func_184187_bx is non-null never gets a critical here; a
					// positive field_70143_R and no potion with id 15 are also required.
					boolean criticalHit = player.field_70143_R > 0.0F && !player.field_70122_E && !player.func_70617_f_()
							&& !player.func_70090_H() && !player.func_70644_a(Potion.func_188412_a(15)) && player.func_184187_bx() == null && targetEntity instanceof EntityLivingBase;

					// Worked: an attribute of 5 gives 12, a critical makes 18, and an enchantment
					// bonus of 2.5 is added afterwards for 20.5, so the bonus is never multiplied.
					if (criticalHit && damage > 0.0F) {
						damage *= 1.5F;
					}

					damage += enchantDamage;
					boolean setOnFire = false;
					int fireAspect = EnchantmentHelper.func_90036_a(player);

					// Ignites for 1 before the damage call; if the damage call fails, the else
					// branch below calls func_70066_B.
					if (targetEntity instanceof EntityLivingBase && fireAspect > 0 && !targetEntity.func_70027_ad()) {
						setOnFire = true;
						targetEntity.func_70015_d(1);
					}

					// Saved so that, for a player target on the server, motion can be restored
					// after the velocity packet is sent.
					double prevMotionX = targetEntity.field_70159_w;
					double prevMotionY = targetEntity.field_70181_x;
					double prevMotionZ = targetEntity.field_70179_y;
					boolean attacked = targetEntity.func_70097_a(DamageSource.func_76365_a(player), damage);

					if (attacked) {
						if (knockback > 0) {
							// Pushes along the player's yaw by knockback times 0.8, plus 0.1
							// upward, then cuts the player's horizontal motion by 20%.
							targetEntity.func_70024_g(-MathHelper.func_76126_a(player.field_70177_z * (float)Math.PI / 180.0F) * knockback * 0.8f, 0.1D, MathHelper.func_76134_b(player.field_70177_z * (float)Math.PI / 180.0F) * knockback * 0.8f);
							player.field_70159_w *= 0.8;
							player.field_70179_y *= 0.8;
							player.func_70031_b(false);
						}

						if (targetEntity instanceof EntityPlayerMP && targetEntity.field_70133_I) {
							((EntityPlayerMP)targetEntity).field_71135_a.func_147359_a(new SPacketEntityVelocity(targetEntity));
							targetEntity.field_70133_I = false;
							targetEntity.field_70159_w = prevMotionX;
							targetEntity.field_70181_x = prevMotionY;
							targetEntity.field_70179_y = prevMotionZ;
						}

						if (criticalHit) {
							player.func_71009_b(targetEntity);
						}

						if (enchantDamage > 0.0F) {
							player.func_71047_c(targetEntity);
						}

						player.func_130011_c(targetEntity);
						if (targetEntity instanceof EntityLivingBase) {
							EnchantmentHelper.func_151385_b((EntityLivingBase)targetEntity, player);
						}

						EnchantmentHelper.func_151384_a(player, targetEntity);
						ItemStack heldItem = player.func_184586_b(EnumHand.MAIN_HAND);
						Entity target = targetEntity;

						if (targetEntity instanceof EntityDragon) {
							EntityDragon dragon = (EntityDragon)targetEntity;
							if (dragon instanceof EntityLivingBase) {
								target = dragon;
							}
						}

						if (heldItem != null && target instanceof EntityLivingBase) {
							heldItem.func_77961_a((EntityLivingBase)target, player);
						}

						if (targetEntity instanceof EntityLivingBase) {
							// Recorded in tenths, so 20.5 damage becomes 205.
							player.func_71064_a(StatList.field_188111_y, Math.round(damage * 10.0F));
							if (fireAspect > 0) {
								// Uses fireAspect * 4, replacing the 1 set before the hit.
								targetEntity.func_70015_d(fireAspect * 4);
							}
						}

						player.func_71020_j(0.3F);
					} else if (setOnFire) {
						targetEntity.func_70066_B();
					}
				}
			}

		}
	}

	/**
	 * When ItemHelper.isLance accepts the target's main-hand item, that item is cast to ItemLance,
	 * so isLance must only accept ItemLance instances. Anything else counts as no lance and gives
	 * 1.
	 */
	public double unhorseChanceVersus(ItemStack stack) {
		if (null != stack && stack.func_77973_b() != null && ItemHelper.isLance(stack.func_77973_b())) {
			return type.unhorsesChanceVersus(((ItemLance) (stack.func_77973_b())).type);
		}
		return type.unhorsesChanceVersus(null);
	}

	/**
	 * Null stacks, null items and non-armor all fall back to column 0 of the type's armor table.
	 */
	public double damageVersusArmor(ItemStack stack) {
		if (null != stack && null != stack.func_77973_b() && stack.func_77973_b() instanceof ItemArmor) {
			return type.damageVersusArmor((ItemArmor) (stack.func_77973_b()));
		}
		return type.damageVersusArmor(null);
	}
}
