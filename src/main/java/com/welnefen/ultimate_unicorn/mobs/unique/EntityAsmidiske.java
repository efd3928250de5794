/*
 * Defines a unique winged, sterile horse whose special texture, title and power depend on its
 * custom name. While the name tag equals "Asmidiske", it uses its own texture, the title
 * "Mysterious Guardian" and a single aura power. Any other name falls back to the parent's
 * texture, title and powers. The constructor sets the name before calling setPowers, because
 * setPowers reads it. The aura shows particles on every call and, when the counter passed in is a
 * multiple of 30, gives nearby living entities a protection effect and clears three harmful ones.
 */
package com.welnefen.ultimate_unicorn.mobs.unique;

import com.welnefen.ultimate_unicorn.CommonProxy;
import com.welnefen.ultimate_unicorn.custom.AbstractPower;
import com.welnefen.ultimate_unicorn.custom.PowerAccessor;
import com.welnefen.ultimate_unicorn.gui.ChatFormatting;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.GeneEnum;
import com.welnefen.ultimate_unicorn.mobs.magicalhorse.Temperament;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EntityAsmidiske extends EntityMagicalHorse
{
	public static final int archetypeDna1 = GeneEnum.WINGS.mask | (3 << GeneEnum.HIDE.offset) | (3 << (GeneEnum.HIDE.offset + 4));
	/**
	 * Shift binds tighter than OR, so this is (2 << offset) | (2 << offset2): the value 2 in both
	 * alternate-body-type fields.
	 */
	public static final int archetypeDna2 =
			2 << GeneEnum.ALT_BODY_TYPE.offset | 2 << GeneEnum.ALT_BODY_TYPE.offset2;

	private static SpecialProtectionAura specialProtectionAura = new SpecialProtectionAura();

	/**
	 * The name that unlocks the unique texture, title and aura; isNamedDifferently compares the
	 * custom name tag with it.
	 */
	private static String name = "Asmidiske";

	public EntityAsmidiske(World worldIn)
	{
		super(worldIn, archetypeDna1, archetypeDna2);
		temperament = Temperament.SKITTISH;
		// The name must be set before setPowers. Otherwise isNamedDifferently would see the
		// earlier tag, and the parent's powers would be chosen.
		func_96094_a(name);
		setPowers();
	}

	@Override
	public IEntityLivingData func_180482_a(DifficultyInstance difficulty, IEntityLivingData livingData)
	{
		IEntityLivingData data = super.func_180482_a(difficulty, livingData);
		this.func_110234_j(true);
		this.horseInventory.func_70299_a(0, new ItemStack(Items.field_151141_av));
		this.func_70873_a(0);
		return data;
	}

	@Override
	public int func_190676_dC()
	{
		return 100;
	}

	@Override
	@SideOnly(Side.CLIENT)
    public String getBaseTexture() {
		if(isNamedDifferently()) {
			return super.getBaseTexture();
		} else
			return "ultimate_unicorn_mod:textures/entity/unique/asmidiske.png";
	}

	@Override
	@SideOnly(Side.CLIENT)
	public String getBaseTexturePrefix() {
		if(isNamedDifferently()) {
			return super.getBaseTexturePrefix();
		} else
			return "uniq_asmidiske_";
	}

	/**
	 * Exact, case-sensitive comparison, so "asmidiske" counts as a different name.
	 */
	private boolean isNamedDifferently() {
		return !(func_95999_t().equals(name));
	}

	@Override
	public void setPowers()
	{
		// A horse named Asmidiske gets one slot holding the shared static aura, and no fire
		// immunity.
		if(isNamedDifferently())
			super.setPowers();
		else {
			powers = new PowerAccessor[1];
			powers[0] = new PowerAccessor(specialProtectionAura, powerSettings);
			field_70178_ae = false;
		}
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		if (CommonProxy.config.useOldHorseHealthMax) {
			this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(150.0D);
		} else {
			// Without the old-health config, max health is the random base plus 13, so a base of
			// 30 gives 43.
			this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(this.getRandomBaseHealth() + 13.0F);
		}
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.5D);

	}

	@Override
	public boolean hasTitle()
	{
		return true;
	}

	@Override
	public String getTitle()
	{
		if(isNamedDifferently())
			return super.getTitle();
		else
			return "Mysterious Guardian";
	}

	@Override
	public void func_96094_a(String nameTag) {
		// Stores the tag through setBareCustomNameTag instead of the parent's version of this
		// method.
		setBareCustomNameTag(nameTag);
	}

	public TextComponentString getDisplayName()
	{
		String name = this.func_70005_c_() + ", " + ChatFormatting.GOLD + this.getTitle();
		TextComponentString chatcomponenttext = new TextComponentString(name);
		chatcomponenttext.func_150256_b().func_150209_a(this.func_174823_aP());
		chatcomponenttext.func_150256_b().func_179989_a(this.func_110124_au().toString());
		return chatcomponenttext;
	}

	@Override
	public int getArchetypeDna1()
	{
		return archetypeDna1;
	}

	@Override
	public int getArchetypeDna2()
	{
		return archetypeDna2;
	}

	/**
	 * Reports itself sterile, and the mating check below always returns false, so this horse
	 * cannot be bred.
	 */
	public boolean isSterile() {
		return true;
	}

	@Override
	protected boolean func_110200_cJ() {
		return false;
	}

	@Override
	public ITextComponent func_145748_c_()
	{
		return getDisplayName();
	}


	/**
	 * Aura power held in one static instance shared by every Asmidiske.
	 */
	static class SpecialProtectionAura extends AbstractPower {
		public SpecialProtectionAura()
		{
			super(true);
			name = I18n.func_74838_a("power.specialProtectionAura");
		}

		@Override
		public EntityMagicalHorse.OrderedPower getOrderedPower() {
			return EntityMagicalHorse.OrderedPower.PROTECTION_AURA;
		}

		@Override
		public void doAuraPower(EntityMagicalHorse horse, int auraCounter) {
			// Effects reach 2.6 blocks beyond the horse's box on each axis. The particles use half
			// of that, 1.3.
			double xExp = 2.6d;
			double up = 2.6d;
			double zExp = 2.6d;
			int protTime = 500;
			int numParticles = 4;
			int modCount = 30;
			int amplifier = 2;

			emitAura(horse, numParticles, xExp / 2, up / 2, zExp / 2);
			// Effects apply only when auraCounter is a multiple of 30, including 0. Particles are
			// emitted on every call.
			if (auraCounter % modCount == 0) {
				// The horse's own box lies inside the search box, so the horse receives the effect
				// too.
				for (Object e : horse.field_70170_p.func_72872_a(EntityLivingBase.class, horse.func_174813_aQ().func_72314_b(xExp, up, zExp))) {
					EntityLivingBase targetEntity = (EntityLivingBase) e;
					// Effect id 11 for 500 ticks at amplifier 2, flagged ambient and showing
					// particles.
					targetEntity.func_70690_d(new PotionEffect(Potion.func_188412_a(11), protTime, amplifier, true, true));
					targetEntity.func_184589_d(Potion.func_188412_a(18)); //removes weakness
					targetEntity.func_184589_d(Potion.func_188412_a(19)); //removes poison
					targetEntity.func_184589_d(Potion.func_188412_a(20)); //removes wither
				}
			}
		}

		private void emitAura(Entity entity, int numParticles, double xDist, double yDist, double zDist) {
			World worldObj = entity.field_70170_p;
			Random rand = worldObj.field_73012_v;
			for (int i = 0; i < numParticles; ++i) {
				double velocityX = rand.nextGaussian() * 0.02D;
				double velocityY = rand.nextGaussian() * 0.02D;
				double velocityZ = rand.nextGaussian() * 0.02D;
				// Half the particles get full-scale random velocity, with y and z halved. The rest
				// drift with velocity scaled by 0.02.
				if (rand.nextInt(2) == 0) {
					// x is spread evenly over posX ± (width + xDist), and z likewise. y runs from
					// 0.5 to 0.5 + height + yDist above posY. For example, width 1.4 and xDist 1.3
					// give ±2.7.
					worldObj.func_175688_a(EnumParticleTypes.SPELL_MOB, entity.field_70165_t + rand.nextFloat() * (entity.field_70130_N + xDist) * 2.0D - (entity.field_70130_N + xDist), entity.field_70163_u + 0.5D + rand.nextFloat() * (entity.field_70131_O + yDist), entity.field_70161_v + rand.nextFloat() * (entity.field_70130_N + zDist) * 2.0D - (entity.field_70130_N + zDist), rand.nextGaussian(), rand.nextGaussian() / 2, rand.nextGaussian() / 2, new int[0]);
				} else {
					worldObj.func_175688_a(EnumParticleTypes.SPELL_MOB, entity.field_70165_t + rand.nextFloat() * (entity.field_70130_N + xDist) * 2.0D - (entity.field_70130_N + xDist), entity.field_70163_u + 0.5D + rand.nextFloat() * (entity.field_70131_O + yDist), entity.field_70161_v + rand.nextFloat() * (entity.field_70130_N + zDist) * 2.0D - (entity.field_70130_N + zDist), velocityX, velocityY, velocityZ, new int[0]);
				}
			}
		}
	}
}
