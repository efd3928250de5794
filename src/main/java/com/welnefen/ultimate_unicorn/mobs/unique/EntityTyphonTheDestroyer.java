/*
 * Defines a unique horned, winged horse with four fixed powers, lower speed and higher attack,
 * which turns queued zombie tokens into zombie minions after a delay. Each living update first
 * runs the parent update. Then, whenever auraCounter is a multiple of 5, it advances every token
 * in zombieEvents. A token whose counter passes 8 is removed, a minion is spawned on the server
 * below its position, and a sound plays. The base texture and its prefix come from config.
 */
package com.welnefen.ultimate_unicorn.mobs.unique;

import com.welnefen.ultimate_unicorn.CommonProxy;
import com.welnefen.ultimate_unicorn.custom.AbstractPower;
import com.welnefen.ultimate_unicorn.custom.PowerAccessor;
import com.welnefen.ultimate_unicorn.gui.ChatFormatting;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.EntityZombieMinion;
import com.welnefen.ultimate_unicorn.mobs.GeneEnum;
import com.welnefen.ultimate_unicorn.mobs.magicalhorse.Temperament;

import java.util.ArrayList;

import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EntityTyphonTheDestroyer extends EntityMagicalHorse
{
	/**
	 * Same horn, wing and hide values as Alea's, plus the body-size gene mask.
	 */
	public static final int archetypeDna1 = GeneEnum.HORN.mask | GeneEnum.BODY_SIZE.mask | GeneEnum.WINGS.mask | (3 << GeneEnum.HIDE.offset) | (3 << (GeneEnum.HIDE.offset + 4));
	public static final int archetypeDna2 = 0;


	public EntityTyphonTheDestroyer(World worldIn) {
		super(worldIn, archetypeDna1, archetypeDna2);
		temperament = Temperament.SKITTISH;
		setPowers();
		func_96094_a("Typhon");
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
	public int func_190676_dC() { return 100; }

	@Override
	public void setPowers()
	{
		// Uses supercharged powers 0 and 2 and regular powers 7 and 9, all sharing powerSettings;
		// the horse is fire-immune.
		powers = new PowerAccessor[4];
		powers[0] = new PowerAccessor(AbstractPower.allSuperchargedPowers[0], powerSettings);
		powers[1] = new PowerAccessor(AbstractPower.allSuperchargedPowers[2], powerSettings);
		powers[2] = new PowerAccessor(AbstractPower.allPowers[7], powerSettings);
		powers[3] = new PowerAccessor(AbstractPower.allPowers[9], powerSettings);
		field_70178_ae = true;
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		if (CommonProxy.config.useOldHorseHealthMax) {
			this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(150.0D);
		} else {
			this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(this.getRandomBaseHealth() + 15.0F);
		}
		// Speed 0.21 and attack 5.0. Health follows the same rule as above: 150, or the random
		// base plus 15.
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.21D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(5.0D);
		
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

	@Override
	public void func_96094_a(String nameTag) {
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
	public boolean hasTitle() {
		return true;
	}

	@Override
	public String getTitle() {
		return "the Destroyer";
	}

	@Override
	@SideOnly(Side.CLIENT)
    public String getBaseTexture() {
		// The alternate-skin config switches both the texture and its prefix, so the two getters
		// stay in step.
		if(CommonProxy.config.useTyphonAlternateSkin)
			return "ultimate_unicorn_mod:textures/entity/unique/typhon2.png";
			else return "ultimate_unicorn_mod:textures/entity/unique/typhon.png";
	}

	@Override
	@SideOnly(Side.CLIENT)
	public String getBaseTexturePrefix() {
		if(CommonProxy.config.useTyphonAlternateSkin)
			return "uniq_typhon2_";
		else return "uniq_typhon_";
	}

	@Override
	public void func_70636_d() {
		super.func_70636_d();
		// Tokens advance only on updates where auraCounter, read after the parent update, is a
		// multiple of 5.
		if(auraCounter % 5 == 0) {
			// Walking backwards keeps the indices valid when remove(i) shifts later tokens down.
			for(int i = zombieEvents.size() - 1; i >= 0; i--) {
				// Pre-increment: a token starting at counter 0 expires on its ninth counted pass,
				// when the counter reaches 9.
				if(++zombieEvents.get(i).counter > 8) {
					ZombieToken token = zombieEvents.remove(i);
					if(!field_70170_p.field_72995_K) {
						EntityZombieMinion minion = new EntityZombieMinion(field_70170_p);
						// The minion is placed 3 below the token, at the token's whole-block
						// coordinates.
						minion.func_70107_b(token.pos.func_177958_n(), token.pos.func_177956_o() - 3, token.pos.func_177952_p());
						field_70170_p.func_72838_d(minion);
					}
					// The sound plays on both sides at volume 2, with pitch between 0.3 and 1.0.
					// The minion spawns only on the server.
					func_184185_a(SoundEvents.field_187899_gZ, 2, field_70146_Z.nextFloat() * 0.7f + 0.3f);
				}
			}
		}
	}

	/**
	 * Pending zombie tokens; each entry keeps ticking here until it expires and is removed.
	 */
	public ArrayList<ZombieToken> zombieEvents = new ArrayList<>(3);

	/**
	 * One pending minion. counter counts the passes, and pos marks where the minion appears, 3
	 * blocks lower. pos must be set before the server expires the token.
	 */
	public static class ZombieToken {
		public int counter = 0;
		public BlockPos pos;
	}


	@Override
	public ITextComponent func_145748_c_()
	{
		return this.getDisplayName();
	}

}
