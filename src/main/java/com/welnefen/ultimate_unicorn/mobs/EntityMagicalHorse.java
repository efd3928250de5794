/*
 * Models a tameable, breedable horse whose traits come from two gene words, DNA1 and DNA2. These
 * sit in synced data parameters alongside a status byte, a word of charge, buffet and breathe
 * flags, a horn-slot item id and a word of packed equipment indices. Inventory slots 0 to 5 hold
 * saddle, armor, horseshoes, helm, horn-slot item and wing tips, and setVisibleAccessories copies
 * them into the packed indices that drive armor value, texture layers and the choice of combat
 * task. Each tick func_71071_h_ rebuilds the power list from the custom name, advances server-side
 * timers and, from the synced flags, runs horn stabs, wing buffets, breath and landing powers,
 * while func_191986_a paces movement powers and routes movement through flight, swimming or plain
 * walking. func_90011_a makes foals by drawing alleles from both parents' words, and the NBT
 * methods save and restore the gene words, power settings and each equipment slot.
 */
package com.welnefen.ultimate_unicorn.mobs;

import com.google.common.base.Predicate;
import com.welnefen.ultimate_unicorn.CombinedClientProxy;
import com.welnefen.ultimate_unicorn.CommonProxy;
import com.welnefen.ultimate_unicorn.KickMessage;
import com.welnefen.ultimate_unicorn.UltimateUnicornMod;
import com.welnefen.ultimate_unicorn.blocks.TileEntityMagicalHorseInventory;
import com.welnefen.ultimate_unicorn.custom.AbstractPower;
import com.welnefen.ultimate_unicorn.custom.CustomHorseInfo;
import com.welnefen.ultimate_unicorn.custom.Power;
import com.welnefen.ultimate_unicorn.custom.PowerAccessor;
import com.welnefen.ultimate_unicorn.gui.ChatFormatting;
import com.welnefen.ultimate_unicorn.gui.ViewableBreedNames;
import com.welnefen.ultimate_unicorn.items.HornShootable;
import com.welnefen.ultimate_unicorn.items.ItemHelper;
import com.welnefen.ultimate_unicorn.items.ItemHorseHelm;
import com.welnefen.ultimate_unicorn.items.ItemHorseshoes;
import com.welnefen.ultimate_unicorn.items.ItemWingTips;
import com.welnefen.ultimate_unicorn.mobs.ai.EntityAIFlyAroundLikeCrazy;
import com.welnefen.ultimate_unicorn.mobs.ai.EntityAIKVAttackOnCollide;
import com.welnefen.ultimate_unicorn.mobs.ai.EntityAIKVNearestAttackableTarget;
import com.welnefen.ultimate_unicorn.mobs.ai.EntityAIKVRunAheadTurn;
import com.welnefen.ultimate_unicorn.mobs.ai.EntityAIMagicalHorseMate;
import com.welnefen.ultimate_unicorn.mobs.magicalhorse.Aura;
import com.welnefen.ultimate_unicorn.mobs.magicalhorse.Temperament;
import com.welnefen.ultimate_unicorn.mobs.unique.EntityAleaBringerOfDawn;
import com.welnefen.ultimate_unicorn.mobs.unique.EntityTyphonTheDestroyer;
import com.welnefen.ultimate_unicorn.projectile.EntityBreathWeapon;
import com.welnefen.ultimate_unicorn.projectile.EntityFireWind;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIAttackRanged;
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.ai.EntityAIFollowParent;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMate;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIRunAroundLikeCrazy;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntityGiantZombie;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.AbstractChestHorse;
import net.minecraft.entity.passive.AbstractHorse;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.management.PreYggdrasilConverter;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EntityMagicalHorse extends AbstractChestHorse implements IRangedAttackMob
{
    /**
     * Armor points by armor index, read by func_70658_aO together with helmArmorValues; index 0
     * means no armor and 1 to 6 are the values armorMap hands out, so only index 6 contributes 99.
     */
    protected static final int[] armorValues = {0, 5, 7, 11, 11, 14, 99};
    /**
     * Helm armor points by helm index: 0 is no helm, 1 to 5 the plain helms and 6 to 10 their
     * slotted counterparts, in the order helmMap assigns. Example: diamond armor (3) with a
     * slotted diamond helm (8) gives 11 + 3 = 14.
     */
    protected static final int[] helmArmorValues = {0, 1, 2, 3, 3, 4, 1, 2, 3, 3, 4};
    /**
     * Item to armor index, filled in the static block; getHorseArmorIndex returns 0 for any item
     * missing from it, which reads as no armor.
     */
    public static final HashMap<Item, Integer> armorMap = new HashMap<Item, Integer>();
    /**
     * Helm index 1 to 10 per helm item; isWearingSlottedHelm depends on every slotted helm mapping
     * above 5.
     */
    public static final HashMap<Item, Integer> helmMap = new HashMap<Item, Integer>(); // key = helm
    /**
     * Horseshoe index 1 to 8 per item, matching the order of horseshoeTextures and its
     * abbreviations.
     */
    public static final HashMap<Item, Integer> horseshoesMap = new HashMap<Item, Integer>();
    /**
     * Jump strength attribute with default 0.7, clamped to 0 through 2; func_180482_a sets its
     * base from getBaseJumpStrength when the horse first spawns.
     */
    protected static final IAttribute horseJumpStrength = (new RangedAttribute((IAttribute)null, "horse.jumpStrength", 0.7D, 0.0D, 2.0D)).func_111117_a("Jump Strength").func_111112_a(true);
    /**
     * Monster classes the target predicate attacks. The lookup uses input.getClass(), an exact
     * match, so a subclass of a listed class is not attacked unless it is listed itself.
     */
    protected static final HashSet<Class> enemyTypes = new HashSet<Class>(Arrays.asList(EntityZombie.class, EntityGiantZombie.class, EntityPigZombie.class, EntitySkeleton.class, EntityWither.class, EntityEnderman.class, EntityDragon.class));
    
    //base
    protected static final String[] horseTextures = {"ultimate_unicorn_mod:textures/entity/kevin.png", "ultimate_unicorn_mod:textures/entity/unicorn_white.png", "ultimate_unicorn_mod:textures/entity/nightmare_black.png", "ultimate_unicorn_mod:textures/entity/pegasus_blue.png", "ultimate_unicorn_mod:textures/entity/destrier_brown.png", "ultimate_unicorn_mod:textures/entity/unicorn_rainbow_smash.png", "ultimate_unicorn_mod:textures/entity/pegasus_big_blue.png", "ultimate_unicorn_mod:textures/entity/nightmare_big_red.png", "ultimate_unicorn_mod:textures/entity/destrier_red_wing_blackbird.png", "ultimate_unicorn_mod:textures/entity/hippocamp.png", "ultimate_unicorn_mod:textures/entity/hippocamp_celestial_sea_horse.png", "ultimate_unicorn_mod:textures/entity/kirin.png", "ultimate_unicorn_mod:textures/entity/kirin_golden.png", "ultimate_unicorn_mod:textures/entity/deer.png"};
    /**
     * Short codes for each hide type, in the same order as the texture array above;
     * getBaseTexturePrefix picks one by hide type to start the layered texture key, and a hide
     * type of 14 or more falls back to index 1.
     */
    protected static final String[] horseBaseTextureAbbreviations = {"hze", "hun", "hni", "hpe", "hde", "ha1", "ha2", "ha3", "ha4", "hhi", "hcs", "hki", "hkg", "dee"};

    // armor
    protected static final String[] armorTextures = {null, "ultimate_unicorn_mod:textures/entity/horse/armor/horse_armor_iron.png", "ultimate_unicorn_mod:textures/entity/horse/armor/horse_armor_gold.png", "ultimate_unicorn_mod:textures/entity/horse/armor/horse_armor_diamond.png", "ultimate_unicorn_mod:textures/entity/horse/armor/horse_armor_emerald.png", "ultimate_unicorn_mod:textures/entity/horse/armor/horse_armor_obsidian.png", "ultimate_unicorn_mod:textures/entity/horse/armor/horse_armor_invincible.png"};
    /**
     * Codes parallel to armorTextures. Index 0 pairs a null texture with an empty code, so an
     * unarmored horse adds no layer and nothing to the key.
     */
    protected static final String[] armorTextureAbbreviations = {"", "air", "ago", "adi", "aem", "aob", "ain"};

    // horseshoes
    protected static final String[] horseshoeTextures = {null, "ultimate_unicorn_mod:textures/entity/horse/armor/horseshoes_iron.png", "ultimate_unicorn_mod:textures/entity/horse/armor/horseshoes_gold.png", "ultimate_unicorn_mod:textures/entity/horse/armor/horseshoes_diamond.png", "ultimate_unicorn_mod:textures/entity/horse/armor/horseshoes_emerald.png", "ultimate_unicorn_mod:textures/entity/horse/armor/horseshoes_obsidian.png", "ultimate_unicorn_mod:textures/entity/horse/armor/horseshoes_gentling.png", "ultimate_unicorn_mod:textures/entity/horse/armor/horseshoes_power.png", "ultimate_unicorn_mod:textures/entity/horse/armor/horseshoes_ice.png"};
    /**
     * Horseshoe codes by horseshoe index 0 to 8, parallel to horseshoeTextures; index 0 again
     * means none.
     */
    protected static final String[] horseshoeTextureAbbreviations = {"", "sir", "sgo", "sdi", "sem", "sob", "sge", "spo", "sic"};

    // helm
     protected static final String[] helmTextures = {null, "ultimate_unicorn_mod:textures/entity/horse/armor/horse_helm_iron.png", "ultimate_unicorn_mod:textures/entity/horse/armor/horse_helm_gold.png", "ultimate_unicorn_mod:textures/entity/horse/armor/horse_helm_diamond.png", "ultimate_unicorn_mod:textures/entity/horse/armor/horse_helm_emerald.png", "ultimate_unicorn_mod:textures/entity/horse/armor/horse_helm_obsidian.png", "ultimate_unicorn_mod:textures/entity/horse/armor/slotted_horse_helm_iron.png", "ultimate_unicorn_mod:textures/entity/horse/armor/slotted_horse_helm_gold.png", "ultimate_unicorn_mod:textures/entity/horse/armor/slotted_horse_helm_diamond.png", "ultimate_unicorn_mod:textures/entity/horse/armor/slotted_horse_helm_emerald.png", "ultimate_unicorn_mod:textures/entity/horse/armor/slotted_horse_helm_obsidian.png"};
     /**
      * Helm codes by helm index 0 to 10, parallel to helmTextures; the slotted helms take the
      * four-letter codes.
      */
     protected static final String[] helmTextureAbbreviations = {"", "hir", "hgo", "hdi", "hem", "hob", "shir", "shgo", "shdi", "shem", "shob"};
     
     // wing tips
     protected static final String[] wingtipTextures = {null, "ultimate_unicorn_mod:textures/entity/horse/armor/wingtips_iron.png", "ultimate_unicorn_mod:textures/entity/horse/armor/wingtips_gold.png", "ultimate_unicorn_mod:textures/entity/horse/armor/wingtips_diamond.png", "ultimate_unicorn_mod:textures/entity/horse/armor/wingtips_power.png", "ultimate_unicorn_mod:textures/entity/horse/armor/wingtips_ayce.png"};
     /**
      * Wing tip codes by the index from getWingTipsIndex, 0 to 5, parallel to wingtipTextures.
      */
     protected static final String[] wingtipTextureAbbreviations = {"", "wir", "wgo", "wdi", "wpo", "way"};
     
    /**
     * Answered by hasLayeredTextures; setHorseTexturePaths clears it when there is no base texture
     * and sets it true when the wing tip layer, its last step, resolves.
     */
    protected boolean hasAllTextureLayers = false;  
    /**
     * Cached layered texture key. null marks it stale: resetTexturePrefix sets null whenever
     * equipment or the name changes, and getHorseTexture or getVariantTexturePaths then rebuilds
     * it together with the layer paths.
     */
    protected String texturePrefix;
    /**
     * Layer paths rebuilt with texturePrefix: 0 base hide, 2 armor, 3 horseshoes, 4 helm, 5 wing
     * tips. setHorseTexturePaths clears slot 1 and never fills it, and a null entry means that
     * layer is absent.
     */
    protected String[] textureLayers = new String[6];
    /**
     * Wing and fish-tail animation clocks advanced in func_70636_d; each prev value keeps the
     * clock from the tick before, so values between ticks can be blended.
     */
    public float prevAnimTime = 0.0F;
    public float prevFishTailAnimTime = 0.0F;
    public float animTime = 0.0F;
    public float fishTailAnimTime = 0.0F;
    protected Temperament temperament = Temperament.FRIENDLY;
    /**
     * Mouth-open timer: func_110249_cI starts it at 1 on the server together with status bit 128,
     * and func_71071_h_ clears both once it passes 30.
     */
    protected int openMouthCounter;
    
    // land and air
    public int chargeCounter = 0;
    /**
     * Breath timer. Once above 0, the server block in func_71071_h_ advances it each tick and
     * keeps the breathe flag set through 30, then zeroes both; doBreathWeapon fires where it is 2
     * mod 4, at 2, 6, 10 and so on up to 30, eight bursts.
     */
    public int breatheCounter = 0;
    /**
     * Buffet duration timer started at 1 by makeHorseBuffet. On the server it runs from 2 to 20
     * and doWingBuffet fires when it is a multiple of 3, so one buffet makes six pushes, at 3, 6,
     * 9, 12, 15 and 18, before it passes 20 and the buffet flag clears.
     */
    public int buffetCounter = 0;
    /**
     * Buffet cooldown, started and advanced in step with buffetCounter; makeHorseBuffet refuses
     * while it is nonzero, so a new buffet waits until it passes 20 and resets. doWingBuffet also
     * reads it to time the fire wind and hands it to each power.
     */
    public int buffetCooldownCounter = 0;
    /**
     * Blocks landing powers after they fire: set to 1, counted up on the server, reset to 0 after
     * passing 18.
     */
    public int landingPowerCooldownCounter = 0;
    /**
     * Climb timer for the flight and swim physics: values 1 and 2 add lift, it grows by one each
     * movement step while positive, and above 7 vertical speed is damped by 0.8.
     */
    public int ascendCounter = 0;
    /**
     * Descent timer with the same rules as ascendCounter; values 1 and 2 push downward and allow
     * landing powers. Starting at 7 keeps it outside that window, and the first airborne step
     * raises it to 8, where the damping applies.
     */
    public int descendCounter = 7;
    
    /**
     * Ticks one rearing kick blocks the next; rearingKickCounter climbs from 1 and returns to 0
     * once above this.
     */
    public static final int rearingKickCooldown = 20;
    
    /**
     * Kick state. The client sets 1 when rearing starts with the counter at 0 and sends a
     * KickMessage; on the server a value of 1 becomes 2 and runs doRearingKick once. Both sides
     * then count past 20 and return to 0.
     */
    public int rearingKickCounter = 0;
    /**
     * Yaw before the rider's yaw is copied in, so func_191986_a can drop momentum after a turn of
     * more than 8 degrees in one step.
     */
    protected float lastRotationYaw = 0.0f;
    protected double lastX = 0.0D;
    protected double lastZ = 0.0D;
    /**
     * Rearing pose from 0 to 1, eased in func_71071_h_; prevRearingAmount keeps the previous
     * tick's value, and func_184232_k uses it to move the rider of a rearing destrier.
     */
    protected float rearingAmount;
    protected float prevRearingAmount;
    /**
     * headLean eases toward 1 while func_110204_cc holds and toward 0 otherwise, and rearing
     * forces it and its previous value to 0; mouthOpenness follows status bit 128 the same way.
     */
    protected float headLean;
    protected float prevHeadLean;
    protected float mouthOpenness;
    protected float prevMouthOpenness;
    /**
     * Wing buffet animation amount; it rises while the buffet flag is set and drops straight to 0
     * when the flag clears.
     */
    protected float buffetAmount = 0.0F;
    protected float prevBuffetAmount = 0.0F;
    protected int gallopTime;
    /**
     * When false, a grounded, rearing horse with no stored jump power ignores rider steering;
     * func_71071_h_ sets it false whenever the horse is not rearing.
     */
    protected boolean allowStandSliding;
    /**
     * Constant aura effect, applied each living tick by func_70636_d when the aura gene is present
     * and suppressAura is off.
     */
    protected Aura aura = new Aura();
    /**
     * Ranged task, installed at priority 3 by setCombatTask when a HornShootable sits in the horn
     * slot under a slotted helm with HELM enabled; its shots go through func_82196_d.
     */
    protected EntityAIAttackRanged aiArrowAttack = new EntityAIAttackRanged(this, 1.0D, 20, 60, 15.0f);
    /**
     * Melee task for horned horses that lack the ranged setup and have no non-combatant power.
     */
    protected EntityAIAttackMelee aiAttackOnCollide = new EntityAIAttackMelee(this, 2.6f, true);
    protected EntityAIAvoidEntity aiAvoidByAir;
    /**
     * Target and movement tasks used while an EntityKnightVagabond rides; func_71071_h_ adds them
     * once when such a rider appears and removes them once when it leaves, with riddenByKV
     * recording which state is installed.
     */
    protected EntityAIKVNearestAttackableTarget aiAttackFromKV = new EntityAIKVNearestAttackableTarget(this, EntityPlayer.class, true);
    protected EntityAIKVAttackOnCollide aiAttackOnCollideKV = new EntityAIKVAttackOnCollide(this, EntityPlayer.class, 2.2f, true);
    protected EntityAIKVRunAheadTurn aiRunAheadTurnKV = new EntityAIKVRunAheadTurn(this, 2.0f, 40);
    /**
     * Flee tasks; setFleeOnMountTask keeps exactly one of them registered at priority 2, the
     * flying one for winged horses and the running one otherwise.
     */
    protected EntityAIFlyAroundLikeCrazy aiFlyAroundLikeCrazy = new EntityAIFlyAroundLikeCrazy(this, 1.7D);
    protected EntityAIRunAroundLikeCrazy aiRunAroundLikeCrazy = new EntityAIRunAroundLikeCrazy(this, 1.2D);
    /**
     * Equipment and chest storage. Slots 0 to 5 are saddle, armor, horseshoes, helm, horn-slot
     * item and wing tips, as setVisibleAccessories reads them; resetChest swaps in a fresh
     * instance, so read the field again rather than keep an old reference.
     */
    public TileEntityMagicalHorseInventory horseInventory = new TileEntityMagicalHorseInventory();

    /**
     * Materials a destrier tramples while walking, within the 5 by 5 by 5 volume around it in
     * func_191986_a.
     */
    public static final Set<Material> destrierBreaksMaterials = new HashSet<Material>(Arrays.asList(Material.field_151584_j, Material.field_151582_l, Material.field_151597_y,
    		Material.field_151570_A, Material.field_151569_G, Material.field_151568_F, Material.field_151585_k, Material.field_151572_C));
    /**
     * Materials a rearing kick can break: every trample material plus seven more.
     */
    public static final Set<Material> destrierKicksMaterials = new HashSet<Material>(Arrays.asList(Material.field_151584_j, Material.field_151582_l, Material.field_151597_y,
    		Material.field_151570_A, Material.field_151569_G, Material.field_151568_F, Material.field_151585_k, Material.field_151572_C, Material.field_151575_d, 
    		Material.field_151595_p, Material.field_151580_n, Material.field_151592_s, Material.field_151577_b, Material.field_151588_w, Material.field_151578_c));
    /**
     * Extra materials for kicks with powered horseshoes; the static block adds every normal kick
     * material, making this a superset of destrierKicksMaterials.
     */
    public static final Set<Material> destrierPowerKicksMaterials = new HashSet<Material>(Arrays.asList(Material.field_151576_e, Material.field_151581_o, Material.field_151598_x, 
    		Material.field_151589_v));
    static {
    	// Static initializers run in source order, so both sets above already exist here. The
    	// CommonProxy items used below must already be assigned when this class initializes, since
    	// they become map keys at this point.
    	destrierPowerKicksMaterials.addAll(destrierKicksMaterials);
    	// Plain helms take 1 to 5 and slotted helms 6 to 10; isWearingSlottedHelm and
    	// helmArmorValues both rely on this split.
    	EntityMagicalHorse.helmMap.put(CommonProxy.horseHelmIron, 1);
    	EntityMagicalHorse.helmMap.put(CommonProxy.horseHelmGold, 2);
    	EntityMagicalHorse.helmMap.put(CommonProxy.horseHelmDiamond, 3);
    	EntityMagicalHorse.helmMap.put(CommonProxy.horseHelmEmerald, 4);
    	EntityMagicalHorse.helmMap.put(CommonProxy.horseHelmObsidian, 5);
    	EntityMagicalHorse.helmMap.put(CommonProxy.horseHelmIronSlotted, 6);
    	EntityMagicalHorse.helmMap.put(CommonProxy.horseHelmGoldSlotted, 7);
    	EntityMagicalHorse.helmMap.put(CommonProxy.horseHelmDiamondSlotted, 8);
    	EntityMagicalHorse.helmMap.put(CommonProxy.horseHelmEmeraldSlotted, 9);
    	EntityMagicalHorse.helmMap.put(CommonProxy.horseHelmObsidianSlotted, 10);
    	// Three vanilla armors and three CommonProxy armors take 1 to 6; index 6 yields 99 armor
    	// points and invulnerability to every source in func_180431_b.
    	EntityMagicalHorse.armorMap.put(Items.field_151138_bX, 1);
    	EntityMagicalHorse.armorMap.put(Items.field_151136_bY, 2);
    	EntityMagicalHorse.armorMap.put(Items.field_151125_bZ, 3);
    	EntityMagicalHorse.armorMap.put(CommonProxy.armorEmerald, 4);
    	EntityMagicalHorse.armorMap.put(CommonProxy.armorObsidian, 5);
    	EntityMagicalHorse.armorMap.put(CommonProxy.armorInvincible, 6); 
		// Horseshoe indices 1 to 8, matching horseshoeTextures position by position.
		EntityMagicalHorse.horseshoesMap.put(CommonProxy.horseshoesIron, 1);
		EntityMagicalHorse.horseshoesMap.put(CommonProxy.horseshoesGold, 2);
		EntityMagicalHorse.horseshoesMap.put(CommonProxy.horseshoesDiamond, 3);
		EntityMagicalHorse.horseshoesMap.put(CommonProxy.horseshoesEmerald, 4);
		EntityMagicalHorse.horseshoesMap.put(CommonProxy.horseshoesObsidian, 5);
		EntityMagicalHorse.horseshoesMap.put(CommonProxy.gentlingHorseshoes, 6);
		EntityMagicalHorse.horseshoesMap.put(CommonProxy.powerHorseshoes, 7);
		EntityMagicalHorse.horseshoesMap.put(CommonProxy.iceHorseshoes, 8);
    }
    /**
     * Target block handed to HornShootable.shoot by doHornStab when the horse is ridden; no method
     * in this class assigns it.
     */
    public BlockPos shootTargetPos;
    /**
     * Ticks spent neither on ground, in water nor in lava; landing powers need more than 4 of
     * them.
     */
    public int offGroundCounter = 0;
    /**
     * Living-tick count that paces powers: aura hooks run on multiples of 10, movement hooks on
     * two of every three movement steps, and horseshoe, fire and trampling effects on the third.
     */
    protected int auraCounter = 0;
    /**
     * Cooldown shared with every power's click handler. Once it is positive, the server counts it
     * up and resets it after 400.
     */
    protected Power.Counter powerCooldownCounter = new Power.Counter(0);
    /**
     * Set by setVisibleAccessories and cleared by the next func_71071_h_, which then calls
     * setCombatTask; the delay means the equipment path, which also runs from the constructors
     * before powerSettings is assigned, never reads powerSettings.
     */
    private boolean attackEquipmentChanged = false;
    /**
     * True while a custom texture is still pending, so getHorseTexture and getVariantTexturePaths
     * rebuild the layers on every call until it is ready.
     */
    private boolean waitingForTextureUpdate = false;
    
    /**
     * True when the custom name, lowercased, has an entry in customHorseData, whether or not that
     * entry carries a title; false when there is no name.
     */
    public boolean hasTitle() {
    	
    	CustomHorseInfo info = null;
    	
    	if (null != this.func_95999_t()) {
    		info = CommonProxy.customHorseData.get(this.func_95999_t().toLowerCase());
    	}
    	
    	return null != info;
    }
    
    /**
     * Title of the custom entry for this name, or an empty string when the entry or its title is
     * missing. It lowercases the name without a check, so call it when a name is set, for example
     * after hasTitle.
     */
    public String getTitle() {
    	CustomHorseInfo info = CommonProxy.customHorseData.get(this.func_95999_t().toLowerCase());
    	if (null != info && null != info.title) return info.title;
    	return "";
    }
    
    /**
     * 10 is binary 1010, so the mask picks bits 1 and 3 of the wing field; hasBigWings is true
     * when either is set in DNA1.
     */
    public static final int BIG_WING_MASK = (10 << GeneEnum.WINGS.offset);
    
    /**
     * Passes the bits straight to powerSettings; func_70037_a uses the same call to restore saved
     * settings.
     */
    public void updateSettings(int newValsBits) {
    	this.powerSettings.updateSettings(newValsBits);
    }
    
    /**
     * Each equipment index is a 6-bit field of HORSE_ARMOR, at bit 6 for armor, 12 for horseshoes,
     * 18 for helm and 24 for wing tips. Example: armor 3 and helm 8 pack to (3 << 6) | (8 << 18) =
     * 192 + 2097152 = 2097344.
     */
    public static final int SADDLE_OFFSET = 0;
    public static final int ARMOR_OFFSET = 6;
    public static final int HORSESHOES_OFFSET = 12;
    public static final int HELM_OFFSET = 18;
    public static final int WINGTIPS_OFFSET = 24;
	/**
	 * Keeps each index in 0 to 63; the getters shift right by the offset and mask, so neighbouring
	 * fields never leak into one another.
	 */
	public static final int EQUIP_MASK = 0b111111;
    
    /**
     * Set for small-winged horses running forward above 0.4 on the ground; while set, the rider
     * can jump again in the air and a fall loses 0.02 per step instead of 0.08. Turning, slowing
     * or stalling clears it.
     */
    protected boolean hasMomentum = false;
    /**
     * Whether the knight tasks are installed; compared with the rider's class each tick so tasks
     * change only on the transition. It also sends func_191986_a straight to the basic mover.
     */
    protected boolean riddenByKV = false;
    /**
     * Cached item entity for the horn slot, created, moved and dropped by getItem.
     */
    EntityItem hornSlotEntityItem = null;
    
    /**
     * Power identities. Each constant's ordinal picks its bit in bitMap, so inserting or
     * reordering constants shifts the bit of every constant after it.
     */
    public enum OrderedPower
    {
    	FLAMING_HOOVES(I18n.func_74838_a("power.flamingHooves")),
    	DESTRIER_WALK_DESTRUCTION(I18n.func_74838_a("power.walkDestruction")),
    	KICK_DESTRUCTION(I18n.func_74838_a("power.kickDestruction")),
    	KICK_DAMAGE(I18n.func_74838_a("power.kickDamage")),
    	WING_BUFFET(I18n.func_74838_a("power.wingBuffet")),
    	
    	HORN_DAMAGE(I18n.func_74838_a("power.hornDamage")),
    	POWER_WING_BUFFET(I18n.func_74838_a("power.powerWingBuffet")),
    	ICY_WING_BUFFET(I18n.func_74838_a("power.icyWingBuffet")),
    	POWER_STOMP(I18n.func_74838_a("power.powerStomp")),
    	
    	HEALING_HORN(I18n.func_74838_a("power.healingHorn")),
    	HORN_OF_THROWING(I18n.func_74838_a("power.hornOfThrowing")),
    	FLAME_AURA(I18n.func_74838_a("power.flameAura")),
    	PROTECTION_AURA(I18n.func_74838_a("power.protectionAura")),
    	CATACLYSM_CHARGE(I18n.func_74838_a("power.cataclysmCharge")),
    	
    	LIFE_AURA(I18n.func_74838_a("power.lifeAura")),
    	DEATH_WIND(I18n.func_74838_a("power.deathWind")),
    	RAINBOW_BEAM(I18n.func_74838_a("power.rainbowBeam")),
    	PROJECTILE_SHIELD_AURA(I18n.func_74838_a("power.projectileShieldAura")),
    	ANIMAL_FRIENDSHIP(I18n.func_74838_a("power.animalFriendship")),
    	
    	ARMOR(I18n.func_74838_a("power.armor")),
    	HORSESHOES(I18n.func_74838_a("power.horseshoes")),
    	WINGTIPS(I18n.func_74838_a("power.wingtips")),
    	HELM(I18n.func_74838_a("power.helm")),
		CUSTOM_COLOR(I18n.func_74838_a("power.customColor")),
		RAINBOW_AURA(I18n.func_74838_a("power.rainbowAura")),
		
		;

		private String name;
		
		/**
		 * The label is fetched once through I18n.func_74838_a when the enum initializes and does
		 * not change afterwards.
		 */
		OrderedPower(String name) {
			this.name = name;
		}
		
		/**
		 * One bit per constant: KICK_DAMAGE, ordinal 3, gives 1 << 3 = 8, and RAINBOW_AURA,
		 * ordinal 24, gives the highest bit used, 1 << 24.
		 */
		public int bitMap() {
			return 1 << this.ordinal();
		}
		
		public String getName() {
			return name;
		}
    }
    
    /**
     * Enable switches for powers, built on the entity's data manager in each constructor after the
     * inventory is set up, and saved under PowerSettings.
     */
    public PowerSettings powerSettings;
    /**
     * Status flags; bit 128 marks the mouth as open, set and read through func_110208_b and
     * func_110233_w.
     */
    private static final DataParameter<Byte> STATUS = EntityDataManager.func_187226_a(EntityMagicalHorse.class, DataSerializers.field_187191_a);
    /**
     * Flags word for charge, buffet and breathe; each setter writes through mix so the other bits
     * survive.
     */
    private static final DataParameter<Integer> CHARGE_WING_BUFFET = EntityDataManager.func_187226_a(EntityMagicalHorse.class, DataSerializers.field_187192_b);
    public static final DataParameter<Integer> SETTINGS = EntityDataManager.func_187226_a(EntityMagicalHorse.class, DataSerializers.field_187192_b);
    /**
     * Raw item id of the horn-slot stack, 0 for none; getItem turns it back into an item.
     */
    private static final DataParameter<Integer> HORN_SLOT = EntityDataManager.func_187226_a(EntityMagicalHorse.class, DataSerializers.field_187192_b);
    /**
     * Gene words. DNA1 carries the wing, horn, aura, body size, hoof and hide genes and DNA2 the
     * water breathing, fin, tail, antler, body type and magic genes, as the has* tests below read
     * them.
     */
    private static final DataParameter<Integer> DNA1 = EntityDataManager.func_187226_a(EntityMagicalHorse.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> DNA2 = EntityDataManager.func_187226_a(EntityMagicalHorse.class, DataSerializers.field_187192_b);
    /**
     * Packed equipment indices at the offsets above.
     */
    private static final DataParameter<Integer> HORSE_ARMOR = EntityDataManager.func_187226_a(EntityMagicalHorse.class, DataSerializers.field_187192_b);
    
    // bit 0 = charge, bit 1 = buffet, bit 4 = breathe
    
    protected PowerAccessor[] powers = new PowerAccessor[0];
    
    /**
     * Rebuilds powers from the custom name's entry. With an entry, field_70178_ae is cleared
     * unless the flaming hooves gene is present, then set if any power's name equals that of
     * AbstractPower.allPowers[5], returning at the first match. Without a name or entry the list
     * empties and field_70178_ae is left as it was. func_71071_h_ calls this every tick.
     */
    public void setPowers() {
    	if (this.func_145818_k_()) {
    		CustomHorseInfo info = CommonProxy.customHorseData.get(this.func_95999_t().toLowerCase());
        	if (null != info) {
        		this.powers = AbstractPower.getPowers(info, this.powerSettings);
        		
        		if (!this.hasFlamingHooves()) {
        			this.field_70178_ae = false;
        		}
        		
        		for (PowerAccessor power : this.powers) {
        			if (power.getName().equals(AbstractPower.allPowers[5].getName())) {
        				this.field_70178_ae = true;
        				return;
        			}
        		}
        	} else {
        		this.powers = new PowerAccessor[0];
        	}
    	} else {
    		this.powers = new PowerAccessor[0];
    	}
    	
    }
    
    /**
     * Returns the live array; setPowers replaces it with a new array rather than changing it, so a
     * reference taken earlier keeps the old contents.
     */
    public Power[] getPowers() {
    	return this.powers;
    }
    
    /**
     * Display list: each power's ordered power first, then the innate ones. KICK_DAMAGE is always
     * added, and an entry can appear twice when a power reports one of the innate entries.
     * Example: an unnamed horse with horn and wings and no equipment yields KICK_DAMAGE,
     * HORN_DAMAGE, WING_BUFFET.
     */
    public ArrayList<OrderedPower> getAllPowerStrings() {
    	ArrayList<OrderedPower> powerStrings = new ArrayList<OrderedPower>();
    	for (Power power : this.powers) {
    		powerStrings.add(power.getOrderedPower());
    	}
    	
    	powerStrings.add(OrderedPower.KICK_DAMAGE);
    	
		if (this.hasHorn()) {
			powerStrings.add(OrderedPower.HORN_DAMAGE);
		}
		
		if (this.hasFlamingHooves()) {
			powerStrings.add(OrderedPower.FLAMING_HOOVES);
		}
		
		if (this.hasDestrierBody()) {
			powerStrings.add(OrderedPower.DESTRIER_WALK_DESTRUCTION);
			powerStrings.add(OrderedPower.KICK_DESTRUCTION);
		}
		
		if (this.hasWings()) {
			powerStrings.add(OrderedPower.WING_BUFFET);
		}
		
		if (this.getArmor() != 0) {
			powerStrings.add(OrderedPower.ARMOR);
		}
		
		if (this.getHorseshoes() != 0) {
			powerStrings.add(OrderedPower.HORSESHOES);
		}
		
		if (this.getHelm() != 0) {
			powerStrings.add(OrderedPower.HELM);
		}
		
		if (this.getWingTips() != 0) {
			powerStrings.add(OrderedPower.WINGTIPS);
		}
		
		// Hide type 5 is the one tied to the rainbow beam; func_71071_h_ and shouldRenderInPass
		// test the same value.
		if (this.getHideType() == 5) {
			powerStrings.add(OrderedPower.RAINBOW_BEAM);
		}
		
    	// CUSTOM_COLOR appears whenever the custom name has an entry, regardless of whether that
    	// entry's texture is ready.
    	if (this.func_145818_k_()) {
    		CustomHorseInfo info = CommonProxy.customHorseData.get(this.func_95999_t().toLowerCase());
        	if (null != info) {
        		powerStrings.add(OrderedPower.CUSTOM_COLOR);
        	}
    	}
		
    	return powerStrings;
    }
    
    /**
     * Default spawn: archetype genes from the overridable getters, func_110238_s set to a random
     * 0, 6, 12, 18 or 24, and a rebuilt inventory. powerSettings comes last; nothing on the path
     * through resetChest reads it, since setVisibleAccessories only flags the combat-task rebuild.
     */
    public EntityMagicalHorse(World worldIn){
        super(worldIn);
        
        this.setDna1(this.getArchetypeDna1());
        this.setDna2(this.getArchetypeDna2());

        this.func_110238_s(worldIn.field_73012_v.nextInt(5) * 6);
        this.resetChest();
        this.powerSettings = new PowerSettings(this.field_70180_af);
    }
    
    /**
     * Foal constructor taking the exact gene words from func_90011_a; setDestrierSize runs at once
     * so the hitbox matches the body gene.
     */
    public EntityMagicalHorse(World worldIn, int dna1, int dna2) {
        super(worldIn);

        this.setDna1(dna1);
        this.setDna2(dna2);
        
        this.setDestrierSize();
        
        this.func_110238_s(worldIn.field_73012_v.nextInt(5) * 6);
        this.resetChest();
        this.powerSettings = new PowerSettings(this.field_70180_af);
    }
    
    /**
     * Keeps hornSlotEntityItem in step with HORN_SLOT: a new item entity when the synced id
     * differs from the cached one's, null when the id is 0. On every call the entity is then moved
     * to the horse's position with its rotations zeroed.
     */
    public EntityItem getItem() {
    	int id = 0;
    	if (null != this.hornSlotEntityItem) 
    		id = Item.func_150891_b(this.hornSlotEntityItem.func_92059_d().func_77973_b());
    	
    	if (id != this.getHornSlot() && this.getHornSlot() != 0) {
    		this.hornSlotEntityItem = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, new ItemStack(Item.func_150899_d(this.getHornSlot())));
    	} else if (this.getHornSlot() == 0) {
    		this.hornSlotEntityItem = null;
    	}
    	
    	if (null != this.hornSlotEntityItem) {
    		this.hornSlotEntityItem.field_70165_t = this.field_70165_t;
    		this.hornSlotEntityItem.field_70163_u = this.field_70163_u;
    		this.hornSlotEntityItem.field_70161_v = this.field_70161_v;
    		this.hornSlotEntityItem.field_70177_z = 0.0f;
    		this.hornSlotEntityItem.field_70125_A = 0.0f;
    		this.hornSlotEntityItem.field_70126_B = 0.0f;
    	}
    	return this.hornSlotEntityItem;
    }
    
    /**
     * Hitbox from the genes: destriers are 2.1 wide and 3.36 tall with an alternate body type or
     * 3.04 without, other horses 1.4 by 1.6. Destriers also get a base of 0.4 for attribute
     * field_111266_c. Clients call this again whenever synced data changes, so a gene change
     * reaches the client hitbox.
     */
    public void setDestrierSize() {
    	
    	if (this.hasDestrierBody()) {
    		this.func_70105_a(0.0f, 0.0f);
    		if (this.getAltBodyType() != 0) {
    			this.func_70105_a(2.1F, 3.36F);
    		} else {
    			this.func_70105_a(2.1F, 3.04F);
    		}

	    	this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.4D);
    	} else {
    		
    		this.func_70105_a(0.0f, 0.0f);
    		this.func_70105_a(1.4F, 1.6F);
    		
    	}
    }

    /**
     * Registers each data parameter declared above with a default of 0, after the parent's own;
     * the getters and setters here use exactly these keys.
     */
    @Override
    protected void func_70088_a() {
    	
        super.func_70088_a();
        this.field_70180_af.func_187214_a(STATUS, Byte.valueOf((byte)0));
        this.field_70180_af.func_187214_a(CHARGE_WING_BUFFET, 0);
        this.field_70180_af.func_187214_a(SETTINGS, 0);
        this.field_70180_af.func_187214_a(HORN_SLOT, 0);
        this.field_70180_af.func_187214_a(DNA1, 0);
        this.field_70180_af.func_187214_a(DNA2, 0);
        this.field_70180_af.func_187214_a(HORSE_ARMOR, 0);
    }
    
    /**
     * Ranged attack for aiArrowAttack. It fires the horn-slot item at the target only with a
     * HornShootable under a slotted helm and HELM enabled, ignores the damage argument, and clears
     * slot 4 once the item's damage reaches its maximum.
     */
    public void func_82196_d(EntityLivingBase target, float damage)
    {
        ItemStack hornSlotStack = this.horseInventory.func_70301_a(4);
        Item hornSlotItem = hornSlotStack.func_77973_b();

        if (hornSlotItem instanceof HornShootable && this.isWearingSlottedHelm() && this.powerSettings.isEnabled(OrderedPower.HELM))
        {
        	((HornShootable)hornSlotItem).shootTargetEntity(hornSlotStack, this.field_70170_p, this, target);
        	if (hornSlotItem.getDamage(hornSlotStack) >= hornSlotItem.func_77612_l()) {
        		this.destroyCurrentHornEquippedItem();
        	}
        }
    }

    public int getDna1() {
    	
    	return this.field_70180_af.func_187225_a(DNA1);
    }
    
    public int getDna2() {
    	return this.field_70180_af.func_187225_a(DNA2);
    }
    
    public void setDna1(int dna1) {
    	this.field_70180_af.func_187227_b(DNA1, dna1);
    }
    
    public void setDna2(int dna2) {
    	this.field_70180_af.func_187227_b(DNA2, dna2);
    }

    /**
     * Target filter for the priority 1 target task. Config switches can turn off all monster
     * attacks or just attacks on EntityPigZombie. Otherwise a target must be an OphidianFaction or
     * of a class in enemyTypes, and the horse must be unridden, so a ridden horse leaves target
     * choice to its rider. EntityTyphonTheDestroyer also spares EntityZombieMinion while unridden.
     */
    class AttackPredicate implements Predicate<EntityLivingBase> {
    	EntityMagicalHorse horse;
    	
    	public AttackPredicate(EntityMagicalHorse horse) {
    		this.horse = horse;
    	}
		
    	@Override
		public boolean apply(EntityLivingBase input) {
    		
    		if (!CommonProxy.config.horsesAttackMonsters) return false;
    		if (!CommonProxy.config.horsesAttackPigmen && input instanceof EntityPigZombie) return false;
    		if (null != this.horse && this.horse instanceof EntityTyphonTheDestroyer) {
                if (input instanceof EntityZombieMinion && null == this.horse.func_184179_bs()) return false;
    			return (input instanceof OphidianFaction || enemyTypes.contains(input.getClass())) && null == this.horse.func_184179_bs();
    		}
    		
            return (input instanceof OphidianFaction || enemyTypes.contains(input.getClass())) && null != this.horse && null == this.horse.func_184179_bs();
		}

		/**
		 * Gives the same answer as apply, for callers that use test.
		 */
		@Override
		public boolean test(EntityLivingBase input) {
			return apply(input);
		}
    }
    
    /**
     * Initialize this creature.
     */
    @Override
    protected void func_184651_r()
    {
        // Swimming at 0, two mating tasks at 2 and 4, then following, wandering and looking; the
        // target task at 1 uses AttackPredicate. Flee and combat tasks are added later by
        // setFleeOnMountTask and setCombatTask. The method ends by sizing the hitbox and setting
        // field_70178_ae for the flaming hooves gene.
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIMate(this, 1.0D, AbstractHorse.class));
        this.field_70714_bg.func_75776_a(4, new EntityAIMagicalHorseMate(this, 1.0D));
        this.field_70714_bg.func_75776_a(5, new EntityAIFollowParent(this, 1.0D));
        this.field_70714_bg.func_75776_a(6, new EntityAIWander(this, 0.7D));
        this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
        this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
        
        this.field_70715_bh.func_75776_a(1, new EntityAINearestAttackableTarget(this, EntityLivingBase.class, 10, false, false, new AttackPredicate(this)));

        this.setDestrierSize();

        if (hasFlamingHooves()) {
    		this.field_70178_ae = true;
    	}
    }
    
    /**
     * Removing one flee task before adding the other keeps a single flee task registered as the
     * wing gene decides.
     */
    public void setFleeOnMountTask() {
    	if (this.hasWings()) {
    		this.field_70714_bg.func_85156_a(this.aiRunAroundLikeCrazy);
        	this.field_70714_bg.func_75776_a(2, this.aiFlyAroundLikeCrazy);
    	} else {
    		this.field_70714_bg.func_85156_a(this.aiFlyAroundLikeCrazy);
        	this.field_70714_bg.func_75776_a(2, this.aiRunAroundLikeCrazy);
    	}
    }
    
    /**
     * Both combat tasks are removed first so each call starts clean. A horned horse gets the
     * ranged task with a HornShootable under a slotted helm and HELM enabled, otherwise the melee
     * task unless some power is non-combatant. Horses without a horn get neither task, winged or
     * not.
     */
    public void setCombatTask() {
    	this.field_70714_bg.func_85156_a(this.aiAttackOnCollide);
        this.field_70714_bg.func_85156_a(this.aiArrowAttack);
        
        boolean nonCombatant = false;
        
        for (Power power : this.powers) {
        	if (power.isNonCombatant()) {
        		nonCombatant = true;
        		break;
        	}
        }

        // combatant behaviour:
        if (this.hasHorn()) {
        	ItemStack hornSlotStack = this.horseInventory == null ? ItemStack.field_190927_a : this.horseInventory.func_70301_a(4);
        	if (!hornSlotStack.func_190926_b() && hornSlotStack.func_77973_b() instanceof HornShootable
        			&& this.isWearingSlottedHelm() && this.powerSettings.isEnabled(OrderedPower.HELM)){
        		this.field_70714_bg.func_75776_a(3, this.aiArrowAttack);
        	} else if (!nonCombatant) {
        		this.field_70714_bg.func_75776_a(3, this.aiAttackOnCollide);
        	}
        } else if (this.hasWings()) {
        }
    }

    /**
     * Stores the armor index for the stack and marks the texture key stale.
     */
    public void setHorseArmorStack(ItemStack stack) {
    	
        this.setArmor(this.getHorseArmorIndex(stack));
        this.resetTexturePrefix();
    }
    
    protected void resetTexturePrefix() {
    	this.texturePrefix = null;
    }
    
    /**
     * 0 for null or for any item not in armorMap.
     */
    protected int getHorseArmorIndex(ItemStack armorStack)
    {
        if (armorStack == null)
        {
            return 0;
        }
        else
        {
            Integer retValue = EntityMagicalHorse.armorMap.get(armorStack.func_77973_b());

            if (null == retValue)
            {
                return 0;
            }
            else
            {
            	return retValue;
            }
        }
    }

    /**
     * Per living tick: the aura's constant effect, then every power's aura hook on each tenth
     * tick. Animation clocks advance only while health is above 0. Example: standing still with no
     * vertical motion, animScale is 0.2 / 1 = 0.2, so big wings add 0.2 × 0.5 × 0.4 = 0.04 and
     * other wings 0.112; at horizontal speed 0.3 the scale falls to 0.05, and each unit of
     * vertical speed doubles it.
     */
    public void func_70636_d()
    {
    	if (!CommonProxy.config.suppressAura && this.hasAura()) {
    		this.aura.doConstant(this);
    	}
        ++this.auraCounter;
        if (this.auraCounter %10 == 0)
        {
        	for (Power power : this.powers) {
        		power.doAuraPower(this, this.auraCounter);
        	}
        }
        
        this.prevAnimTime = this.animTime;
        this.prevFishTailAnimTime = this.fishTailAnimTime;

        if (!(this.func_110143_aJ() <= 0.0f)) {
	        float animScale = 0.2f / (MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y) * 10.0f + 1.0f);
	        animScale *= (float) Math.pow(2.0D, this.field_70181_x);
	
	        if (this.hasBigWings()){
	      	  this.animTime += (animScale * 0.5f) * 0.4D;
	        } else  {
	      	  this.animTime += (animScale * 1.4f) * 0.4D;
	        }
	        
	        // The tail clock runs backward: at rest it moves by −0.2 × 0.5 × 0.4 = −0.04 per tick,
	        // faster with horizontal speed, and each unit of vertical speed multiplies that by
	        // 1.6.
	        float tailScale = -(MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y) * 12.0f + 0.2f);
	        tailScale *= (float) Math.pow(1.6D, this.field_70181_x);
	        this.fishTailAnimTime += (tailScale * 0.5f) * 0.4D;
        }

        // About one tick in 150 heals 2, skipped while field_70725_aQ is nonzero.
        if (this.field_70146_Z.nextInt(150) == 0 && this.field_70725_aQ == 0) {
           func_70691_i(2);
        }
        super.func_70636_d();
    }

    /**
     * Base attributes: field_111267_a gets 73 under useOldHorseHealthMax, otherwise
     * getRandomBaseHealth() + 4, which is 20 to 37. field_111264_e is registered with base 3; horn
     * stabs, kicks, melee hits and buffets all read it as damage.
     */
    protected void func_110147_ax()
    {
        super.func_110147_ax();

        if (CommonProxy.config.useOldHorseHealthMax) {
        	this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(73.0D);
        } else {
        	this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(getRandomBaseHealth() + 4);
        }
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.24D);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
    }

    public int func_70641_bl()
    {
        return 2;
    }
    
    public int func_190676_dC() { return 110; } // higher maximum taming, for tamed horses

    /**
     * Melee hit. It sets chargeCounter to 1 so the server raises the charge flag over the
     * following ticks, then deals attribute damage plus the enchantment bonus for the main-hand
     * item. A landed hit with knockback k pushes along the yaw, (0, 0.11, 0.6k) at yaw 0, slows
     * the horse to 70% horizontally, and sets func_70015_d on the target to 4 times func_90036_a.
     */
    public boolean func_70652_k(Entity targetEntity)
    {
    	this.chargeCounter = 1;
        float damage = (float)this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        int knockback = 0;

        if (targetEntity instanceof EntityLivingBase)
        {
            damage += EnchantmentHelper.func_152377_a(this.func_184586_b(EnumHand.MAIN_HAND), ((EntityLivingBase)targetEntity).func_70668_bt());
            knockback += EnchantmentHelper.func_77501_a(this);
        }

        boolean hit = targetEntity.func_70097_a(DamageSource.func_76358_a(this), damage);

        if (hit)
        {
            if (knockback > 0)
            {
                targetEntity.func_70024_g(-MathHelper.func_76126_a(this.field_70177_z * (float)Math.PI / 180.0F) * (float)knockback * 0.6F, 0.11D, MathHelper.func_76134_b(this.field_70177_z * (float)Math.PI / 180.0F) * (float)knockback * 0.6F);
                this.field_70159_w *= 0.7D; // horseDrag
                this.field_70179_y *= 0.7D; // horseDrag
            }

            int fireAspect = EnchantmentHelper.func_90036_a(this);

            if (fireAspect > 0)
            {
                targetEntity.func_70015_d(fireAspect * 4);
            }
        	func_174815_a(this, targetEntity);
        }

        return hit;
    }
    
    
    /**
     * Any attack target set through this override also starts a charge.
     */
    public void func_70624_b(EntityLivingBase target) {
    	this.chargeCounter = 1;
        super.func_70624_b(target);
    }
    
    /**
     * Sets the target without starting a charge.
     */
    public void setRiderChargeTarget(EntityLivingBase target) {
    	super.func_70624_b(target);
    }
    
    /**
     * Writes bit 0 through mix; only the lowest bit of val counts, so setCharge(2) clears the
     * flag. Example: a word of 0b10010, buffet and breathe set, becomes 0b10011.
     */
    public void setCharge(int val) {
    	int newValue = this.mix(val, this.field_70180_af.func_187225_a(CHARGE_WING_BUFFET), 0b1, 0);
    	this.field_70180_af.func_187227_b(CHARGE_WING_BUFFET, newValue);
    }
    
    public boolean getCharge() {
    	int val = this.field_70180_af.func_187225_a(CHARGE_WING_BUFFET);
    	return (val >>0 &0b1) != 0;
    }
    
    /**
     * Armor index, 0 to 63 by the mask; setHorseArmorStack stores 0 to 6.
     */
    public int getArmor() {
    	int val = this.field_70180_af.func_187225_a(HORSE_ARMOR);
    	return val >>ARMOR_OFFSET &EQUIP_MASK;
    }
    
    public void setArmor(int val) {
    	int newValue = this.mix(val, this.field_70180_af.func_187225_a(HORSE_ARMOR), EQUIP_MASK, ARMOR_OFFSET);
    	this.field_70180_af.func_187227_b(HORSE_ARMOR, newValue);
    }
    
    
    /**
     * Copies the masked bits of part into all at the given offset.
     */
    public int mix(int part, int all, int partMask, int partOffset) {
    	// Example: part 5, all 0xFFF, mask 0x3F, offset 6: (5 & 63) << 6 = 0x140, all & ~0xFC0 =
    	// 0x03F, result 0x17F. Bits of part above the mask are dropped, so part 65 stores as 1.
    	return ((part & partMask) << partOffset) | ((all) & ~(partMask << partOffset));
    }
    
    public void setBuffet(int val) {
    	int newValue = this.mix(val, this.field_70180_af.func_187225_a(CHARGE_WING_BUFFET), 0b1, 1);
    	this.field_70180_af.func_187227_b(CHARGE_WING_BUFFET, newValue);
	}
    
	public boolean getBuffet() {
		int val = this.field_70180_af.func_187225_a(CHARGE_WING_BUFFET);
    	return (val >>1 &0b1) != 0;
	}
	
	public void setBreathe(int val) {
    	int newValue = this.mix(val, this.field_70180_af.func_187225_a(CHARGE_WING_BUFFET), 0b1, 4);
    	this.field_70180_af.func_187227_b(CHARGE_WING_BUFFET, newValue);
	}
    
	public boolean getBreathe() {
		int val = this.field_70180_af.func_187225_a(CHARGE_WING_BUFFET);
    	return (val >>4 &0b1) != 0;
	}
    
    public void setHorseshoes(int val)
    {
    	int newValue = this.mix(val, this.field_70180_af.func_187225_a(HORSE_ARMOR), EQUIP_MASK, HORSESHOES_OFFSET);
    	this.field_70180_af.func_187227_b(HORSE_ARMOR, newValue);
    }
    
    public int getHorseshoes() {
    	int val = this.field_70180_af.func_187225_a(HORSE_ARMOR);
    	return val >>HORSESHOES_OFFSET &EQUIP_MASK;
    }
    
    public void setHelm(int val)
    {
    	int newValue = this.mix(val, this.field_70180_af.func_187225_a(HORSE_ARMOR), EQUIP_MASK, HELM_OFFSET);
    	this.field_70180_af.func_187227_b(HORSE_ARMOR, newValue);
    }
    
    public int getHelm() {
    	int val = this.field_70180_af.func_187225_a(HORSE_ARMOR);
    	return val >>HELM_OFFSET &EQUIP_MASK;
    }
    
    /**
     * Slotted helms map to 6 to 10 in helmMap, so any index above 5 means slotted.
     */
    public boolean isWearingSlottedHelm() {
    	return this.getHelm() > 5;
    }
    
    /**
     * Holds the raw item id from getHornSlotIndex; 0 means empty to getItem.
     */
    public void setHornSlot(int hornVal)
    {
        this.field_70180_af.func_187227_b(HORN_SLOT, hornVal);
    }
    
    public int getHornSlot()
    {
        return this.field_70180_af.func_187225_a(HORN_SLOT);
    }
    
    public void setWingTips(int val)
    {
    	int newValue = this.mix(val, this.field_70180_af.func_187225_a(HORSE_ARMOR), EQUIP_MASK, WINGTIPS_OFFSET);
    	this.field_70180_af.func_187227_b(HORSE_ARMOR, newValue);
    }
    
    public int getWingTips() {
    	int val = this.field_70180_af.func_187225_a(HORSE_ARMOR);
    	return val >>WINGTIPS_OFFSET &EQUIP_MASK;
    }
    
    /**
     * Snaps headLean to 1; since this runs after the easing step in func_71071_h_, the next tick
     * eases from full lean.
     */
    public void charge()
    {
        this.headLean = 1.0F;
    }

    /**
     * Linear blend between last and current tick; partialTickTime 0.5 gives the midpoint.
     */
    @SideOnly(Side.CLIENT)
    public float func_110201_q(float partialTickTime)
    {
        return this.prevMouthOpenness + (this.mouthOpenness - this.prevMouthOpenness) * partialTickTime;
    }
    
    @Override
    public void func_70071_h_() {
    	// Client side, rearing with the counter at 0 starts a kick: the counter becomes 1, so no
    	// second message goes out until it has cycled back to 0.
    	if (this.field_70170_p.field_72995_K && this.func_110209_cd() && 0 == this.rearingKickCounter) {
    		this.rearingKickCounter = 1;
    	      // client sends message to server to tell it about the kick
            // only if clientside
            CombinedClientProxy.network.sendToServer(new KickMessage());
    	}
    	
    	// On clients the knight rider's func_70034_d is set to the horse's yaw each tick.
    	if (this.func_184179_bs() instanceof EntityKnightVagabond) {
    		
    		if (this.field_70170_p.field_72995_K) {
    			this.func_184179_bs().func_70034_d(this.field_70177_z); 
    		}
    		
    		if (!this.riddenByKV) {
    			this.field_70715_bh.func_75776_a(1, this.aiAttackFromKV);
	    		this.field_70714_bg.func_75776_a(1, this.aiAttackOnCollideKV);
	    		this.field_70714_bg.func_75776_a(2, this.aiRunAheadTurnKV);
	    		this.riddenByKV = true;
    		}
    	} else {
    		if (this.riddenByKV) {
    			this.field_70715_bh.func_85156_a(this.aiAttackFromKV);
	    		this.field_70714_bg.func_85156_a(this.aiAttackOnCollideKV);
	    		this.field_70714_bg.func_85156_a(this.aiRunAheadTurnKV);
	    		this.riddenByKV = false;
    		}
    	}
    	
    	// For a func_110248_bS horse with the water-breathing gene and a rider: every 20 ticks the
    	// rider's func_70086_ai is raised to 300 when below, and a rider for whom func_70090_H
    	// holds gets the Potion.func_188412_a(16) effect for 260 ticks.
    	if (this.func_110248_bS() && this.func_70648_aU() && null != this.func_184179_bs()) {
    		if (this.field_70173_aa %20 == 0 && this.func_184179_bs().func_70086_ai() < 300) {
    			this.func_184179_bs().func_70050_g(300);
    		}
    		
    		if (this.field_70173_aa %20 == 0 && this.func_184179_bs().func_70090_H()) {
    			((EntityLivingBase)this.func_184179_bs()).func_70690_d(new PotionEffect(Potion.func_188412_a(16), 260));
    		}
    	}
    	
    	// Deferred rebuild requested by setVisibleAccessories.
    	if (this.attackEquipmentChanged) {
    		this.setCombatTask();
    		this.attackEquipmentChanged = false;
    	}
    	
    	// Landing: descendCounter in its 1 to 2 window, on ground after more than 4 airborne
    	// ticks, cooldown idle. It runs before offGroundCounter is updated below; swapping the two
    	// would zero the counter on the landing tick so the powers never fire.
    	if (this.descendCounter > 0 && this.descendCounter < 3 && this.field_70122_E && this.offGroundCounter > 4 && 0 == this.landingPowerCooldownCounter) {
    		for (Power power : this.powers) {
	    		power.doLandingPower(this);
	    	}
    		this.landingPowerCooldownCounter = 1;
    	}
    	
    	if (!this.field_70122_E && !this.field_70171_ac && !this.func_180799_ab()) {
    		++this.offGroundCounter;
    	} else {
    		this.offGroundCounter = 0;
    	}
    	
    	// Clients rebuild the texture key and hitbox whenever synced data changed, since genes and
    	// equipment indices arrive that way.
    	if (this.field_70170_p.field_72995_K && this.field_70180_af.func_187223_a()) {
    		this.resetTexturePrefix();
    		this.setDestrierSize();
    	}
    	
    	// fire immunity follows the flaming hooves gene
    	this.field_70178_ae = false;
    	
    	// Cleared just above and set again here each tick, so it follows the gene; setPowers,
    	// next, may change it again for a matching power.
    	if (this.hasFlamingHooves()) {
    		this.field_70178_ae = true;
    	} 
    	
    	this.setPowers();
    	
    	super.func_70071_h_();

    	// Server timers. Example for charge: an attack sets 1, the next tick makes it 2, and the
    	// flag stays on through 30, 29 ticks, before counter and flag reset. At 0 the else branch
    	// rewrites a cleared flag every tick.
    	if (!this.field_70170_p.field_72995_K) {
    		
    		if (1 == this.rearingKickCounter) {
    			++this.rearingKickCounter;
    			this.doRearingKick();
    		}
    		
    		if (this.chargeCounter > 0 && ++this.chargeCounter <= 30) {
    			this.setCharge(1);
    		} else {
    			this.chargeCounter = 0;
                this.setCharge(0);
    		}
    		if (this.breatheCounter > 0 && ++this.breatheCounter <= 30) {
    			this.setBreathe(1);
    		} else {
    			this.breatheCounter = 0;
                this.setBreathe(0);
    		}    		
    		if (this.buffetCounter > 0 && ++this.buffetCounter > 20) {
    			this.buffetCounter = 0;
    			this.setBuffet(0);
    		}
    		if (this.buffetCooldownCounter > 0 && ++this.buffetCooldownCounter > 20) {
    			this.buffetCooldownCounter = 0;
    		}
    		if (this.landingPowerCooldownCounter > 0 && ++this.landingPowerCooldownCounter > 18) {
    			this.landingPowerCooldownCounter = 0;
    		}
    		// The power cooldown resets once the server counts it past 400.
    		if (this.powerCooldownCounter.value > 0 && ++this.powerCooldownCounter.value > 400) {
    			this.powerCooldownCounter.value = 0;
    		}
    	}

    	// Runs on both sides, so the client counter that blocks new KickMessages also returns to 0
    	// after 20.
    	if (this.rearingKickCounter > 0 && ++this.rearingKickCounter > EntityMagicalHorse.rearingKickCooldown) {
    		this.rearingKickCounter = 0;
    	}

    	if (this.openMouthCounter > 0 && ++this.openMouthCounter > 30) {
        	this.openMouthCounter = 0;
        	this.func_110208_b(128, false);
        }

    	// Easing toward 1 adds 40% of the gap plus 0.05 and clamps. From 0 it goes 0.45, 0.72,
    	// 0.882, 0.979, then 1.
    	this.prevHeadLean = this.headLean;

    	if (this.func_110204_cc()) {
    		this.headLean += (1.0F - this.headLean) * 0.4F + 0.05F;

    		if (this.headLean > 1.0F) {
    			this.headLean = 1.0F;
    		}
    	} else {
    		this.headLean += (0.0F - this.headLean) * 0.4F - 0.05F;

    		if (this.headLean < 0.0F) {
    			this.headLean = 0.0F;
    		}
    	}

    	this.prevRearingAmount = this.rearingAmount;

    	// Rearing rises the same way; falling, r moves by (0.8r³ − r) × 0.6 − 0.05, so from 1 it
    	// drops to 0.83, then about 0.56, speeding up as r shrinks, and clamps at 0.
    	if (this.func_110209_cd()) {
    		this.headLean = 0.0F;
    		this.prevHeadLean = 0.0F;
    		this.rearingAmount += (1.0F - this.rearingAmount) * 0.4F + 0.05F;

    		if (this.rearingAmount > 1.0F) {
    			this.rearingAmount = 1.0F;
    		}
    	} else {
    		this.allowStandSliding = false;
    		this.rearingAmount += (0.8F * this.rearingAmount * this.rearingAmount * this.rearingAmount - this.rearingAmount) * 0.6F - 0.05F;

    		if (this.rearingAmount < 0.0F) {
    			this.rearingAmount = 0.0F;
    		}
    	}

    	if (this.func_110209_cd()) {
    		this.headLean = 0.0f;
    		this.prevHeadLean = 0.0f;
    	}

    	// Buffet pushes happen on the server on every third value of buffetCounter; see that
    	// field.
    	if (this.getBuffet() && this.hasWings() && this.buffetCounter %3 == 0 && !this.field_70170_p.field_72995_K) {
    		this.doWingBuffet();
    	}

    	// doBreathWeapon returns unless breatheCounter is 2 mod 4; that counter advances only in
    	// the server block above, so a client whose counter stays 0 spawns nothing.
    	if (this.getBreathe() && !this.func_110209_cd()) {
    		this.charge();
            this.func_110249_cI();
            this.doBreathWeapon();
    	}
    	
    	// A charge needs a horn, any helm or antlers. With chargeCounter running 2 to 30, stabs
    	// fall at 6, 11, 16, 21 and 26, supercharged power 7 for hide type 5 at 4, 7 and every
    	// third tick to 28, and click powers once at 2.
    	if (this.getCharge()  && !this.func_110209_cd() && (this.hasHorn() || this.getHelm() != 0 || this.hasAntlers())) {
    		this.charge();
    		if (!this.field_70170_p.field_72995_K && this.chargeCounter %5 == 1) {
    			this.doHornStab();
    		}
    		if (!this.field_70170_p.field_72995_K && this.getHideType() == 5 && this.chargeCounter %3 == 1 && this.powerSettings.isEnabled(OrderedPower.RAINBOW_BEAM)) {
    			AbstractPower.allSuperchargedPowers[7].doHornPower(this);
    		}
    		if (!this.field_70170_p.field_72995_K && this.chargeCounter == 2) {
    			for (Power power : this.powers) {
    	    		power.doHornPowerOnClick(this, this.powerCooldownCounter); 
    	    	}
    		}
    	}

    	// While buffeting it grows by (1 − a) × 0.005 + 0.05 per tick, 0.055 on the first tick
    	// from 0; otherwise it is 0.
    	this.prevBuffetAmount = this.buffetAmount;
    	if (this.getBuffet()) {
    		this.buffetAmount += (1.0f - this.buffetAmount) * 0.005f + 0.05f;
    	} else {
    		this.buffetAmount = 0.0f;
    	}

    	this.prevMouthOpenness = this.mouthOpenness;

    	// Same easing as headLean but steeper, 70% of the gap plus 0.05, following status bit 128.
    	if (this.func_110233_w(128)) {
    		this.mouthOpenness += (1.0F - this.mouthOpenness) * 0.7F + 0.05F;

    		if (this.mouthOpenness > 1.0F) {
    			this.mouthOpenness = 1.0F;
    		}
    	} else {
    		this.mouthOpenness += (0.0F - this.mouthOpenness) * 0.7F - 0.05F;

    		if (this.mouthOpenness < 0.0F) {
    			this.mouthOpenness = 0.0F;
    		}
    	}
    }
    
    /**
     * Breath projectile on every fourth counter tick. It starts along the look vector, 2.3 ahead
     * or 4.1 for destriers, at eye height lowered by a body-dependent offset. The direction values
     * passed in are look plus horizontal Gaussian jitter of spread 0.4 and upward jitter of 0 to
     * 1.4, all times 3.5; the motion fields are then set to the horse's motion plus 0.3 of the
     * look. Example: looking along +Z, a plain body spawns it 2.3 ahead and 0.34 below eye height.
     */
    private void doBreathWeapon() {
    	if (this.breatheCounter %4 != 2) return;
        Vec3d lookVec = this.func_70040_Z();
        float offsetMult = 2.3f;
        float heightOffset = 0.0f;
        
        if (this.hasDestrierBody()) {
            offsetMult = 4.1f;
            if (this.getAltBodyType() == 0) {
            	heightOffset = 0.31f;
            	if (this instanceof EntityTyphonTheDestroyer) {
            		heightOffset += 0.8f;
            	}
            } else {
            	heightOffset = 0.85f;
            	if (this instanceof EntityTyphonTheDestroyer) {
            		heightOffset += 0.3f;
            	}
            }
        } else {
            if (this.getAltBodyType() == 0) {
            	heightOffset = 0.34f;
            } else {
            	heightOffset = 0.28f;
            }
        }
            
        
        float jitterX = (float) this.field_70170_p.field_73012_v.nextGaussian() * 0.4f;
        float jitterY = this.field_70170_p.field_73012_v.nextFloat() * 1.4f;
        float jitterZ = (float) this.field_70170_p.field_73012_v.nextGaussian() * 0.4f;
        EntityBreathWeapon breath = new EntityBreathWeapon(this.field_70170_p, this.field_70165_t + lookVec.field_72450_a * offsetMult, this.field_70163_u + this.func_70047_e() + lookVec.field_72448_b * offsetMult - heightOffset, this.field_70161_v + lookVec.field_72449_c * offsetMult, (lookVec.field_72450_a + jitterX) * 3.5, (lookVec.field_72448_b + jitterY) * 3.5, (lookVec.field_72449_c + jitterZ) * 3.5, 8);
        breath.field_70235_a = this;
        
        breath.field_70159_w = this.field_70159_w + lookVec.field_72450_a * 0.3;
        breath.field_70181_x = this.field_70181_x + lookVec.field_72448_b * 0.3;
        breath.field_70179_y = this.field_70179_y + lookVec.field_72449_c * 0.3;
        this.field_70170_p.func_72838_d(breath);
    	
    }
    
    @SideOnly(Side.CLIENT)
    public float getBuffetAmount(float partialTickTime)
    {
        return this.buffetAmount;
    }
    
    /**
     * Samples three blocks one below the feet, at x − 1, x and x + 1 with the same z; any material
     * other than field_151579_a counts as ground. It does not sample along z.
     */
    public boolean isOnGround() {
    	
    	for (int i = -1; i < 2; ++i) {
    		if ((this.field_70170_p
    		  .func_180495_p(new BlockPos(this.field_70165_t + i, 
    				  this.field_70163_u - 1.0d, this.field_70161_v)))
    		  .func_185904_a() != Material.field_151579_a) {
    			
    			return true;
    		}
    	}
    	
    	return false;
    }
    
    /**
     * Starts a buffet on the server for a winged horse that isOnGround reports as grounded, with
     * func_70090_H false and no cooldown running.
     */
    public void makeHorseBuffet() {
		
    	if (!this.field_70170_p.field_72995_K && this.hasWings() && this.isOnGround() && !this.func_70090_H() && this.buffetCooldownCounter == 0) {
			this.buffetCounter = 1;
			this.buffetCooldownCounter = 1;
			this.setBuffet(1);
		}
    }
    
    /**
     * Every power's horn hook runs, since |= evaluates its right side even after a true, and any
     * true cancels the stab damage. A ridden horse also fires a HornShootable at shootTargetPos.
     * Damage hits living entities in the box shifted 1 block forward, apart from the horse and its
     * rider.
     */
    public void doHornStab()
    {
    	boolean powerReplaced = false;
    	
    	for (Power power : this.powers) {
    		powerReplaced |= power.doHornPower(this); 
    	}
    	
    	float reach = 1.0f;
    	ItemStack hornSlotStack = this.horseInventory.func_70301_a(4);
    	if (this.hasHorn() && !hornSlotStack.func_190926_b()) {
    		Item hornSlotItem = hornSlotStack.func_77973_b();

    		if (hornSlotItem instanceof HornShootable && this.isWearingSlottedHelm() && this.powerSettings.isEnabled(OrderedPower.HELM) && null != this.func_184179_bs()) {
    			((HornShootable)hornSlotItem).shoot(hornSlotStack, this.field_70170_p, this, this.shootTargetPos);
    			if (hornSlotItem.getDamage(hornSlotStack) >= hornSlotItem.func_77612_l()) {
    				this.destroyCurrentHornEquippedItem();
    			}
    		}
    	}

    	if (powerReplaced || !this.powerSettings.isEnabled(OrderedPower.HORN_DAMAGE)) return;

    	float helmMultiplier = 1.0f;
    	
    	// Slot 3 items are cast to ItemHorseHelm without a check, so that slot must hold only
    	// helms. Without horn or antlers the helm's multiplier drops to 30%, or 53% for a slotted
    	// helm. Example: multiplier 1.5 on a slotted helm gives 0.795, so base damage 3 deals
    	// 2.385 before enchantments.
    	ItemStack helmStack = this.horseInventory.func_70301_a(3);
    	ItemHorseHelm helmItem = null;
    	if (!helmStack.func_190926_b()) {
    		helmItem = (ItemHorseHelm) helmStack.func_77973_b();
    		helmMultiplier = helmItem.damageMultipler();
    		if (!this.hasHorn() && !this.hasAntlers()) {
		    	if (!helmItem.isSlotted()) {
		    		helmMultiplier *= 0.3f;
		    	} else {
		    		helmMultiplier *= 0.53f;
		    	}
	    	}
    	}
    	
    	// Horn plus antlers adds 0.2, also when there is no helm and the multiplier is still 1.
    	if (this.hasAntlers() && this.hasHorn()) {
    		helmMultiplier += 0.2f;
    	}
    	
    	float damage;
    	// Forward is (−sin yaw, cos yaw): +Z at yaw 0, −X at yaw 90.
    	for (Object obj : this.field_70170_p.func_72872_a(EntityLivingBase.class, (this.func_174813_aQ().func_72317_d(-MathHelper.func_76126_a(this.field_70177_z * 3.1415927F / 180.0F) * reach, 0.0D, MathHelper.func_76134_b(this.field_70177_z * 3.1415927F / 180.0F) * reach))))
        {
            EntityLivingBase targetEntity = (EntityLivingBase)obj;

            if (obj != this && obj != this.func_184179_bs())
            {
                damage = (float)this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
                damage *= helmMultiplier;
                damage += EnchantmentHelper.func_152377_a(this.func_184586_b(EnumHand.MAIN_HAND), targetEntity.func_70668_bt());
                int knockback = 0;
                knockback += EnchantmentHelper.func_77501_a(this);
                
                boolean hit = targetEntity.func_70097_a(DamageSource.func_76358_a(this), damage);

                if (hit)
                {
                    if (knockback > 0)
                    {
                        // Stab knockback is far stronger than a melee hit's: 10.5 per level
                        // horizontally and a fixed 10.1 upward, against 0.6 and 0.11.
                        targetEntity.func_70024_g(-MathHelper.func_76126_a(this.field_70177_z * (float)Math.PI / 180.0F) * (float)knockback * 10.5F, 10.1D, MathHelper.func_76134_b(this.field_70177_z * (float)Math.PI / 180.0F) * (float)knockback * 10.5F);
                        this.field_70159_w *= 0.6D; // horseDrag
                        this.field_70179_y *= 0.6D; // horseDrag
                    }

                    int fireAspect = EnchantmentHelper.func_90036_a(this);

                    if (fireAspect > 0)
                    {
                        targetEntity.func_70015_d(fireAspect * 4);
                    }

                    func_174815_a(this, targetEntity);
                }
            }
        }	
    }
    
    
    public ItemStack getCurrentEquippedHornSlotItem() {
    	return this.horseInventory.func_70301_a(4);
    }
    
    public void destroyCurrentHornEquippedItem() {
    	this.horseInventory.func_70299_a(4, ItemStack.field_190927_a);
    }
    
    /**
     * Builds a box around the horse and pushes everything in it. Sizes start at 1.6 forward, 1.6
     * sideways and 1.8 up; big wings widen sideways to 2.56, other wings push forward to 2.08,
     * destriers scale all three by 1.4, and each power multiplies further.
     */
    public void doWingBuffet() {
    	if (!this.powerSettings.isEnabled(OrderedPower.WING_BUFFET)) return;
    	
    	float bodyForwardPush = 1.6f;
    	float bodySideways = 1.6f;
    	float heightUp = 1.8f;
    	
    	if (this.hasBigWings()) {
    		bodySideways *= 1.6f;
        } else {
        	bodyForwardPush *= 1.3f;
        	// Fire wind for small wings near a block of material field_151581_o.
        	// buffetCooldownCounter runs in step with buffetCounter, so among the pushes at 3, 6,
        	// …, 18 this matches 6 and 15. Two projectiles start 1.8 along the rider's look, or
        	// the horse's, and 0.96 to either side, 1.536 for destriers.
        	if (this.buffetCooldownCounter %9 == 6 && this.isNearFire(this.func_180425_c())) {
        		Vec3d lookVec;
        		if (null != this.func_184179_bs()) {
            		lookVec = this.func_184179_bs().func_70040_Z();
            	} else {
            		lookVec = this.func_70040_Z();
            	}
				float v1z = MathHelper.func_76126_a(1.5707964f + this.field_70177_z * 3.1415927f / 180.0f);
				float v1x = MathHelper.func_76134_b(1.5707964f + this.field_70177_z * 3.1415927f / 180.0f);
				float ext = 0.12f;
				if (this.hasDestrierBody()) ext *= 1.6f;
				double v1xb = ext * v1z * 8.0;
				double v1zb = -ext * v1x * 8.0;
				EntityFireWind fireWind = new EntityFireWind(this.field_70170_p, this.field_70165_t + lookVec.field_72450_a * 1.8f + v1xb, this.field_70163_u + this.func_70047_e() + lookVec.field_72448_b * 1.8f, this.field_70161_v + lookVec.field_72449_c * 1.8f + v1zb, lookVec.field_72450_a * 2.5, lookVec.field_72448_b * 2.5, lookVec.field_72449_c * 2.5);
				fireWind.field_70159_w = this.field_70159_w + lookVec.field_72450_a * 0.2;
				fireWind.field_70181_x = this.field_70181_x + lookVec.field_72448_b * 0.2;
				fireWind.field_70179_y = this.field_70179_y + lookVec.field_72449_c * 0.2;
				this.field_70170_p.func_72838_d(fireWind);
				fireWind = new EntityFireWind(this.field_70170_p, this.field_70165_t + lookVec.field_72450_a * 1.8f - v1xb, this.field_70163_u + this.func_70047_e() + lookVec.field_72448_b * 1.8f, this.field_70161_v + lookVec.field_72449_c * 1.8f - v1zb, lookVec.field_72450_a * 2.5, lookVec.field_72448_b * 2.5, lookVec.field_72449_c * 2.5);
				fireWind.field_70159_w = this.field_70159_w + lookVec.field_72450_a * 0.2;
				fireWind.field_70181_x = this.field_70181_x + lookVec.field_72448_b * 0.2;
				fireWind.field_70179_y = this.field_70179_y + lookVec.field_72449_c * 0.2;
				this.field_70170_p.func_72838_d(fireWind);
        	}
        }
    	
        if (this.hasDestrierBody()) {
        	bodySideways *= 1.4f;
        	bodyForwardPush *= 1.4f;
        	heightUp *= 1.4f;
        }

        for (Power power : this.powers) {
        	bodySideways *= power.getBuffetSideSizeMultiplier();
        	bodyForwardPush *= power.getBuffetForwardSizeMultiplier();
        	heightUp *= power.getBuffetUpSizeMultiplier();
		}
        
        // Absolute box growth along x and z for the turned body: at yaw 0 x grows by the sideways
        // size and z by the forward size, and at yaw 90 the two swap.
        float x = MathHelper.func_76135_e(-MathHelper.func_76126_a(this.field_70177_z * 3.1415927F / 180.0F) * bodyForwardPush + MathHelper.func_76134_b(this.field_70177_z * 3.1415927F / 180.0F) * bodySideways);
        float z = MathHelper.func_76135_e(MathHelper.func_76134_b(this.field_70177_z * 3.1415927F / 180.0F) * bodyForwardPush - MathHelper.func_76126_a(this.field_70177_z * 3.1415927F / 180.0F) * bodySideways);
        // Slot 5 items are cast to ItemWingTips without a check; their effect runs once per push
        // when WINGTIPS is enabled.
        ItemStack wingTipsStack = this.horseInventory.func_70301_a(5);
        ItemWingTips wingTipsItem = null;
        
        if (!wingTipsStack.func_190926_b() && this.powerSettings.isEnabled(OrderedPower.WINGTIPS)) {
        	wingTipsItem = (ItemWingTips) wingTipsStack.func_77973_b();
        	wingTipsItem.doEffect(this);
        }
        
        float wingBuffetForce = this.calculateWingBuffetForce(wingTipsItem);
        
        // power effects
        boolean icy = false;
        
        // EntityAleaBringerOfDawn spares living entities that are not IMob; non-living entities
        // are still pushed.
        boolean pushOnlyEnemies = (this instanceof EntityAleaBringerOfDawn);
        
        for (Power power : this.powers) {
        	power.doBuffetPower(this, this.buffetCooldownCounter, bodyForwardPush, bodySideways, heightUp);
        	// A power counts as icy when it reports ICY_WING_BUFFET and is enabled, each power
        	// being cast to PowerAccessor to ask. Icy pushes call func_70066_B on horse, rider and
        	// every pushed target.
        	icy |= (power.getOrderedPower() == OrderedPower.ICY_WING_BUFFET && ((PowerAccessor) power).isEnabled());
        }
        
        if (icy) {
        	this.func_70066_B();
        	if (null != this.func_184179_bs()) {
        		this.func_184179_bs().func_70066_B();
        	}
        }
        
        
        AxisAlignedBB buffetBox = this.func_174813_aQ().func_72314_b(x, heightUp, z).func_72317_d(-MathHelper.func_76126_a(this.field_70177_z * 3.1415927F / 180.0F) * bodyForwardPush, 0.0D, MathHelper.func_76134_b(this.field_70177_z * 3.1415927F / 180.0F) * bodyForwardPush);
        List buffetTargets = this.field_70170_p.func_72872_a(Entity.class, buffetBox);
        
        for (Object item : buffetTargets)
        {
            Entity targetEntity = (Entity)item;

            boolean dontPush = pushOnlyEnemies && targetEntity instanceof EntityLivingBase && !(targetEntity instanceof IMob);
            if (targetEntity != this && targetEntity != this.func_184179_bs() && !dontPush)
            {
                if (targetEntity instanceof EntityLivingBase)
                {
                	wingBuffetForce += EnchantmentHelper.func_152377_a(this.func_184586_b(EnumHand.MAIN_HAND), ((EntityLivingBase)targetEntity).func_70668_bt());
                }

                // Knockback base is 1 plus the enchantment level, so every target is pushed even
                // when force is 0: at yaw 0 with no enchantments, (0, 0.15, 0.2).
                int baseKnockback = 1;
                baseKnockback += EnchantmentHelper.func_77501_a(this);

                boolean hit = false;
                // Damage is dealt only when calculateWingBuffetForce left a positive force.
                if (wingBuffetForce > 0.0f) {
                	hit = targetEntity.func_70097_a(DamageSource.func_76358_a(this), wingBuffetForce);
                }

                if (baseKnockback > 0)
                {
                    targetEntity.func_70024_g(-MathHelper.func_76126_a(this.field_70177_z * (float)Math.PI / 180.0F) * ((float)baseKnockback + wingBuffetForce) * 0.2F, (float)baseKnockback * 0.15D, MathHelper.func_76134_b(this.field_70177_z * (float)Math.PI / 180.0F) * ((float)baseKnockback + wingBuffetForce) * 0.2F);
                    this.field_70159_w *= 0.6D; // horseDrag
                    this.field_70179_y *= 0.6D; // horseDrag
                    
                    if (icy) {
                    	targetEntity.func_70066_B();
                    }
                }

                if (hit)
                {
                    int fireAspect = EnchantmentHelper.func_90036_a(this);

                    if (fireAspect > 0)
                    {
                    	targetEntity.func_70015_d(fireAspect * 4);
                    }

                    func_174815_a(this, targetEntity);
                }
            }
        }
    }
    
    /**
     * Starts at 0.022 times field_111264_e, scaled by wing tips, by 0.6 for small wings, by 1.6
     * for destriers and by each power; anything under 0.2 becomes 0. Example: attack 3, small
     * wings, no tips: 0.066 × 0.6 ≈ 0.04, so 0; a big-winged destrier needs about 5.7 attack to
     * reach 0.2.
     */
    protected float calculateWingBuffetForce(ItemWingTips wingTipsItem) {
    	
    	float force = 0.022f * (float)this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
    	
    	if (null != wingTipsItem) {
    		force *= wingTipsItem.getBuffetMultiplier();
    	}
    	
    	if (!this.hasBigWings()) {
    		force *= 0.6d;
    	}
    	
    	if (this.hasDestrierBody()) {
    		force *= 1.6d;
    	}

    	for (Power power : this.powers) {
			force *= power.getBuffetStrengthMultiplier();
		}
    	
    	if (force < 0.2f) {
    		force = 0.0f;
    	}
    	
    	return force;
    }

	/**
	 * Scans a 5 by 5 area from y − 1 to y + 3, 125 blocks, for material field_151581_o, stopping
	 * at the first hit.
	 */
	protected boolean isNearFire(BlockPos position) {
		
		int x, z, y;
		
		for (x = -2; x < 3; ++x) {
			for (z = -2; z < 3; ++z) {
				for (y = -1; y < 4; ++y) {
					BlockPos bPos = position.func_177982_a(x, y, z);
					if (this.field_70170_p.func_180495_p(bPos).func_185904_a() == Material.field_151581_o) return true;
				}
			}
		}
		
		return false;
	}
    
    /**
     * Kick damage is attribute damage plus the horseshoe modifier plus the main-hand enchantment
     * bonus, dealt within 2 blocks to all but horse and rider, or to IMob alone when
     * horseRearingHurtsFriendlies is off. Knockback starts at 0.3 for destriers plus enchantments
     * and the horseshoe modifier. kickPower is 1 for destriers and one more for powered horseshoes
     * with HORSESHOES enabled.
     */
    public void doRearingKick()
    {
    	float range = 2.0f;
    	
    	float horseshoeDamageModifier = 0.0f;
    	int kickPower = this.hasDestrierBody() ? 1 : 0;
    	
    	float kickKnockback = this.hasDestrierBody() ? 0.3f : 0.0f;
    	kickKnockback += (float) EnchantmentHelper.func_77501_a(this);
    	
    	boolean poweredHooves = false;
    	ItemStack horseshoesStack = this.horseInventory.func_70301_a(2);
    	if (!horseshoesStack.func_190926_b()) {
    		// Slot 2 items are cast to ItemHorseshoes without a check, so that slot must hold only
    		// horseshoes.
    		ItemHorseshoes horseshoesItem = (ItemHorseshoes) horseshoesStack.func_77973_b();
    		horseshoeDamageModifier = horseshoesItem.getDamageModifier();
    		kickKnockback += horseshoesItem.getKickKnockbackModifier();
    		if (horseshoesItem.hasPower() && this.powerSettings.isEnabled(OrderedPower.HORSESHOES)) {
    			++kickPower;
    			poweredHooves = true;
    		}
    	}

    	if (this.powerSettings.isEnabled(OrderedPower.KICK_DAMAGE)) {
	    	for (Object obj : this.field_70170_p.func_72872_a(EntityLivingBase.class, (this.func_174813_aQ().func_72314_b(range, range, range))))
	        {
	            EntityLivingBase targetEntity = (EntityLivingBase)obj;
	
	            if (obj != this && obj != this.func_184179_bs() && (CommonProxy.config.horseRearingHurtsFriendlies || obj instanceof IMob))
	            {
	            	float damage;
	                damage = (float)this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
	                damage += horseshoeDamageModifier;
	                damage += EnchantmentHelper.func_152377_a(this.func_184586_b(EnumHand.MAIN_HAND), targetEntity.func_70668_bt());
	                boolean hit = targetEntity.func_70097_a(DamageSource.func_76358_a(this), damage);
	
	                if (hit)
	                {
	                    if (kickKnockback > 0.0F)
	                    {
	                        targetEntity.func_70024_g(-MathHelper.func_76126_a(this.field_70177_z * (float)Math.PI / 180.0F) * kickKnockback * 1.2F, kickKnockback * 0.06d, MathHelper.func_76134_b(this.field_70177_z * (float)Math.PI / 180.0F) * kickKnockback * 1.2F);
	                        this.field_70159_w *= 0.6D; // horseDrag
	                        this.field_70179_y *= 0.6D; // horseDrag
	                    }
	
	                    int fireAspect = EnchantmentHelper.func_90036_a(this);
	
	                    if (fireAspect > 0)
	                    {
	                        targetEntity.func_70015_d(fireAspect * 4);
	                    }
	                    func_174815_a(this, targetEntity);
	                }
	            }
	        }
    	}
        
        // breaking blocks
        if (null == this.func_184179_bs() && !CommonProxy.config.unriddenHorsesBreakBlocks) return;
        
        // Block breaking needs a rider or unriddenHorsesBreakBlocks, KICK_DESTRUCTION enabled and
        // kickPower above 0.
        if (this.powerSettings.isEnabled(OrderedPower.KICK_DESTRUCTION) && kickPower > 0) {

	        double x = -MathHelper.func_76126_a(this.field_70177_z * (float)Math.PI / 180.0F);
	        double z = MathHelper.func_76134_b(this.field_70177_z * (float)Math.PI / 180.0F);
	        
	        float hardness = 0;
	        
	        int i, j, k;
	        
	        // iInc and jInc are the signs of the facing; a zero sign would make its loop step 0,
	        // so the breaks at the loop ends stop it after one pass. Example at yaw 0 with
	        // kickPower 1: i stays 0, j runs −1 to 2 and k 0 to 4, 20 blocks; at yaw 45, 4 × 4 × 5
	        // = 80.
	        int iInc = (int) Math.signum(x);
	        int jInc = (int) Math.signum(z);
	        
	        int maxDir = 2 + kickPower;
	        
	        // kickPower 2 switches to the larger material set, and blocks must also have hardness
	        // strictly between −1 and 3.1. The second argument to func_175655_b is poweredHooves.
	        Set<Material> kicksSet = (kickPower  > 1 ? destrierPowerKicksMaterials : destrierKicksMaterials);
	        
	        for (i = - iInc; Math.abs(i) < maxDir; i += iInc) {
	        	for (j = - jInc; Math.abs(j) < maxDir; j += jInc) {
	        		for (k = 0; k < maxDir + 2; ++k) {
	        			BlockPos bPos = this.func_180425_c().func_177982_a(i, k, j);
	        			
	        			IBlockState bState = this.field_70170_p.func_180495_p(bPos);
	        			hardness = bState.func_185887_b(this.field_70170_p, bPos);
	    	            
	    	            Material m = bState.func_185904_a();
	    	            
	    	            if (kicksSet.contains(m) && hardness > -1.0f && hardness < 3.1f) {
	    	            	this.field_70170_p.func_175655_b(bPos, poweredHooves);
	    	            }
	        		}
	        		if (0 == jInc) break;
	        	}
	        	if (0 == iInc) break;
	        }
        }
    }
    
    /**
     * Movement step. On two of every three auraCounter values powers get their movement hook; on
     * the third come horseshoe effects, fire placement and destrier trampling. Then it picks a
     * mover: the basic one under a knight, the controlled flight and swim path for winged or
     * well-swimming horses, otherwise the parent's, with upward input forced to 0.
     */
    @Override
	public void func_191986_a(float strafeMovement, float upMovement, float forwardMovement) {
    	
    	if (this.auraCounter %3 != 0) {
    		for (Power power : this.powers) {
        		power.doMovementPower(this); 
        	}
    	}
    	
    	if (this.auraCounter %3 == 0) {
			boolean gentling = false;
			ItemStack horseshoesStack = this.horseInventory.func_70301_a(2);
	    	ItemHorseshoes horseshoesItem = null;
	    	
	    	if (!horseshoesStack.func_190926_b()) {
	    		horseshoesItem = (ItemHorseshoes) horseshoesStack.func_77973_b();
	    	}
	    	
	    	if (null != horseshoesItem && this.powerSettings.isEnabled(OrderedPower.HORSESHOES)) {
	    		horseshoesItem.doEffect(this);
	    		if (horseshoesItem.isGentling()) {
	    			gentling = true;
	    		}
	    	}
	    	
    		// Places CommonProxy.nightmareFireBlock at the horse's own position on the server
    		// unless suppressed, FLAMING_HOOVES is off, the hoof gene is absent, func_70880_s
    		// holds, the horse is in water or lava, or gentling horseshoes are on.
    		if (!this.field_70170_p.field_72995_K && !CommonProxy.config.suppressNightmareFire && this.powerSettings.isEnabled(OrderedPower.FLAMING_HOOVES) && this.hasFlamingHooves() && !this.func_70880_s() && !this.func_70090_H() && !this.func_180799_ab() && !gentling){
    			
    			this.field_70170_p.func_175656_a(this.func_180425_c(), CommonProxy.nightmareFireBlock.func_176223_P());
    		}
    		
    		float moveForward;
	    	if (this.func_184207_aI() && this.func_82171_bF() && this.func_110257_ck())
	        {
	    		moveForward = ((EntityLivingBase)this.func_184179_bs()).field_191988_bg;
	        } else {
	    		moveForward = forwardMovement;
	        }
    		
	    	// Trampling clears destrierBreaksMaterials from a 5 by 5 by 5 volume when the horse
	    	// moves forward or sideways, or on every fifteenth auraCounter value, which always
	    	// falls on a third step. Unridden destriers need unriddenDestriersBreakLeaves.
	    	if (!this.field_70170_p.field_72995_K && (moveForward > 0.0f || this.field_70702_br != 0.0f || this.auraCounter %15 == 0) && this.hasDestrierBody() && this.powerSettings.isEnabled(OrderedPower.DESTRIER_WALK_DESTRUCTION) && (CommonProxy.config.unriddenDestriersBreakLeaves || null != this.func_184179_bs()) && !gentling) {	
	    		int x, z, y;
	    		for (x = -2; x < 3; ++x) {
	    			for (z = -2; z < 3; ++z) {
	    				for (y = -1; y < 4; ++y) {
	    					BlockPos bPos = this.func_180425_c().func_177982_a(x, y, z);
	    		            Material m = this.field_70170_p.func_180495_p(bPos).func_185904_a();
	    		            if (destrierBreaksMaterials.contains(m)) {
	    		            	this.field_70170_p.func_175655_b(bPos, false);
	    		            }
	    				}
	    			}
	    		}
	        }
    	}
    	
		if (this.riddenByKV) {
			this.moveEntityWithHeadingBasic(strafeMovement, forwardMovement);
		} else if (this.hasWings() || this.canSwimWell()) {
			if (this.func_184207_aI() && this.func_82171_bF() && this.func_110257_ck())
	        {
				forwardMovement = ((EntityLivingBase)this.func_184179_bs()).field_191988_bg;
				
				// Backward or no input runs at a quarter, so −1 becomes −0.25, and resets
				// gallopTime.
				if (forwardMovement <= 0.0F) {
		    		forwardMovement *= 0.25f;
		    		this.gallopTime = 0;
		    	}
		    	
				// Saved before the rider's yaw is copied in below, so the check near the end
				// measures this step's turn.
				this.lastRotationYaw = this.field_70177_z; 
		    	this.field_70125_A = this.func_184179_bs().field_70125_A * 0.5F;
		    	this.func_70101_b(this.field_70177_z, this.field_70125_A);
		    	this.field_70759_as = this.field_70761_aq = this.field_70177_z;
				strafeMovement = ((EntityLivingBase)this.func_184179_bs()).field_70702_br * 0.5F;

				if (this.field_70122_E && this.field_110277_bt == 0.0F && this.func_110209_cd() && !this.allowStandSliding) {
		    		strafeMovement = 0.0F;
		    		forwardMovement = 0.0F; 
		    	}

				// A jump needs stored jump power and either ground, good swimming, or momentum on
				// small wings, which allows jumps in mid-air. Upward speed is func_110215_cj()
				// times the power, plus 0.1 times one more than the Potion.func_188412_a(8)
				// amplifier, and forward input adds 0.4 times the power along the yaw. Example:
				// power 1 with func_110215_cj() at 0.7 and no effect gives 0.7.
				if (this.field_110277_bt > 0.0F && (!this.func_110246_bZ() && (this.field_70122_E || this.canSwimWell()) || (this.hasMomentum && this.hasWings() && !this.hasBigWings()))) {
					this.field_70181_x = this.func_110215_cj() * this.field_110277_bt;

		            if (this.func_70644_a(Potion.func_188412_a(8)))
		            {
		                this.field_70181_x += (float)(this.func_70660_b(Potion.func_188412_a(8)).func_76458_c() + 1) * 0.1F;
		            }

		            func_110255_k(true);
		            this.field_70160_al = true;

		            if (forwardMovement > 0.0F)
		            {
		                float sinYaw = MathHelper.func_76126_a(this.field_70177_z * 0.017453292F);
		                float cosYaw = MathHelper.func_76134_b(this.field_70177_z * 0.017453292F);
		                this.field_70159_w += -0.4F * sinYaw * this.field_110277_bt;
		                this.field_70179_y += 0.4F * cosYaw * this.field_110277_bt;
		                this.func_184185_a(SoundEvents.field_187720_cs, 0.4F, 1.0F);
		            }

		            this.field_110277_bt = 0.0F;
		            ForgeHooks.onLivingJump(this); // Forge
				}

				// Step height 1 and an air speed of a tenth of func_70689_ay.
				this.field_70138_W = 1.0F;
		        this.field_70747_aH = this.func_70689_ay() * 0.1F;

		        // Unless func_184186_bw holds, or func_82171_bF holds for a big-winged horse or a
		        // good swimmer in water, a player-ridden horse stops dead and any other is only
		        // settled vertically by updateOnGround; otherwise it moves at the field_111263_d
		        // speed through moveEntityWithHeadingBasic.
		        if (!this.func_184186_bw() && (!this.func_82171_bF() || !(this.hasBigWings() || (this.canSwimWell() && this.func_70090_H()))))
		        {
		            if (this.func_184179_bs() instanceof EntityPlayer)
		            {
		                this.field_70159_w = 0.0D;
		                this.field_70181_x = 0.0D;
		                this.field_70179_y = 0.0D;
		            }
		            else
		            {
		                this.updateOnGround(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		            }
		        }
		        else
		        {
		            this.func_70659_e((float)this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
		            this.moveEntityWithHeadingBasic(strafeMovement, forwardMovement);
		        }

		        this.field_70126_B = this.field_70177_z = this.func_184179_bs().field_70177_z;

		    	// Momentum ends on a turn above 8 degrees in this step or on forward input of 0.4
		    	// or less, and just below also when the horse moved under 0.2 on both x and z
		    	// since the last tick.
		    	if (Math.abs(this.field_70177_z - this.lastRotationYaw) > 8 || forwardMovement <= 0.4f) {
					this.hasMomentum = false;
				}

		    	if (Math.abs(this.field_70165_t - this.field_70169_q) < 0.2d && Math.abs(this.field_70161_v - this.field_70166_s) < 0.2d) {
					this.hasMomentum = false;
				}

		    	// Touching ground, or water for good swimmers, spends any stored jump power.
		    	if (this.field_70122_E || this.func_70090_H() && this.canSwimWell()) {
		    		this.field_110277_bt = 0.0F;
		            func_110255_k(false);
			    }

				// Limb swing: distance moved since last tick times 4, capped at 1, eased 40%
				// toward that. Example: 0.1 moved per tick targets 0.4.
				this.field_184618_aE = this.field_70721_aZ;
		        double tempX = this.field_70165_t - this.field_70169_q;
		        double tempZ = this.field_70161_v - this.field_70166_s;
		        float limbSpeed = MathHelper.func_76133_a(tempX * tempX + tempZ * tempZ) * 4.0F;

		        if (limbSpeed > 1.0F)
		        {
		            limbSpeed = 1.0F;
		        }

		        this.field_70721_aZ += (limbSpeed - this.field_70721_aZ) * 0.4F;
		        this.field_184619_aG += this.field_70721_aZ;

			} else {
				
		        // Unridden flyers and swimmers use the same basic mover at attribute speed.
		        this.field_70138_W = 1.0F;
		        this.field_70747_aH = this.func_70689_ay() * 0.1F;
	            this.func_70659_e((float)this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
	            this.moveEntityWithHeadingBasic(strafeMovement, forwardMovement);
			}
		} else {
			super.func_191986_a(strafeMovement, 0.0F, forwardMovement);
		}		
	}

    /**
     * Basic mover for flyers, swimmers and knight mounts. It splits by medium, water by
     * func_70090_H, then lava, otherwise ground or air; each branch applies input at a
     * medium-dependent speed, moves, then applies drag and vertical rules. Limb swing updates at
     * the end in every case.
     */
    public void moveEntityWithHeadingBasic(float strafeMovement, float forwardMovement)
    {
        double startY;

        if (this.func_70613_aW() || this.func_82171_bF())
        {
            if (this.func_70090_H())
            {
                startY = this.field_70163_u;
                float waterFriction = 0.8F;
                float waterSpeed = 0.02F;
                float depthStrider = (float)EnchantmentHelper.func_185294_d(this);

                // Depth strider, capped at 3 and halved off ground, blends friction toward 0.546
                // and speed toward func_70689_ay; level 3 on ground reaches both.
                if (depthStrider > 3.0F)
                {
                    depthStrider = 3.0F;
                }

                if (!this.field_70122_E)
                {
                    depthStrider *= 0.5F;
                }

                if (depthStrider > 0.0F)
                {
                    waterFriction += (0.54600006F - waterFriction) * depthStrider / 3.0F;
                    waterSpeed += (this.func_70689_ay() * 1.0F - waterSpeed) * depthStrider / 3.0F;
                }

                // Finned horses charging on ground move at func_70689_ay() × 0.060277 / f³, and
                // off ground at 1.8 × field_70747_aH; without a charge the factor is 0.021 and the
                // air multiplier 0.6. For f = 0.546 these come to about 0.37 and 0.13 of
                // func_70689_ay, where the land formula further down gives about 1.0.
                if (this.hasBackFin() && this.getCharge()) {
                	float friction = 0.91F;

		        	if (this.field_70122_E) {
			            friction = 0.91F * this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.func_174813_aQ().field_72338_b) - 1, MathHelper.func_76128_c(this.field_70161_v))).func_177230_c().field_149765_K;
		        	}

		            float frictionFactor = 0.060277134F / (friction * friction * friction);
		        	
                	if (this.field_70122_E) {
                		waterSpeed = this.func_70689_ay() * frictionFactor;
                	} else {
                		waterSpeed = this.field_70747_aH * 1.8f;
                	}
                } else if (this.hasBackFin()) {
                	float friction = 0.91F;

		        	if (this.field_70122_E) {
			            friction = 0.91F * this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.func_174813_aQ().field_72338_b) - 1, MathHelper.func_76128_c(this.field_70161_v))).func_177230_c().field_149765_K;
		        	}

		            float frictionFactor = 0.021F / (friction * friction * friction);
		        	
                	if (this.field_70122_E) {
                		waterSpeed = this.func_70689_ay() * frictionFactor;
                	} else {
                		waterSpeed = this.field_70747_aH * 0.6f;
                	}
                }

                this.func_191958_b(strafeMovement, 0.0F, forwardMovement, waterSpeed); // moveRelative
                this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
                
                // Good swimmers get flight-style vertical control in water with a 0.94 horizontal
                // drag; others take 0.8 drag and sink by 0.02.
                if (this.canSwimWell()) {
                	final float friction = 0.94f;
			        // When a client lacks the chunk column under the horse, it sinks at 0.1 while
			        // above y 0 and holds otherwise, instead of the normal rules.
			        if (this.field_70170_p.field_72995_K && (!this.field_70170_p.func_175667_e(new BlockPos(this.field_70165_t, 0.0D, this.field_70161_v)) || !this.field_70170_p.func_175726_f(new BlockPos(this.field_70165_t, 0.0D, this.field_70161_v)).func_177410_o())) {
			            if (this.field_70163_u > 0.0D) {
			                this.field_70181_x = -0.1D;
			            } else {
			                this.field_70181_x = 0.0D;
			            }
			        } else if (this.ascendCounter > 0 && this.ascendCounter < 3) {
			        	this.field_70181_x += 0.06D;
			        } else if (this.field_70122_E) {
			        	this.field_70181_x -= 0.01D; // same as for no wings
			        } else if (this.descendCounter > 0 && this.descendCounter < 3) {
			        	this.field_70181_x -= 0.1D;
			        } else if (this.field_70181_x > 0) {

			        } // else nothing
                	
                	if (this.descendCounter > 0) {
                		++this.descendCounter;
                	}
                	if (this.ascendCounter > 0) {
                		++this.ascendCounter;
                	}
                	if (this.descendCounter > 7 || this.ascendCounter > 7) {
                		this.field_70181_x *= 0.8D;
                	}
                	
                	this.field_70181_x *= 0.8800000190734863D;
                	
                	// Water walkers with a counter past 7 keep about 1% of the vertical speed left
                	// after the 0.88 drag.
                	if (this.canWalkOnWater() && (this.ascendCounter > 7 || this.descendCounter > 7)) {
                		this.field_70181_x *= 0.009999999776482582D;
                	}
                	this.field_70159_w *= friction; // horseFriction
                	this.field_70179_y *= friction; // horseFriction
                	
                } else {
                	this.field_70159_w *= waterFriction; // horseFriction
	                this.field_70181_x *= 0.800000011920929D; // horseFriction
	                this.field_70179_y *= waterFriction; // horseFriction
	                this.field_70181_x -= 0.02D;
                }

                // Against a wall with room 0.6 higher, vertical speed becomes 0.3 to climb out.
                if (this.field_70123_F && this.func_70038_c(this.field_70159_w, this.field_70181_x + 0.6000000238418579D - this.field_70163_u + startY, this.field_70179_y))
                {
                    this.field_70181_x = 0.30000001192092896D;
                }
            }
            else if (this.func_180799_ab())
            {
                startY = this.field_70163_u;
                this.func_191958_b(strafeMovement, 0.0F, forwardMovement, 0.02F); // moveRelative
                this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
                this.field_70159_w *= 0.5D; // horseFriction
                this.field_70181_x *= 0.5D; // horseFriction
                this.field_70179_y *= 0.5D; // horseFriction
                this.field_70181_x -= 0.02D;

                if (this.field_70123_F && this.func_70038_c(this.field_70159_w, this.field_70181_x + 0.6000000238418579D - this.field_70163_u + startY, this.field_70179_y))
                {
                    this.field_70181_x = 0.30000001192092896D;
                }
            }
            else
            {
                // Ground friction is 0.91 times the field_149765_K of the block below, and ground
                // speed is func_70689_ay × 0.16277136 / f³. Back fins divide ground speed by 1.7;
                // in the air speed is 3 × field_70747_aH.
                float friction = 0.91F;

                if (this.field_70122_E)
                {
                    friction = 0.91F * this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.func_174813_aQ().field_72338_b) - 1, MathHelper.func_76128_c(this.field_70161_v))).func_177230_c().field_149765_K;
                }

                float frictionFactor = 0.16277136F / (friction * friction * friction);
                float moveSpeed;

                if (this.field_70122_E)
                {
                    moveSpeed = this.func_70689_ay() * frictionFactor;
                    
                    if (this.hasBackFin()) moveSpeed /= 1.7D;
                }
                else
                {
                    moveSpeed = this.field_70747_aH * 3.0F;
                }

                float upMovement = 0.0F;
                this.func_191958_b(strafeMovement, upMovement, forwardMovement, moveSpeed); // moveRelative

                // Ladder movement caps horizontal speed at 0.15 either way and descent at 0.15,
                // and resets field_70143_R.
                if (this.func_70617_f_()) {
                	// ladder
	                float maxSpeed = 0.15F;
	                this.field_70159_w = MathHelper.func_151237_a(this.field_70159_w, -maxSpeed, maxSpeed);
	                this.field_70179_y = MathHelper.func_151237_a(this.field_70179_y, -maxSpeed, maxSpeed);
	                this.field_70143_R = 0.0F;
	
	                if (this.field_70181_x < -0.15D)
	                {
	                    this.field_70181_x = -0.15D;
	                }
                }

                this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);

                if (this.field_70123_F && this.func_70617_f_())
                {
                    this.field_70181_x = 0.2D;
                }

				// Big wings keep the horse aloft: ascent adds 0.06, or 0.11 for
				// EntityAleaBringerOfDawn, a descent window subtracts 0.1, or 0.18, rising loses
				// 0.009 and falling 0.08. Counters past 7 damp by 0.8, speeds under 0.01 in size
				// become −0.01, and 0.98 drag follows. Example: from rest with descendCounter past
				// 7, −0.08 × 0.8 × 0.98 ≈ −0.063.
				if (this.hasBigWings()) {
					
					if (this.field_70170_p.field_72995_K && (!this.field_70170_p.func_175667_e(new BlockPos(this.field_70165_t, 0.0D, this.field_70161_v)) || !this.field_70170_p.func_175726_f(new BlockPos(this.field_70165_t, 0.0D, this.field_70161_v)).func_177410_o())) {
						if (this.field_70163_u > 0.0D) {
							this.field_70181_x = -0.1D;
						} else {
							this.field_70181_x = 0.0D;
						}
					} else if (this.ascendCounter > 0 && this.ascendCounter < 3) {
						if (this instanceof EntityAleaBringerOfDawn) {
							this.field_70181_x += 0.11D;
						} else {
							this.field_70181_x += 0.06D;
						}
					} else if (this.field_70122_E) {
			            this.field_70181_x -= 0.01D; // same as for no wings
			        } else if (this.descendCounter > 0 && this.descendCounter < 3) {
			        	if (this instanceof EntityAleaBringerOfDawn) {
			        		this.field_70181_x -= 0.18D;
			        	} else {
			        		this.field_70181_x -= 0.1D;
			        	}
			        } else if (this.field_70181_x > 0) {
						this.field_70181_x -= 0.009d;
					} else { // falling
						this.field_70181_x -= 0.08d;
					}
					
					if (this.descendCounter > 0) {
						++this.descendCounter;
					}
					if (this.ascendCounter > 0) {
						++this.ascendCounter;
					}
					if (this.descendCounter > 7 || this.ascendCounter > 7) {
						this.field_70181_x *= 0.8D;
					}
					if (Math.abs(this.field_70181_x) < 0.01d) {
						this.field_70181_x = -0.01D;
					}
					
					this.field_70181_x *= 0.9800000190734863D;
					this.field_70159_w *= friction; // horseFriction
                	this.field_70179_y *= friction; // horseFriction
				} else if (this.hasWings()) {

					// Small wings glide on momentum: forward input above 0.4 on ground sets it, a
					// descent clears it, and while it lasts rising loses 0.009 and falling 0.02
					// instead of 0.08. This branch has no ascent case.
					if (this.field_70170_p.field_72995_K && (!this.field_70170_p.func_175667_e(new BlockPos(this.field_70165_t, 0.0D, this.field_70161_v)) || !this.field_70170_p.func_175726_f(new BlockPos(this.field_70165_t, 0.0D, this.field_70161_v)).func_177410_o())) {
						if (this.field_70163_u > 0.0D) {
							this.field_70181_x = -0.1D;
						} else {
							this.field_70181_x = 0.0D;
						}
					}
					else if (this.field_70122_E) {
						this.field_70181_x -= 0.01D; // same as for no wings
						
						if (forwardMovement > 0.4f) {
							this.hasMomentum = true;
						}
					} else if (this.descendCounter > 0 && this.descendCounter < 3) {
						this.hasMomentum = false;
						this.field_70181_x -= 0.1D;
					} else if (this.field_70181_x > 0 && this.hasMomentum) {
						this.field_70181_x -= 0.009d;
					} else if (this.hasMomentum) { // falling
						this.field_70181_x -= 0.02d;
					} else {
						this.field_70181_x -= 0.08d; // regular gravity
					}

					if (this.descendCounter > 0) {
						++this.descendCounter;
					}
					if (this.ascendCounter > 0) {
						++this.ascendCounter;
					}
					if (this.descendCounter > 7 || this.ascendCounter > 7) {
						this.field_70181_x *= 0.8D;
					}
					if (Math.abs(this.field_70181_x) < 0.01d) {
						this.field_70181_x = -0.01D;
					}

					this.field_70181_x *= 0.9800000190734863D;
                	this.field_70159_w *= friction; // horseFriction
                	this.field_70179_y *= friction; // horseFriction
					
				} else {
					// Wingless horses take plain gravity of 0.08 and 0.98 drag.
					if (this.field_70170_p.field_72995_K && (!this.field_70170_p.func_175667_e(new BlockPos((int) this.field_70165_t, 0, (int) this.field_70161_v)) || !this.field_70170_p.func_175726_f(new BlockPos((int) this.field_70165_t, 0, (int) this.field_70161_v)).func_177410_o())) {
						if (this.field_70163_u > 0.0D) {
							this.field_70181_x = -0.1D;
						} else {
							this.field_70181_x = 0.0D;
						}
					} else {
						this.field_70181_x -= 0.08d; // regular gravity
					}
					this.field_70181_x *= 0.9800000190734863D;
                	this.field_70159_w *= friction; // horseFriction
                	this.field_70179_y *= friction; // horseFriction
				}
            }
        }

        this.field_184618_aE = this.field_70721_aZ;
        double dX = this.field_70165_t - this.field_70169_q;
        double dZ = this.field_70161_v - this.field_70166_s;
        float limbSpeed = MathHelper.func_76133_a(dX * dX + dZ * dZ) * 4.0F;

        if (limbSpeed > 1.0F)
        {
            limbSpeed = 1.0F;
        }

        this.field_70721_aZ += (limbSpeed - this.field_70721_aZ) * 0.4F;
        this.field_184619_aG += this.field_70721_aZ;
    }
    
    /**
     * Any nonzero magical-powers gene lets the horse walk on water.
     */
    private boolean canWalkOnWater() {
    	return this.getMagicalPowers() != 0;
    }
    
    private boolean canSwimWell() {
    	return this.canWalkOnWater() || this.hasBackFin();
    }
    
    /**
     * Settles vertically only: clips y against block boxes in the swept volume and moves the box
     * by y, ignoring x and z. It counts as on ground when a downward move was shortened, for
     * example −0.5 clipped to −0.2.
     */
    public void updateOnGround(double x, double y, double z)
    {
        double startY = y;
        List<AxisAlignedBB> list = this.field_70170_p.func_184144_a((Entity)null, this.func_174813_aQ().func_72321_a(x, y, z));

        for (AxisAlignedBB axisalignedbb : list)
        {
            y = axisalignedbb.func_72323_b(this.func_174813_aQ(), y);
        }

        this.func_174826_a(this.func_174813_aQ().func_72317_d(0.0D, y, 0.0D));
        this.field_70122_E = startY != y && startY < 0.0D;
    }
    
    /**
     * Foal creation. A non-magical mate gives a copy of this horse's genes, as the matching
     * archetype class when one fits. With a magical mate, the low 20 bits of DNA1 and the hide
     * gene recombine from both parents, plus six DNA2 genes, after which hide rules may change the
     * result.
     */
    @Override
    public EntityAgeable func_90011_a(EntityAgeable ageable) {
    	EntityMagicalHorse result;
        AbstractHorse otherHorse = (AbstractHorse)ageable;

        if (!(otherHorse instanceof EntityMagicalHorse)) {
        	int dna1 = this.getDna1();
            int dna2 = this.getDna2();
        	
            if (dna1 == EntityUnicorn.archetypeDna1 && dna2 == 0) {
            	result = new EntityUnicorn(this.field_70170_p);
            } else  if (dna1 == EntityPegasus.archetypeDna1 && dna2 == 0) {
            	result = new EntityPegasus(this.field_70170_p);
            } else  if (dna1 == EntityNightmare.archetypeDna1 && dna2 == 0) {
            	result = new EntityNightmare(this.field_70170_p);
            } else  if (dna1 == EntityDestrier.archetypeDna1 && dna2 == 0) {
            	result = new EntityDestrier(this.field_70170_p);
            } else  if (dna1 == EntityDeer.archetypeDna1 && dna2 == EntityDeer.archetypeDna2) {
            	result = new EntityDeer(this.field_70170_p);
            } else {
            	result = new EntityMagicalHorse(this.field_70170_p, dna1, dna2);
            }
            return result;
        }

        EntityMagicalHorse mate = (EntityMagicalHorse)otherHorse;
        
        // combine the alleles of both parents
        int selfDna1 = this.getDna1();
        int mateDna1 = mate.getDna1();
        int baseDna1 = this.combineDNA(selfDna1, mateDna1, 20);
        int hideDna = this.combineTwoDNA(selfDna1, mateDna1, GeneEnum.HIDE.offset, GeneEnum.HIDE.size);
        int combinedDna1 = baseDna1 | hideDna;
        
        int selfDna2 = this.getDna2();
        int mateDna2 = mate.getDna2();
        int combinedDna2 = this.combineTwoDNA(selfDna2, mateDna2, GeneEnum.WATER_BREATHING.offset, GeneEnum.WATER_BREATHING.size);
        combinedDna2 |= this.combineTwoDNA(selfDna2, mateDna2, GeneEnum.BACK_FIN.offset, GeneEnum.BACK_FIN.size);
        combinedDna2 |= this.combineTwoDNA(selfDna2, mateDna2, GeneEnum.LONG_TAIL.offset, GeneEnum.LONG_TAIL.size);
        combinedDna2 |= this.combineTwoDNA(selfDna2, mateDna2, GeneEnum.ANTLERS.offset, GeneEnum.ANTLERS.size);
        combinedDna2 |= this.combineTwoDNA(selfDna2, mateDna2, GeneEnum.ALT_BODY_TYPE.offset, GeneEnum.ALT_BODY_TYPE.size);
        combinedDna2 |= this.combineTwoDNA(selfDna2, mateDna2, GeneEnum.MAGIC_POWERS.offset, GeneEnum.MAGIC_POWERS.size);
        
        // True for 8 of the 10 values nextInt(10) can return.
        boolean roll = (this.field_70170_p.field_73012_v.nextInt(10) > 1);
        // With no opposing-hide bits, a masked hide value above 0x10 and no DNA2 genes, the hide
        // gene is usually dropped; otherwise a foal that is winged, horned and destrier-bodied
        // usually gets a special hide chosen from its hide type.
        boolean noOpposingHide = ! ((combinedDna1 & GeneEnum.HIDE.oppMask) != 0);
        boolean hideHigh = (combinedDna1 & GeneEnum.HIDE.mask) > 0x10;
        boolean noDna2Genes = (combinedDna2 == 0);
        
        if (noOpposingHide && hideHigh && noDna2Genes && roll) {
	        // usually drop the hide genes
        	combinedDna1 = baseDna1;
        } else if (this.hasWings(combinedDna1) && this.hasHorn(combinedDna1) && this.hasDestrierBody(combinedDna1) && roll) {
        	int hideType = this.getHideType(combinedDna1);
        	
        	// The fin, water, antler, tail, body and magic tests here read this parent's own
        	// genes, while hideType comes from the foal's word. Hide types 1 to 4 otherwise become
        	// 5, 7, 6 and 8 in both alleles, and any other type keeps the combined hide.
        	if (this.hasBackFin() && this.func_70648_aU() && hideType >= 5) {
        		// celestial sea horse hide
        		combinedDna1 = baseDna1 | (10 << GeneEnum.HIDE.offset) | (10 << GeneEnum.HIDE.offset2);
        	} else if (this.hasAntlers() && this.hasLongTail() && this.getAltBodyType() != 0 && this.getMagicalPowers() != 0 && hideType == 11) {
        		// golden kirin hide
            	combinedDna1 = baseDna1 | (12 << GeneEnum.HIDE.offset) | (12 << GeneEnum.HIDE.offset2);
        	} else {
	        	
	        	switch (hideType) {
	        		case 1:
	        			combinedDna1 = baseDna1 | ((0x5 << GeneEnum.HIDE.offset) | (0x5 << GeneEnum.HIDE.offset2));
	        			break;
	        		case 2:
	        			combinedDna1 = baseDna1 | (7 << GeneEnum.HIDE.offset | 7 << GeneEnum.HIDE.offset2);
	        			break;
	        		case 3:
	        			combinedDna1 = baseDna1 | (6 << GeneEnum.HIDE.offset | 6 << GeneEnum.HIDE.offset2);
	        			break;
	        		case 4:
	        			combinedDna1 = baseDna1 | (8 << GeneEnum.HIDE.offset | 8 << GeneEnum.HIDE.offset2);
	        			break;
	        	}

        	}
        }
        
        // An archetype subclass is picked only when combinedDna1 matches it and no dna2 genes
        // were inherited; otherwise the foal is a plain magical horse carrying both words.
        if (combinedDna1 == EntityUnicorn.archetypeDna1 && combinedDna2 == 0) {
        	result = new EntityUnicorn(this.field_70170_p);
        } else if (combinedDna1 == EntityPegasus.archetypeDna1 && combinedDna2 == 0) {
        	result = new EntityPegasus(this.field_70170_p);
        } else if (combinedDna1 == EntityNightmare.archetypeDna1 && combinedDna2 == 0) {
        	result = new EntityNightmare(this.field_70170_p);
        } else if (combinedDna1 == EntityDestrier.archetypeDna1 && combinedDna2 == 0) {
        	result = new EntityDestrier(this.field_70170_p);
        } else {
        	result = new EntityMagicalHorse(this.field_70170_p, combinedDna1, combinedDna2);
        }
        
        return result;
    }
    
    /**
     * Recombines 4-bit genes over the low bits, step 4: the low pair comes from either pair of the
     * first word and the high pair from either pair of the second. Example for one nibble with
     * dna1 1001 and dna2 0110: low pair 01 or 10, high pair 01 or 10, giving 0101, 0110, 1001 or
     * 1010.
     */
    public int combineDNA(int dna1, int dna2, int bits) {
    	int result = 0;
    	for (int i = 0; i < bits; i += 4) {
    		boolean selectorA = this.field_70170_p.field_73012_v.nextBoolean();
    	    boolean selectorB = this.field_70170_p.field_73012_v.nextBoolean();
    	    
    	    if (selectorA) {
    	    	result |= dna1 & (0b11 << i);
    	    } else {
    	    	result |= (dna1 >> 2) & (0b11 << i);
    	    }
    	    
    	    if (selectorB) {
    	    	result |= dna2 & (0b1100 << i);
    	    } else {
    	    	result |= (dna2 << 2) & (0b1100 << i);
    	    }
    	}
    	
    	return result;
    }

    /**
     * One gene of two alleles, each numBitsPer wide at offset: the first allele comes from either
     * allele of dna1 and the second from either allele of dna2. Example with numBitsPer 4 and
     * offset 0: dna1 0x53 gives 3 or 5 and dna2 0x21 gives 0x20 or 0x10, so 0x23, 0x25, 0x13 or
     * 0x15.
     */
    public int combineTwoDNA(int dna1, int dna2, int offset, int numBitsPer) {
    	int result = 0;
    	
    	boolean selectorA = this.field_70170_p.field_73012_v.nextBoolean();
	    boolean selectorB = this.field_70170_p.field_73012_v.nextBoolean();
	    int mask1 = ((1<<numBitsPer) - 1) << offset;
	    int mask2 = mask1 << numBitsPer;
	    if (selectorA) {
	    	result |= dna1 & mask1;
	    } else {
	    	result |= (dna1 >> numBitsPer) & mask1;
	    }
	    
	    if (selectorB) {
	    	result |= dna2 & mask2;
	    } else {
	    	result |= (dna2 << numBitsPer) & mask2;
	    }
    	
    	return result;
    }
    
    /**
     * Opens the horse inventory GUI if the horse is tamed and unridden or ridden by this player.
     */
    public void func_110199_f(EntityPlayer playerEntity)
    {
        // Server side, for a func_110248_bS horse with no rider or this player as rider; the
        // entity's func_145782_y goes in as the GUI id along with the block position.
        if (!this.field_70170_p.field_72995_K && (this.func_184179_bs() == null || this.func_184179_bs() == playerEntity) && this.func_110248_bS())
        {
            BlockPos pos = new BlockPos(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            playerEntity.openGui(UltimateUnicornMod.instance, this.func_145782_y(), field_70170_p, pos.func_177958_n(),
            		pos.func_177956_o(), pos.func_177952_p());
        }
    }

    /**
     * Interpolated head lean.
     */
    @SideOnly(Side.CLIENT)
    public float func_110258_o(float partialTickTime)
    {
        return this.prevHeadLean + (this.headLean - this.prevHeadLean) * partialTickTime;
    }

    /**
     * (abstract) Protected helper method to write subclass entity data to NBT.
     */
    public void func_70014_b(NBTTagCompound tagCompound)
    {
        // Writes flags, gene words, temper, tame state, power bits and owner, then items. With a
        // chest, slots 2 and up go into Items, and slots 0 to 5 each also get a key of their own,
        // so slots 2 to 5 are written twice.
        super.func_70014_b(tagCompound);
        tagCompound.func_74757_a("EatingHaystack", this.func_110204_cc());
        tagCompound.func_74757_a("ChestedHorse", this.func_190695_dh());

        tagCompound.func_74757_a("Bred", this.func_110205_ce());
        tagCompound.func_74768_a("Dna1", this.getDna1());
        tagCompound.func_74768_a("Dna2", this.getDna2());
        tagCompound.func_74768_a("Temper", this.func_110252_cg());
        tagCompound.func_74757_a("Tame", this.func_110248_bS());
        tagCompound.func_74768_a("PowerSettings", this.powerSettings.valuesToBits());

        if (this.func_184780_dh() != null)
        {
            tagCompound.func_74778_a("OwnerUUID", this.func_184780_dh().toString());
        }

        if (this.func_190695_dh())
        {
            NBTTagList itemList = new NBTTagList();

            for (int i = 2; i < this.horseInventory.func_70302_i_(); ++i)
            {
                ItemStack stack = this.horseInventory.func_70301_a(i);

                if (!stack.func_190926_b())
                {
                    NBTTagCompound slotTag = new NBTTagCompound();
                    slotTag.func_74774_a("Slot", (byte)i);
                    stack.func_77955_b(slotTag);
                    itemList.func_74742_a(slotTag);
                }
            }

            tagCompound.func_74782_a("Items", itemList);
        }

        if (!this.horseInventory.func_70301_a(0).func_190926_b())
        {
            tagCompound.func_74782_a("SaddleItem2", this.horseInventory.func_70301_a(0).func_77955_b(new NBTTagCompound()));
        }

        if (!this.horseInventory.func_70301_a(1).func_190926_b())
        {
            tagCompound.func_74782_a("ArmorItem", this.horseInventory.func_70301_a(1).func_77955_b(new NBTTagCompound()));
        }
        
        if (!this.horseInventory.func_70301_a(2).func_190926_b())
        {
            tagCompound.func_74782_a("HorseShoesItem", this.horseInventory.func_70301_a(2).func_77955_b(new NBTTagCompound()));
        }
        
        if (!this.horseInventory.func_70301_a(3).func_190926_b())
        {
            tagCompound.func_74782_a("HelmetItem", this.horseInventory.func_70301_a(3).func_77955_b(new NBTTagCompound()));
        }
        
        if (!this.horseInventory.func_70301_a(4).func_190926_b())
        {
            tagCompound.func_74782_a("HelmetSlotItem", this.horseInventory.func_70301_a(4).func_77955_b(new NBTTagCompound()));
        }
        
        if (!this.horseInventory.func_70301_a(5).func_190926_b())
        {
            tagCompound.func_74782_a("WingTipsItem", this.horseInventory.func_70301_a(5).func_77955_b(new NBTTagCompound()));
        }
    }

    public void func_76316_a(IInventory invBasic)
    {
    	// Refreshes the packed indices, then once field_70173_aa is past 20 plays field_187702_cm
    	// on any armor index change and field_187726_cu when a saddle appears.
    	int previousArmor = this.getArmor();
        boolean wasSaddled = this.func_110257_ck();
        this.setVisibleAccessories();

        if (this.field_70173_aa > 20)
        {
            if (previousArmor == 0 && previousArmor != this.getArmor())
            {
                this.func_184185_a(SoundEvents.field_187702_cm, 0.5F, 1.0F);
            }
            else if (previousArmor != this.getArmor())
            {
                this.func_184185_a(SoundEvents.field_187702_cm, 0.5F, 1.0F);
            }

            if (!wasSaddled && this.func_110257_ck())
            {
                this.func_184185_a(SoundEvents.field_187726_cu, 0.5F, 1.0F);
            }
        }
    }

    /**
     * (abstract) Protected helper method to read subclass entity data from NBT.
     */
    public void func_70037_a(NBTTagCompound tagCompound)
    {
        // Genes default to the archetype first, so saves without Dna1 or Dna2 keys load as the
        // class's archetype. A legacy Owner name goes through PreYggdrasilConverter, and a legacy
        // Speed attribute sets field_111263_d to a quarter of its base.
        super.func_70037_a(tagCompound);
        this.func_110227_p(tagCompound.func_74767_n("EatingHaystack"));
        this.func_110242_l(tagCompound.func_74767_n("Bred"));
        this.func_110207_m(tagCompound.func_74767_n("ChestedHorse"));
        this.setDna1(this.getArchetypeDna1());
        this.setDna2(this.getArchetypeDna2());
        if (tagCompound.func_74764_b("Dna1")) {
        	this.setDna1(tagCompound.func_74762_e("Dna1"));
        }
        if (tagCompound.func_74764_b("Dna2")) {
        	this.setDna2(tagCompound.func_74762_e("Dna2"));
        }
        this.func_110238_s(tagCompound.func_74762_e("Temper"));
        this.func_110234_j(tagCompound.func_74767_n("Tame"));
        String ownerUuid = "";

        if (tagCompound.func_150297_b("OwnerUUID", 8))
        {
            ownerUuid = tagCompound.func_74779_i("OwnerUUID");
        }
        else
        {
            String ownerName = tagCompound.func_74779_i("Owner");
            ownerUuid = PreYggdrasilConverter.func_187473_a(this.func_184102_h(), ownerName);
        }

        IAttributeInstance speedAttribute = this.func_110140_aT().func_111152_a("Speed");

        if (speedAttribute != null)
        {
            this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(speedAttribute.func_111125_b() * 0.25D);
        }

        // With a chest, resetChest runs before Items is read, and only slots from 2 up to the
        // inventory size are accepted. The named equipment keys load afterwards and win for slots
        // 2 to 5.
        if (this.func_190695_dh())
        {
            NBTTagList itemList = tagCompound.func_150295_c("Items", 10);
            this.resetChest();

            for (int i = 0; i < itemList.func_74745_c(); ++i)
            {
                NBTTagCompound slotTag = itemList.func_150305_b(i);
                int slot = slotTag.func_74771_c("Slot") & 255;

                if (slot >= 2 && slot < this.horseInventory.func_70302_i_())
                {
                    this.horseInventory.func_70299_a(slot, new ItemStack(slotTag));
                }
            }
        }

        if (tagCompound.func_150297_b("SaddleItem2", 10))
        {
            ItemStack stack = new ItemStack(tagCompound.func_74775_l("SaddleItem2"));

            // A SaddleItem2 compound is kept only if ItemHelper.isSaddle accepts it; without that
            // key, an older Saddle flag restores an Items.field_151141_av stack.
            if (!stack.func_190926_b() && ItemHelper.isSaddle(stack.func_77973_b()))
            {
                this.horseInventory.func_70299_a(0, stack);
            }
        }
        else if (tagCompound.func_74767_n("Saddle"))
        {
            this.horseInventory.func_70299_a(0, new ItemStack(Items.field_151141_av));
        }

        if (tagCompound.func_150297_b("ArmorItem", 10)) {
            ItemStack stack = new ItemStack(tagCompound.func_74775_l("ArmorItem"));

            // Armor must pass isHorseArmor; the remaining equipment keys load without an item
            // check.
            if (!stack.func_190926_b() && ItemHelper.isHorseArmor(stack.func_77973_b())) {
                this.horseInventory.func_70299_a(1, stack);
            }
        }

        if (tagCompound.func_150297_b("HorseShoesItem", 10)) {
            ItemStack stack = new ItemStack(tagCompound.func_74775_l("HorseShoesItem"));

            if (!stack.func_190926_b()) {
                this.horseInventory.func_70299_a(2, stack);
            }
        }
        
        if (tagCompound.func_150297_b("HelmetItem", 10)) {
            ItemStack stack = new ItemStack(tagCompound.func_74775_l("HelmetItem"));

            if (!stack.func_190926_b()) {
                this.horseInventory.func_70299_a(3, stack);
            }
        }
        
        if (tagCompound.func_150297_b("HelmetSlotItem", 10)) {
            ItemStack stack = new ItemStack(tagCompound.func_74775_l("HelmetSlotItem"));

            if (!stack.func_190926_b()) {
                this.horseInventory.func_70299_a(4, stack);
            }
        }
        
        if (tagCompound.func_150297_b("WingTipsItem", 10)) {
            ItemStack stack = new ItemStack(tagCompound.func_74775_l("WingTipsItem"));

            if (!stack.func_190926_b()) {
                this.horseInventory.func_70299_a(5, stack);
            }
        }
        
        if (tagCompound.func_74764_b("PowerSettings")) {
        	this.powerSettings.updateSettings(tagCompound.func_74762_e("PowerSettings"));
        }
        // Re-derives the packed indices and saddle flag from the restored slots.
        this.setVisibleAccessories();
    }

    /**
     * Genes a fresh or legacy-loaded horse starts with; subclasses override this and
     * getArchetypeDna2.
     */
    public int getArchetypeDna1() {
    	return EntityUnicorn.archetypeDna1;
    }
    
    public int getArchetypeDna2() {
    	return 0;
    }
    
	/**
	 * 17 slots with a chest, 2 without.
	 */
	protected int getNumSlotsInChest() {
		return (this.func_190695_dh() ? 17 : 2);
	}

	protected void resetChest() {
		// Replaces the inventory: slots up to the smaller size are copied through func_77946_l,
		// the old inventory drops this entity and the new one registers it, and the visible
		// accessories are refreshed.
		TileEntityMagicalHorseInventory oldInventory = this.horseInventory;
        this.horseInventory = new TileEntityMagicalHorseInventory();

        if (oldInventory != null) {
        	oldInventory.removeAssociatedEntity(this);

            int slotsToCopy = Math.min(oldInventory.func_70302_i_(), this.horseInventory.func_70302_i_());

            for (int slot = 0; slot < slotsToCopy; ++slot)
            {
                ItemStack stack = oldInventory.func_70301_a(slot);

                if (stack != null)
                {
                	this.horseInventory.func_70299_a(slot, stack.func_77946_l());
                }
            }
        }

        this.horseInventory.addAssociatedEntity(this);
        this.setVisibleAccessories();
	}

	protected void setVisibleAccessories() {
		// Server only: saddle flag, each equipment index, flee task, hitbox and field_70178_ae for
		// the hoof gene; the combat task waits for the next tick through attackEquipmentChanged.
		if (!this.field_70170_p.field_72995_K) {
			this.func_110251_o(!this.horseInventory.func_70301_a(0).func_190926_b());
			this.setHorseArmorStack(this.horseInventory.func_70301_a(1));
			this.setHorseshoesStack(this.horseInventory.func_70301_a(2));
			this.setHelmStack(this.horseInventory.func_70301_a(3));
			this.setHornSlotStack(this.horseInventory.func_70301_a(4));
			this.setWingTipsStack(this.horseInventory.func_70301_a(5));
			this.setFleeOnMountTask();
			this.setDestrierSize();
			if (this.hasFlamingHooves()) {
				this.field_70178_ae = true;
			}
			this.attackEquipmentChanged = true;
		}
	}

	@Override
	public boolean func_184645_a(EntityPlayer player, EnumHand hand) {
        // Order matters: the Items.field_151063_bx item and an untamed func_70662_br horse stop
        // first, a func_70093_af player on a tamed horse opens the GUI, and a ridden horse that is
        // not func_70631_g_ defers to the parent. Held items then heal, grow, temper or breed;
        // finally func_70631_g_ or func_184207_aI horses defer to the parent and anything left
        // mounts the player.
        ItemStack heldStack = player.func_184586_b(hand);
		
		if (heldStack != null && heldStack.func_77973_b() == Items.field_151063_bx) return false;
		
		if (!this.func_110248_bS() && this.func_70662_br()) return false;

		if (this.func_110248_bS() && !this.func_70631_g_() && player.func_70093_af()) {
			this.func_110199_f(player);
			return true;
		} else if (!this.func_70631_g_() && this.func_184179_bs() != null) {
			return super.func_184645_a(player, hand);
		}
		
		boolean handled = false;
		
		if (heldStack == null) {
			// continue
		} else {
			// Horse armor on an untamed horse calls func_190687_dF; on a tamed one it opens the
			// GUI.
			if (ItemHelper.isHorseArmor(heldStack.func_77973_b())) {
				if (!this.func_110248_bS()) {
					this.func_190687_dF();
					return true;
				}
				
				this.func_110199_f(player);
				return true;
			}
			if (!handled && !this.func_70662_br()) {
				float healing = 0.0f;
				short ageTicks = 0;
				byte temperAmount = 0;

				// Feeding table of healing, growth ticks and temper. Example: Items.field_151015_O
				// heals 2, grows 20 ticks and adds 3 temper; the Blocks.field_150407_cf block
				// heals 20 and grows 180 with no temper.
				if (heldStack.func_77973_b() == Items.field_151015_O) {
					healing = 2.0f;
					ageTicks = 20;
					temperAmount = 3;
				} else if (heldStack.func_77973_b() == Items.field_151102_aT) {
					healing = 1.0f;
					ageTicks = 30;
					temperAmount = 3;
				} else if (Block.func_149634_a(heldStack.func_77973_b()) == Blocks.field_150407_cf) {
					healing = 20.0f;
					ageTicks = 180;
				} else if (heldStack.func_77973_b() == Items.field_151034_e) {
					healing = 3.0f;
					ageTicks = 60;
					temperAmount = 3;
				} else if (heldStack.func_77973_b() == Items.field_151150_bK) {
					healing = 4.0f;
					ageTicks = 60;
					temperAmount = 5;

					// A tamed horse whose func_70874_b is 0 enters func_146082_f from
					// Items.field_151150_bK; Items.field_151153_ao also does so on a client when
					// it is 1.
					if (this.func_110248_bS() && this.func_70874_b() == 0) {
						handled = true;
					    this.func_146082_f(player);
					}
				} else if (heldStack.func_77973_b() == Items.field_151153_ao) {
					healing = 10.0F;
					ageTicks = 240;
					temperAmount = 10;

					if (this.func_110248_bS() && (this.func_70874_b() == 0 || this.field_70170_p.field_72995_K && this.func_70874_b() == 1)) {
					    handled = true;
					    this.func_146082_f(player);
					}
				}

				if (this.func_110143_aJ() < this.func_110138_aP() && healing > 0.0F) {
					this.func_70691_i(healing);
					handled = true;
				}

				if (this.func_70631_g_() && ageTicks > 0) {
					this.func_110195_a(ageTicks);
					handled = true;
				}

				// Temper grows when something else was handled or the horse is untamed; with
				// func_190676_dC at 110 and the largest gain 10, the last test holds for every
				// food here.
				if (temperAmount > 0 && (handled || !this.func_110248_bS()) && temperAmount < this.func_190676_dC()) {
					handled = true;
					this.func_110198_t(temperAmount);
				}
				if (handled) {
					this.makeNeigh();
				}
			}

			if (heldStack.func_111282_a(player, this, hand)) return true;

			// A chest item fits a chest only when nothing else used the item and none is fitted;
			// resetChest then rebuilds storage.
			if (!handled && !this.func_190695_dh() && heldStack.func_77973_b() == Item.func_150898_a(Blocks.field_150486_ae)) {
				this.func_110207_m(true);
				this.func_184185_a(SoundEvents.field_187584_ax, 1.0F, (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 1.0F);
				handled = true;
				this.resetChest();
			}

			// Food or a chest that was used is taken from the held stack, except in creative mode.
			if (handled && !player.field_71075_bZ.field_75098_d) heldStack.func_190918_g(1);

			// An unsaddled horse that is not func_70631_g_ opens the GUI when shown a saddle,
			// rather than taking it directly.
			if (!handled && !this.func_70631_g_() && !this.func_110257_ck() && ItemHelper.isSaddle(heldStack.func_77973_b())) {
				this.func_110199_f(player);
				return true;
			}

			if (handled && heldStack.func_111282_a(player, this, hand)) return true;
		}

		if (this.func_70631_g_() || this.func_184207_aI()) return super.func_184645_a(player, hand);

		if (heldStack != null && (heldStack.func_111282_a(player, this, hand) || handled)) return true;

		// Anything not handled above mounts the player through mountIfAble, which subclasses can
		// override.
		this.mountIfAble(player);
		return true;
	}

	protected void mountIfAble(EntityPlayer player) {
		super.func_110237_h(player);
	}
	
	/**
	 * Opens the mouth on the server and plays field_187699_cl with pitch 1 ± 0.2 unless
	 * func_174814_R holds.
	 */
	private void makeNeigh() {
    	this.func_110249_cI();

        if (!this.func_174814_R()) this.func_184185_a(SoundEvents.field_187699_cl, 1.0F, 1.0F + (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F);
        
    }
	
	/**
	 * Server only: raises status bit 128 and starts openMouthCounter, which clears it again after
	 * 30 ticks.
	 */
	protected void func_110249_cI() {
		if (!this.field_70170_p.field_72995_K) {
			this.openMouthCounter = 1;
			this.func_110208_b(128, true);
		}

	}

	@Override
	public boolean func_174820_d(int inventorySlot, ItemStack stack) {
		
		// Slot 499 only toggles the chest. Null or an empty stack removes it and a
		// Blocks.field_150486_ae item adds it; anything else falls through to the checks below.
		if (inventorySlot == 499) {
			if ((stack == null || stack.func_190926_b()) && this.func_190695_dh()) {
				this.func_110207_m(false);
				this.resetChest();
				return true;
			}

			if (stack != null && stack.func_77973_b() == Item.func_150898_a(Blocks.field_150486_ae) && !this.func_190695_dh()) {
				this.func_110207_m(true);
				this.resetChest();
				return true;
			}
		}

		// 400 and 401 map to inventory slots 0 and 1. Slot 0 accepts only Items.field_151141_av or
		// null or empty, and slot 1 only horse armor or null or empty.
		int equipSlot = inventorySlot - 400;
		
		if (equipSlot >= 0 && equipSlot < 2 && equipSlot < this.horseInventory.func_70302_i_())
		{
			if (equipSlot == 0 && stack != null && !stack.func_190926_b() && stack.func_77973_b() != Items.field_151141_av) return false;

			if (equipSlot == 1 && stack != null && !stack.func_190926_b() && !ItemHelper.isHorseArmor(stack.func_77973_b())) return false;

			this.horseInventory.func_70299_a(equipSlot, stack);
			this.setVisibleAccessories();
			return true;
		}
		
		// Chest slots: 500 maps to slot 2 and 500 + k to 2 + k, so 500 to 503 land on slots 2 to
		// 5, which setVisibleAccessories reads as equipment; this path does not call it.
		int chestSlot = inventorySlot - 500 + 2;
		
		if (chestSlot >= 2 && chestSlot < this.horseInventory.func_70302_i_()) {
			this.horseInventory.func_70299_a(chestSlot, stack);
			return true;
		}
		
		return false;
	}
	
	/**
	 * Same steps and sounds as func_76316_a, for callers without an IInventory.
	 */
	public void onInventoryChanged()
    {
    	int previousArmor = this.getArmor();
        boolean wasSaddled = this.func_110257_ck();
        this.setVisibleAccessories();

        if (this.field_70173_aa > 20)
        {
            if (previousArmor == 0 && previousArmor != this.getArmor())
            {
                this.func_184185_a(SoundEvents.field_187702_cm, 0.5F, 1.0F);
            }
            else if (previousArmor != this.getArmor())
            {
                this.func_184185_a(SoundEvents.field_187702_cm, 0.5F, 1.0F);
            }

            if (!wasSaddled && this.func_110257_ck())
            {
                this.func_184185_a(SoundEvents.field_187726_cu, 0.5F, 1.0F);
            }
        }
    }
	
	/**
	 * Gene tests: a gene is present when any bit of its GeneEnum mask is set; the static forms
	 * take a raw word, the instance forms read DNA1 or DNA2.
	 */
	public static boolean hasWings(int dna) {
    	return (dna & GeneEnum.WINGS.mask) != 0;
    }
    
    public boolean hasWings() {
    	return (this.getDna1()&GeneEnum.WINGS.mask) != 0;
    }

    
    
    /**
     * Big wings use BIG_WING_MASK rather than the full wing mask, so a horse can have wings
     * without big wings.
     */
    public static boolean hasBigWings(int dna) {
    	return (dna & BIG_WING_MASK) != 0;
    }
    
    public boolean hasBigWings() {
    	return (this.getDna1()&BIG_WING_MASK) != 0;
    }
    
    
    
    public static boolean hasBackFin(int dna2) {
    	return (dna2 & GeneEnum.BACK_FIN.mask) != 0;
    }
    
    public boolean hasBackFin() {
    	return (this.getDna2()&GeneEnum.BACK_FIN.mask) != 0;
    }
    
    
    
    public static boolean hasLongTail(int dna2) {
    	return (dna2 & GeneEnum.LONG_TAIL.mask) != 0;
    }
    
    public boolean hasLongTail() {
    	return (this.getDna2()&GeneEnum.LONG_TAIL.mask) != 0;
    }
    
    
    
    
    public static boolean hasHorn(int dna) {
    	return (dna & GeneEnum.HORN.mask) != 0;
    }
    
    public static boolean hasAntlers(int dna2) {
    	return (dna2 & GeneEnum.ANTLERS.mask) != 0;
    }
    
    public static boolean hasAura(int dna) {
    	return (dna & GeneEnum.AURA.mask) != 0;
    }
    
    /**
     * A destrier body is any nonzero BODY_SIZE gene; hitbox, kicks, trampling and buffets all
     * branch on it.
     */
    public static boolean hasDestrierBody(int dna) {
    	return (dna & GeneEnum.BODY_SIZE.mask) != 0;
    }
    
    public static boolean hasFlamingHooves(int dna) {
    	return (dna & GeneEnum.HOOF_EFFECT.mask) != 0;
    }
    
    public boolean hasHorn() {
    	return (this.getDna1()&GeneEnum.HORN.mask) != 0;
    }
    
    public boolean hasAura() {
    	return (this.getDna1()&GeneEnum.AURA.mask) != 0;
    }
    
    public boolean hasDestrierBody() {
    	return (this.getDna1()&GeneEnum.BODY_SIZE.mask) != 0;
    }
    
    public boolean hasFlamingHooves() {
    	return (this.getDna1()&GeneEnum.HOOF_EFFECT.mask) != 0;
    }
    
    public boolean hasAntlers() {
    	return (this.getDna2()&GeneEnum.ANTLERS.mask) != 0;
    }
    
    /**
     * Returns the higher value.
     * @param dna
     * @return the hide type gene
     */
    public static int getHideType(int dna) {
    	// Each allele is cut to 4 bits and the larger wins; example: alleles 3 and 7 give hide
    	// type 7.
    	int hideDna = (dna & GeneEnum.HIDE.mask) >> GeneEnum.HIDE.offset;
    	int hideDna1 = hideDna & 0b1111;
    	int hideDna2 = (hideDna >> GeneEnum.HIDE.size) & 0b1111;
    	return  hideDna1 > hideDna2 ? hideDna1 : hideDna2;
    }
    
    public int getHideType() {
    	return getHideType(this.getDna1());
    }
    
    public static int getAltBodyType(int dna2) {
    	int abtDna = (dna2 & GeneEnum.ALT_BODY_TYPE.mask) >> GeneEnum.ALT_BODY_TYPE.offset;
    	int abtDna1 = abtDna & 0b1111;
    	// As in getHideType, the second allele is found by shifting by ALT_BODY_TYPE.size. Each
    	// allele is still cut to 4 bits, and the larger one wins.
    	int abtDna2 = (abtDna >> GeneEnum.ALT_BODY_TYPE.size) & 0b1111;
    	return  abtDna1 > abtDna2 ? abtDna1 : abtDna2;
    }
    
    public int getAltBodyType() {
    	return getAltBodyType(this.getDna2());
    }
    
    /**
     * Same two-allele rule; alleles 0 and 2 give 2, and canWalkOnWater treats any nonzero result
     * alike.
     */
    public static int getMagicalPowers(int dna2) {
    	int mpDna = (dna2 & GeneEnum.MAGIC_POWERS.mask) >> GeneEnum.MAGIC_POWERS.offset;
    	int mpDna1 = mpDna & 0b1111;
    	int mpDna2 = (mpDna >> GeneEnum.MAGIC_POWERS.size) & 0b1111;
    	return  mpDna1 > mpDna2 ? mpDna1 : mpDna2;
    }
    
    public int getMagicalPowers() {
    	return getMagicalPowers(this.getDna2());
    }
    
	/**
	 * Stores the raw item id, 0 for null.
	 */
	public void setHornSlotStack(ItemStack stack) {
		this.setHornSlot(getHornSlotIndex(stack));
	}
	
	protected int getHornSlotIndex(ItemStack stack) {
		if (null == stack) return 0;
		return Item.func_150891_b(stack.func_77973_b());
	}

	/**
	 * Each stack setter stores the index and marks the texture key stale on this side; clients
	 * also rebuild when the synced word changes.
	 */
	public void setHorseshoesStack(ItemStack stack) {
		this.setHorseshoes(this.getHorseshoesIndex(stack));
		this.resetTexturePrefix();
	}
	
	protected int getHorseshoesIndex(ItemStack stack) {
		if (stack == null) {
            return 0;
        } else {
            Integer retValue = EntityMagicalHorse.horseshoesMap.get(stack.func_77973_b());

            if (null == retValue) {
            	return 0;
            } else {
            	return retValue;
            }
        }
	}

	public void setHelmStack(ItemStack stack) {
		this.setHelm(this.getHelmIndex(stack));
		this.resetTexturePrefix();
	}
	
	protected int getHelmIndex(ItemStack stack) {
		if (stack == null) { 
            return 0;
        } else {
        	Integer retValue = EntityMagicalHorse.helmMap.get(stack.func_77973_b());

            if (null == retValue) {
            	return 0;
            } else {
            	return retValue;
            }
        }
	}

	public void setWingTipsStack(ItemStack stack) {
		this.setWingTips(this.getWingTipsIndex(stack));
		this.resetTexturePrefix();
	}
	
	/**
	 * Wing tips map by identity to 1 to 5, any other item to 0.
	 */
	protected int getWingTipsIndex(ItemStack stack) {
		if (null == stack) return 0;
		Item item = stack.func_77973_b();

		return item == CommonProxy.wingTipsIron ? 1 :
			   item == CommonProxy.wingTipsGold ? 2 :
		   	   item == CommonProxy.wingTipsDiamond ? 3 :
			   item == CommonProxy.wingTipsBuffetting ? 4 :
			   item == CommonProxy.wingTipsAllYouCanEat ? 5 : 0;
	}

	@Override
    public String func_70005_c_()
    {
        // A custom name wins; otherwise the first matching subclass check picks the translated
        // name, with the plain magical horse name last.
        if (this.func_145818_k_())
        {
            return this.func_95999_t();
        }
        else if (this instanceof EntityUnicorn)
        {
            return I18n.func_74838_a("entity.Unicorn.name");
        }
        else if (this instanceof EntityPegasus)
        {
            return I18n.func_74838_a("entity.Pegasus.name");
        }
        else if (this instanceof EntityDestrier)
        {
            return I18n.func_74838_a("entity.Destrier.name");
        }
        else if (this instanceof EntityNightmare)
        {
            return I18n.func_74838_a("entity.Nightmare.name");
        }
        else if (this instanceof EntityHippocamp)
        {
            return I18n.func_74838_a("entity.Hippocamp.name");
        }
        else if (this instanceof EntityKirin)
        {
            return I18n.func_74838_a("entity.Kirin.name");
        }
        else if (this instanceof EntityDeer)
        {
            return I18n.func_74838_a("entity.Reindeer.name");
        }
        else
        {
            return I18n.func_74838_a("entity.Magical Horse.name");
        }
    }
	
	public void func_96094_a(String nameTag) {
    	// Renaming changes which custom entry applies, so the texture key and powers are rebuilt
    	// at once; setBareCustomNameTag sets the name without either.
    	super.func_96094_a(nameTag);
    	this.resetTexturePrefix();
    	this.setPowers();
	}
	
	protected void setBareCustomNameTag(String nameTag) {
		super.func_96094_a(nameTag);
	}

	/**
	 * Winged horses do not take fall damage
	 */
	public void func_180430_e(float distance, float damageMultiplier)
	{
		if (this.hasWings()) return;
        super.func_180430_e(distance, damageMultiplier);
    }
	
	@SideOnly(Side.CLIENT)
	public String[] getVariantTexturePaths() {
		// Returns the live layer array, so changes made by a caller persist until the next
		// rebuild.
		if (this.texturePrefix == null || this.waitingForTextureUpdate) {
			this.setHorseTexturePaths();
		}
		return this.textureLayers;
	}
	
	@SideOnly(Side.CLIENT)
	public String getBaseTexture() {
		// A ready custom entry supplies its own texture; a pending one sets
		// waitingForTextureUpdate and falls back for now, and a defunct one ends the waiting. Hide
		// types past the table, 14 or more, use index 1.
		int hideType = this.getHideType();
		
		if (this.func_145818_k_() && this.powerSettings.isEnabled(OrderedPower.CUSTOM_COLOR)) {
    		CustomHorseInfo info = CommonProxy.customHorseData.get(this.func_95999_t().toLowerCase());
    		
    		if (null != info) {
    			if (!info.isDefunct()) {
	    			if (!info.isReady()) {
	    				this.waitingForTextureUpdate = true;
	    			} else {
	    				this.waitingForTextureUpdate = false;
	    				return info.texture;
	    			}
    			} else {
    				this.waitingForTextureUpdate = false;
    			}
    		}
    	}

		if (hideType >= EntityMagicalHorse.horseTextures.length) {
    		return EntityMagicalHorse.horseTextures[1];
    	} else {
    		return EntityMagicalHorse.horseTextures[hideType];
    	}
	}
	
	@SideOnly(Side.CLIENT)
	public String getBaseTexturePrefix() {
		// For a ready custom entry the piece is built around the lowercase name between c_ and _,
		// giving each custom horse its own key; a pending entry keeps the waiting flag set.
		int prefixIndex = 0;
		int hideType = this.getHideType();
		
		if (this.func_145818_k_() && this.powerSettings.isEnabled(OrderedPower.CUSTOM_COLOR)) {
    		String lowercase = this.func_95999_t().toLowerCase();
    		CustomHorseInfo info = CommonProxy.customHorseData.get(lowercase);
    		if (null != info) {
    			if (!info.isDefunct() && info.isReady()) {
    				this.waitingForTextureUpdate = false;
    				return this.texturePrefix + "c_" + lowercase + "_";
    			}
    			
    			if (!info.isReady()) {
    				this.waitingForTextureUpdate = true;
    			}
    		}
    	}
		
		if (hideType >= EntityMagicalHorse.horseBaseTextureAbbreviations.length) {
			return EntityMagicalHorse.horseBaseTextureAbbreviations[1];
    	} else {
    		return EntityMagicalHorse.horseBaseTextureAbbreviations[hideType];
    	}
	}
	
    @SideOnly(Side.CLIENT)
    private void setHorseTexturePaths() {
    	// Rebuilds every layer and the key from scratch. Example: hide 3, diamond armor (3), no
    	// horseshoes, iron helm (1), no wing tips gives "horse/" + "hpe" + "adi" + "" + "hir" + ""
    	// = "horse/hpeadihir". An index past its table skips that layer and its code.
    	this.texturePrefix = "horse/";
        this.textureLayers[0] = null;
        this.textureLayers[1] = null;
        this.textureLayers[2] = null;
        this.textureLayers[3] = null;
        this.textureLayers[4] = null;
        this.textureLayers[5] = null;
        
        String baseTexture = this.getBaseTexture();
        // A null base texture leaves every layer cleared and the key at "horse/".
        if (null == baseTexture) {
        	this.hasAllTextureLayers = false;
        	return;
        }
        this.textureLayers[0] = baseTexture;
        this.texturePrefix += this.getBaseTexturePrefix();

        int index = this.getArmor();
        
        if (index >= EntityMagicalHorse.armorTextures.length) {
        	this.hasAllTextureLayers = false;
        } else {
	        this.textureLayers[2] = EntityMagicalHorse.armorTextures[index];
	        this.texturePrefix += EntityMagicalHorse.armorTextureAbbreviations[index];
        }
        
        index = this.getHorseshoes();
        
        if (index >= EntityMagicalHorse.horseshoeTextures.length) {
        	this.hasAllTextureLayers = false;
        } else {
	        this.textureLayers[3] = EntityMagicalHorse.horseshoeTextures[index];
	        this.texturePrefix += EntityMagicalHorse.horseshoeTextureAbbreviations[index];
        }
        
        index = this.getHelm();
        
        if (index >= EntityMagicalHorse.helmTextures.length) {
        	this.hasAllTextureLayers = false;
        } else {
	        this.textureLayers[4] = EntityMagicalHorse.helmTextures[index];
	        this.texturePrefix += EntityMagicalHorse.helmTextureAbbreviations[index];
        }
        
        index = this.getWingTips();
        
        if (index >= EntityMagicalHorse.wingtipTextures.length) {
        	this.hasAllTextureLayers = false;
        } else {
	        this.textureLayers[5] = EntityMagicalHorse.wingtipTextures[index];
	        this.texturePrefix += EntityMagicalHorse.wingtipTextureAbbreviations[index];
	        
	        this.hasAllTextureLayers = true;
        }
    }

	// only called clientside
    @SideOnly(Side.CLIENT)
    public String getHorseTexture()
    {
        // Client only: rebuilds when stale or waiting for a custom texture, then returns the key.
        if (this.texturePrefix == null || this.waitingForTextureUpdate)
        {
        	this.setHorseTexturePaths();
        }
        
        return this.texturePrefix;
    }

    @SideOnly(Side.CLIENT)
    public boolean hasLayeredTextures()
    {
        return this.hasAllTextureLayers;
    }
    
    /**
     * Called only once on an entity when first time spawned, via egg, mob spawner, natural spawning etc, but not called when respawned from disk
     */
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, IEntityLivingData livingData)
    {
        // First spawn overwrites the genes with the archetype, installs flee and combat tasks,
        // sizes the hitbox and sets jump strength from getBaseJumpStrength.
        IEntityLivingData horseEntityLivingData = super.func_180482_a(difficulty, livingData);
        this.setDna1(this.getArchetypeDna1());
        this.setDna2(this.getArchetypeDna2());
        this.setFleeOnMountTask();
        this.setCombatTask();
        this.setDestrierSize();

        if (hasFlamingHooves()) {
    		this.field_70178_ae = true;
    	}
        
        this.func_110148_a(EntityMagicalHorse.horseJumpStrength).func_111128_a(this.getBaseJumpStrength());
        
        return horseEntityLivingData;
    }
    
    /**
     * Overridable base value for horseJumpStrength.
     */
    public double getBaseJumpStrength() {
    	return 0.7D;
    }
    
    /**
     * Returns true if the mob is currently able to mate with the specified mob.
     */
    public boolean func_70878_b(EntityAnimal otherAnimal)
    {
        // Accepts any AbstractHorse, magical or not; both horses must pass the same readiness
        // test: no rider, not riding, func_110248_bS, not func_70631_g_, full health and
        // func_70880_s.
        if (otherAnimal == this)
        {
            return false;
        }
        else if (!(otherAnimal instanceof AbstractHorse)) 
        {
        	return false;
        }
        else
        {
            AbstractHorse otherHorse = (AbstractHorse)otherAnimal;

            if (this.func_110200_cJ() && canMate(otherHorse))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
    }

    /**
     * Static form of func_110200_cJ, applied to another horse.
     */
    public static boolean canMate(AbstractHorse horse)
    {
        return horse.func_184179_bs() == null && horse.func_184187_bx() == null && horse.func_110248_bS() && !horse.func_70631_g_() && horse.func_110143_aJ() >= horse.func_110138_aP() && horse.func_70880_s();
    }

    protected boolean func_110200_cJ()
    {
        return this.func_184179_bs() == null && this.func_184187_bx() == null && this.func_110248_bS() && !this.func_70631_g_() && this.func_110143_aJ() >= this.func_110138_aP() && this.func_70880_s();
    }

    @Override
    public void func_184232_k(Entity passenger) { // updatePassenger
        // A rearing destrier moves its rider in proportion to prevRearingAmount, 1.45 times as far
        // for alternate bodies. Example: a full rear on a plain body gives 0.92 along the offset
        // and 0.49 up. The offset adds sin and subtracts cos of the body yaw, the reverse of the
        // forward vector the attack code uses.
        if (this.prevRearingAmount > 0.0F && this.hasDestrierBody()) {
            if (passenger != null) {
                passenger.func_70107_b(this.field_70165_t, this.field_70163_u + this.func_70042_X() + passenger.func_70033_W(), this.field_70161_v);
            }
            
            float multiplier = 1.0f;
            if (this.getAltBodyType() != 0) {
            	multiplier = 1.45f;
            }

            float sinYaw = MathHelper.func_76126_a(this.field_70761_aq * 3.1415927F / 180.0F);
            float cosYaw = MathHelper.func_76134_b(this.field_70761_aq * 3.1415927F / 180.0F);
            float forwardOffset = 0.92f * this.prevRearingAmount * multiplier;
            float upOffset = 0.49F * this.prevRearingAmount * multiplier;
            passenger.func_70107_b(this.field_70165_t + forwardOffset * sinYaw, this.field_70163_u + this.func_70042_X() + passenger.func_70033_W() + upOffset, this.field_70161_v - forwardOffset * cosYaw);

            if (passenger instanceof EntityLivingBase) {
                ((EntityLivingBase)passenger).field_70761_aq = this.field_70761_aq;
            }
        } else {
        	super.func_184232_k(passenger);
        }
    }
    
    @Override
    public boolean func_70090_H() {
    	// Water test on the box shrunk 0.1 on each horizontal side and 0.4 vertically, for
    	// material field_151586_h.
    	return this.field_70170_p.func_72875_a(this.func_174813_aQ().func_72314_b(-0.10000000149011612D, -0.4000000059604645D, -0.10000000149011612D), Material.field_151586_h);
    }
    
    @Override
    public void func_70664_aZ() {
        super.func_70664_aZ();
    }

    @Override
    public int func_70658_aO() {
    	// Both indices go straight into the tables, so the armor index must stay within 0 to 6 and
    	// the helm index within 0 to 10.
    	return armorValues[this.getArmor()] + helmArmorValues[this.getHelm()];
    }
    
    public boolean func_70648_aU() {
        // Water breathing gene from DNA2; with it riders stay mounted in water, and func_71071_h_
        // keeps their func_70086_ai up.
        return (this.getDna2()&GeneEnum.WATER_BREATHING.mask) != 0;
    }
    
    /**
     * Riders stay mounted in water if the horse breathes water or swims well.
     */
    public boolean shouldDismountInWater(Entity rider) {
        return !this.func_70648_aU() && !this.canSwimWell();
    }
    
    // display name with custom title or special breed name
	public ITextComponent func_145748_c_()
	{
		// Display name: a custom name with a titled entry becomes name, comma and gold title;
		// without a custom name a special breed name by hide type takes over when one exists. The
		// style gets func_174823_aP and the entity UUID string.
		String name;
    	if (this.func_145818_k_()) {
    		CustomHorseInfo info = CommonProxy.customHorseData.get(this.func_95999_t().toLowerCase());
    		if (null != info && null != info.title) {
    			name = func_70005_c_() + ", " + ChatFormatting.GOLD + info.title;
    		} else {
    			name = func_70005_c_();
    		}
    	} else if (ViewableBreedNames.getSpecialBreedName(this.getHideType()) != null) {
    		name = ViewableBreedNames.getSpecialBreedName(this.getHideType());
    	} else {
    		name = func_70005_c_();
    	}
		
	    TextComponentString chatcomponenttext = new TextComponentString(name);
	    chatcomponenttext.func_150256_b().func_150209_a(this.func_174823_aP());
	    chatcomponenttext.func_150256_b().func_179989_a(this.func_110124_au().toString());

		return chatcomponenttext;
	}
    
    protected Item func_146068_u() {
    	// Checks run in order with a 4 in 5 chance each, returning the first that passes; if none
    	// does, a 1 in 4 chance of Items.field_151116_aA, else null. Example: a non-destrier with
    	// big wings yields pegasusFeather 80% of the time.
    	if (this.hasDestrierBody() && this.field_70146_Z.nextInt(5) != 0) {
    		return CommonProxy.destrierHide;
    	} else if (this.hasBigWings() && this.field_70146_Z.nextInt(5) != 0) {
    		return CommonProxy.pegasusFeather;
    	} else if (this.hasFlamingHooves() && this.field_70146_Z.nextInt(5) != 0) {
    		return CommonProxy.nightmareHoof;
    	} else if (this.hasHorn() && this.field_70146_Z.nextInt(5) != 0) {
    		return CommonProxy.unicornHorn;
    	} else {
    		return this.field_70146_Z.nextInt(4) == 0 ? Items.field_151116_aA : null;
    	}
    }
	
	protected void func_70628_a(boolean recentlyHit, int lootingModifier) {
		// Independent rolls: each trait present calls func_145779_a for one item with chance 4 in
		// 5, so a horse with all four traits can yield four; recentlyHit and lootingModifier are
		// not read.
		if (this.hasDestrierBody() && this.field_70146_Z.nextInt(5) != 0) {
			this.func_145779_a(CommonProxy.destrierHide, 1);
		}
		if (this.hasBigWings() && this.field_70146_Z.nextInt(5) != 0) {
			this.func_145779_a(CommonProxy.pegasusFeather, 1);
		}
		if (this.hasFlamingHooves() && this.field_70146_Z.nextInt(5) != 0) {
			this.func_145779_a(CommonProxy.nightmareHoof, 1);
		}
		if (this.hasHorn() && this.field_70146_Z.nextInt(5) != 0) {
			this.func_145779_a(CommonProxy.unicornHorn, 1);
		}
	}
    
    @Override
    public boolean shouldRenderInPass(int pass) {
        
    	// Sets field_70158_ak while charging with hide type 5 and RAINBOW_BEAM enabled, and
    	// accepts render pass 0 alone.
    	if (this.getCharge() && this.getHideType() == 5 && this.powerSettings.isEnabled(OrderedPower.RAINBOW_BEAM)) {
    		this.field_70158_ak = true;
    	} else {
    		this.field_70158_ak = false;
    	}
        
    	return pass == 0;
    }
    
    @SideOnly(Side.CLIENT)
    public RayTraceResult rayTraceHorn(double beamLength, float partialTicks) {

    	// Casts a beam from the horse's position raised by eye height less 1.8 for destriers or
    	// 1.0 otherwise, along the level look. The block hit sets the distance limit; entities in
    	// the swept box, inflated by 1, are tested against their own boxes, skipping the rider and
    	// any for which func_70067_L is false. An entity wins only if closer than the block or
    	// with no block hit.
    	EntityMagicalHorse entityIn = this;
    	
        Vec3d entityPosVec = entityIn.func_174791_d(); // beam start
        float eyeHeight = entityIn.func_70047_e();

        if (entityIn.hasDestrierBody())  {
	        eyeHeight -= 1.8f;
	    } else {
	    	eyeHeight -= 1.0f;
	    }
        
        entityPosVec = entityPosVec.func_72441_c(0.0, eyeHeight, 0.0);
        Vec3d entityLookVec = this.getLevelLook(partialTicks); // level look ignores pitch
        Vec3d endBeamPos = entityPosVec.func_72441_c(entityLookVec.field_72450_a * beamLength, entityLookVec.field_72448_b * beamLength, entityLookVec.field_72449_c * beamLength);
        World worldIn = field_70170_p;
        Entity pointedEntity = null;
        RayTraceResult objectMouseOver = null;

        if (entityIn != null && worldIn != null) {
            double reach = beamLength;
            Vec3d vec3Copy = new Vec3d(entityPosVec.field_72450_a, entityPosVec.field_72448_b, entityPosVec.field_72449_c);
            objectMouseOver = this.field_70170_p.func_147447_a(vec3Copy, endBeamPos, false, false, true);
            double hitBlockDist = reach;

            if (objectMouseOver != null) {
                hitBlockDist = objectMouseOver.field_72307_f.func_72438_d(entityPosVec);
            }

            pointedEntity = null;
            Vec3d hitVec = null;
            float inflate = 1.0f;
            List list = worldIn.func_72839_b(entityIn, entityIn.func_174813_aQ().func_72321_a(entityLookVec.field_72450_a * reach, entityLookVec.field_72448_b * reach, entityLookVec.field_72449_c * reach).func_72314_b(inflate, inflate, inflate));
            double hitEntityDist = hitBlockDist;

            for (int i = 0; i < list.size(); ++i) { 
                Entity candidate = (Entity)list.get(i);

                if (candidate == entityIn.func_184179_bs() || !candidate.func_70067_L()) continue;
                
                float borderSize = candidate.func_70111_Y();
                AxisAlignedBB box = candidate.func_174813_aQ().func_72314_b(borderSize, borderSize, borderSize);
                RayTraceResult moveHit = box.func_72327_a(entityPosVec, endBeamPos);

                // Starting inside an entity's box counts as distance 0 and takes that entity at
                // once.
                if (box.func_72318_a(entityPosVec)) {
                    if (0.0D < hitEntityDist || hitEntityDist == 0.0D) {
                        pointedEntity = candidate;
                        hitVec = moveHit == null ? entityPosVec : moveHit.field_72307_f;
                        hitEntityDist = 0.0D;
                    }
                } else if (moveHit != null) {
                    double dist = entityPosVec.func_72438_d(moveHit.field_72307_f);

                    if (dist < hitEntityDist || hitEntityDist == 0.0D) {
                        // The entity this horse rides is kept only as a fallback when nothing else
                        // was hit, unless canRiderInteract allows it.
                        if (candidate == entityIn.func_184187_bx() && !entityIn.canRiderInteract()) {
                            if (hitEntityDist == 0.0D) {
                                pointedEntity = candidate;
                                hitVec = moveHit.field_72307_f;
                            }
                        } else {
                            pointedEntity = candidate;
                            hitVec = moveHit.field_72307_f;
                            hitEntityDist = dist;
                        }
                    }
                }
            }

            if (pointedEntity != null && (hitEntityDist < hitBlockDist || objectMouseOver == null)) {
                objectMouseOver = new RayTraceResult(pointedEntity, hitVec);
            }

        }
    	
    	return objectMouseOver;
    }
    
    public Vec3d getLevelLook(float partialTicks)
    {
        if (partialTicks == 1.0F)
        {
            float cosYaw = MathHelper.func_76134_b(-this.field_70177_z * 0.017453292F - (float)Math.PI);
            float sinYaw = MathHelper.func_76126_a(-this.field_70177_z * 0.017453292F - (float)Math.PI);
            // Y is always 0 and pitch is ignored, so the vector stays of length 1. At yaw 0 it
            // points toward +Z.
            float pitchFactor = -1.0F;
            float y = 0.0F;
            return new Vec3d(sinYaw * pitchFactor, y, cosYaw * pitchFactor);
        }
        else
        {
            // Other partial ticks blend yaw from field_70126_B; example: halfway between 80 and
            // 100 gives 90, pointing along −X.
            float yaw = this.field_70126_B + (this.field_70177_z - this.field_70126_B) * partialTicks;
            float cosYaw = MathHelper.func_76134_b(-yaw * 0.017453292F - (float)Math.PI);
            float sinYaw = MathHelper.func_76126_a(-yaw * 0.017453292F - (float)Math.PI);
            float pitchFactor = -1.0F;
            float y = 0.0F;
            return new Vec3d(sinYaw * pitchFactor, y, cosYaw * pitchFactor);
        }
    }
    
    @Override
    public boolean func_180431_b(DamageSource source) {
    	
    	// Invulnerable when the parent says so, to DamageSource.field_76368_d under
    	// horsesCannotSuffocate, and to every source with armor index 6.
    	return super.func_180431_b(source) || (source == DamageSource.field_76368_d && CommonProxy.config.horsesCannotSuffocate) || this.getArmor() == 6; 
    }
    
    protected boolean func_70610_aX() {
    	// False under a knight rider, true for a ridden horse with func_110257_ck, otherwise
    	// func_110204_cc or func_110209_cd decides.
    	if (this.func_184179_bs() instanceof EntityKnightVagabond) return false;
    	return this.func_184179_bs() != null && this.func_110257_ck() ? true : this.func_110204_cc() || this.func_110209_cd();
    }
    
    public boolean hideWings() {
    	return false;
    }
    
    protected boolean func_110233_w(int bit) {
        // Example: setting bit 128 stores byte −128; byteValue sign-extends it to 0xFFFFFF80, and
        // & 128 still gives 128, so the test holds.
        return (this.field_70180_af.func_187225_a(STATUS).byteValue() & bit) != 0;
    }

    protected void func_110208_b(int bits, boolean enable) {
        // Sets or clears the given bits, leaving the rest of the byte unchanged.
        byte statusByte = this.field_70180_af.func_187225_a(STATUS).byteValue();

        if (enable) {
            this.field_70180_af.func_187227_b(STATUS, Byte.valueOf((byte)(statusByte | bits)));
        } else {
        	this.field_70180_af.func_187227_b(STATUS, Byte.valueOf((byte)(statusByte & ~bits)));
        }
    }
    
    protected float getRandomBaseHealth() {
    	// 16 plus 0 to 8 plus 0 to 9, so 16 to 33, with middle values the likeliest.
    	return 16.0f + (float) this.field_70146_Z.nextInt(9) + (float) this.field_70146_Z.nextInt(10);
    }
    
    public void func_184724_a(boolean swingingArms) {
    	// do nothing
    }
}
