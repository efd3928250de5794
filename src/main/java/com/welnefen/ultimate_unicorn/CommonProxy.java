/*
 * Sets up the mod's shared content across the two Forge loading phases. preInit loads the
 * configuration, opens a network channel with message discriminators 0 to 9, builds the blocks,
 * prepares a download directory and registers each item field. init then registers tile entities
 * and entities, adds biome spawns where the configured chance is positive, and registers recipes,
 * the GUI handler and the world generator. Items are built by static initializers when the class
 * loads, so they already exist when preInit registers them. config, network and the blocks stay
 * null until preInit runs, and init reads config, so preInit must come first.
 */
package com.welnefen.ultimate_unicorn;

import com.welnefen.ultimate_unicorn.blocks.BlockLightning;
import com.welnefen.ultimate_unicorn.blocks.BlockLogHole;
import com.welnefen.ultimate_unicorn.blocks.BlockMagicalHorseInventory;
import com.welnefen.ultimate_unicorn.blocks.BlockNightmareFire;
import com.welnefen.ultimate_unicorn.blocks.BlockSpiritTreeSapling;
import com.welnefen.ultimate_unicorn.blocks.BlockTeleporter;
import com.welnefen.ultimate_unicorn.blocks.TileEntityLogHole;
import com.welnefen.ultimate_unicorn.blocks.TileEntityMagicalHorseInventory;
import com.welnefen.ultimate_unicorn.gui.GuiHandler;
import com.welnefen.ultimate_unicorn.items.ItemDestrierHide;
import com.welnefen.ultimate_unicorn.items.ItemDnaTester;
import com.welnefen.ultimate_unicorn.items.ItemEmblem;
import com.welnefen.ultimate_unicorn.items.ItemHorseHelm;
import com.welnefen.ultimate_unicorn.items.ItemHorseshoes;
import com.welnefen.ultimate_unicorn.items.ItemLance;
import com.welnefen.ultimate_unicorn.items.ItemNightmareHoof;
import com.welnefen.ultimate_unicorn.items.ItemPegasusFeather;
import com.welnefen.ultimate_unicorn.items.ItemUnicornHorn;
import com.welnefen.ultimate_unicorn.items.ItemWandOfCallLightning;
import com.welnefen.ultimate_unicorn.items.ItemWandOfDropsies;
import com.welnefen.ultimate_unicorn.items.ItemWandOfFireball;
import com.welnefen.ultimate_unicorn.items.ItemWingTips;
import com.welnefen.ultimate_unicorn.items.Recipes;
import com.welnefen.ultimate_unicorn.mobs.EntityDeer;
import com.welnefen.ultimate_unicorn.mobs.EntityDestrier;
import com.welnefen.ultimate_unicorn.mobs.EntityFollowerBunny;
import com.welnefen.ultimate_unicorn.mobs.EntityHippocamp;
import com.welnefen.ultimate_unicorn.mobs.EntityKirin;
import com.welnefen.ultimate_unicorn.mobs.EntityKnightVagabond;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.EntityNightmare;
import com.welnefen.ultimate_unicorn.mobs.EntityPegasus;
import com.welnefen.ultimate_unicorn.mobs.EntityUnicorn;
import com.welnefen.ultimate_unicorn.mobs.EntityZombieMinion;
import com.welnefen.ultimate_unicorn.mobs.MobEventHandler;
import com.welnefen.ultimate_unicorn.mobs.unique.EntityAleaBringerOfDawn;
import com.welnefen.ultimate_unicorn.mobs.unique.EntityAsmidiske;
import com.welnefen.ultimate_unicorn.mobs.unique.EntityTyphonTheDestroyer;
import com.welnefen.ultimate_unicorn.mobs.unique.EntityVelvetMysticalHealer;
import com.welnefen.ultimate_unicorn.projectile.EntityThrownItem;
import com.welnefen.ultimate_unicorn.worldgen.WorldGen;

import java.awt.Color;
import java.io.File;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Biomes;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Subscribes the class to Forge's event bus under the mod id "ultimate_unicorn_mod". The class is
 * abstract, so it is only ever instantiated through a subclass.
 */
@Mod.EventBusSubscriber(modid = "ultimate_unicorn_mod")
public abstract class CommonProxy
{
	/**
	 * With no argument, log4j names the logger after the calling class, so these warnings are
	 * tagged with CommonProxy.
	 */
	private static final Logger logger = LogManager.getLogger();

	public static CustomHorseData customHorseData;
	public static final String updateInfoUrl0 = "https://files.example/update-info-0";
	public static final String updateInfoUrl1 = "https://files.example/update-info-1";
	public static final String updateInfoUrl2 = "https://files.example/update-info-2";
	public static final String updateInfoUrl3 = "https://files.example/update-info-3";
	/**
	 * Gathers the four constants in suffix order, so index 0 holds updateInfoUrl0 and index 3
	 * holds updateInfoUrl3.
	 */
	public static final String[] updateInfoUrls = {updateInfoUrl0, updateInfoUrl1, updateInfoUrl2, updateInfoUrl3};

	/**
	 * Pre-increments the shared counter, so the first id handed out is 1, not 0. Each call
	 * consumes one id, and ids are never reused within a run.
	 */
	public static int getNewId()
	{
		return ++idCounter;
	}

	/**
	 * Runs in Forge's pre-initialization phase. It fills the static config, network, block and
	 * directory fields that init and other code later read.
	 */
	public void preInit(FMLPreInitializationEvent event)
	{
		// The configuration file comes from Forge's suggested path. It is loaded before anything
		// else so that its values are in place by the time init reads entity names and spawn
		// chances.
		config = new Config(new Configuration(event.getSuggestedConfigurationFile()));
		config.load();

		// Client and server must open the channel under the same name, or messages sent on one
		// side are never delivered to the other.
		network = NetworkRegistry.INSTANCE.newSimpleChannel("UltimateHorseChannel");
		// Message to server
		network.registerMessage(ChargeUnicornMessage.Handler.class, ChargeUnicornMessage.class, 0, Side.SERVER);
		// Both ends build this same discriminator table. A number here must mean the same message
		// class on client and server, so renumbering one entry breaks communication with a peer
		// that still uses the old numbers.
		network.registerMessage(DescendPegasusMessage.Handler.class, DescendPegasusMessage.class, 1, Side.SERVER);
		// Bi-directional messages
		network.registerMessage(AscendPegasusMessage.Handler.class, AscendPegasusMessage.class, 2, Side.SERVER);
		// The ascend message is registered twice under discriminator 2, once per side, so it can
		// travel in either direction. Each registration tells the wrapper which side runs the
		// handler.
		network.registerMessage(AscendPegasusMessage.Handler.class, AscendPegasusMessage.class, 2, Side.CLIENT);
		// Another clientToServer
		network.registerMessage(ShootWandMessage.Handler.class, ShootWandMessage.class, 3, Side.SERVER);

		// To client
		network.registerMessage(MagicEffectMessage.Handler.class, MagicEffectMessage.class, 4, Side.CLIENT);

		// More to server
		network.registerMessage(BreakBlockMessage.Handler.class, BreakBlockMessage.class,5, Side.SERVER);
		// Discriminators 5 to 7 are server-bound. Changing the order of these calls does not
		// matter, because the numbers are passed explicitly.
		network.registerMessage(UpdateHorseSettingsMessage.Handler.class, UpdateHorseSettingsMessage.class, 6, Side.SERVER);
		network.registerMessage(KickMessage.Handler.class, KickMessage.class, 7, Side.SERVER);

		network.registerMessage(BreatheKirinMessage.Handler.class, BreatheKirinMessage.class, 8, Side.SERVER);
		// Numbers 0 to 9 are now taken, so another message needs a number outside that range.
		network.registerMessage(LanceAttackMessage.Handler.class, LanceAttackMessage.class, 9, Side.SERVER);

		// Blocks are built here, not in field initializers like the items, so these static Block
		// fields stay null until preInit has run.
		lightningBlock = new BlockLightning();
		teleporterBlock = new BlockTeleporter();
		magicalHorseInventoryBlock = new BlockMagicalHorseInventory();
		// Each chained call returns the block itself, which is why the whole chain can be assigned
		// to a Block field. The string "nightmare_fire" is passed through as it stands.
		nightmareFireBlock = new BlockNightmareFire().func_149711_c(0.0F).func_149715_a(1.0F).func_149663_c("nightmare_fire").func_149647_a(null);
		spiritTreeSaplingBlock =  new BlockSpiritTreeSapling().func_149711_c(0.0F);
		logHoleBlock = new BlockLogHole();

		// Hands the version string from the mod metadata to UpdateChecker.
		UpdateChecker.checkVersion(event.getModMetadata().version);
		MinecraftForge.EVENT_BUS.register(new MobEventHandler());
		// configDir is stored first because the download directory is placed inside it.
		configDir = event.getModConfigurationDirectory();
		downloadDir = new File(configDir, "ultimate_unicorn_download");
		// When the folder already exists, the mkdir step is skipped and downloadDir keeps the
		// subfolder path.
		if(!downloadDir.exists())
		{
			// mkdir creates only the last path element, so it returns false if the parent is
			// missing or the create fails. That false result triggers the fallback below.
			boolean success = downloadDir.mkdir();
			if(!success)
				downloadDir = configDir; // The download directory could not be made, so the best alternative is the config dir
		}

		// The wands take their registry path from their own getName. The casts are needed because
		// the fields are declared as Item; a field holding another class would throw
		// ClassCastException here.
		registerItem(wandOfCallLightning, ((ItemWandOfCallLightning) wandOfCallLightning).getName());
		registerItem(wandOfFireball, ((ItemWandOfFireball) wandOfFireball).getName());
		registerItem(wandOfDropsies, ((ItemWandOfDropsies) wandOfDropsies).getName());

		// Registry paths are lowercase words joined with underscores, and they differ from the
		// strings given to func_77655_b on the fields; for example "king_emblem" here versus
		// "kingemblem" on the field.
		registerItem(kingEmblem, "king_emblem");
		registerItem(queenEmblem, "queen_emblem");
		registerItem(knightEmblem, "knight_emblem");
		registerItem(priestessEmblem, "priestess_emblem");
		registerItem(foolEmblem, "fool_emblem");

		// Each material tier gets its own registry path. The four plain lances match the four
		// entries of the lances array.
		registerItem(lanceWood, "wooden_lance");
		registerItem(lanceIron, "iron_lance");
		registerItem(lanceGold, "golden_lance");
		registerItem(lanceDiamond, "diamond_lance");

		registerItem(kingLanceWood, "wooden_kings_lance");
		registerItem(kingLanceIron, "iron_kings_lance");
		registerItem(kingLanceGold, "golden_kings_lance");
		registerItem(kingLanceDiamond, "diamond_kings_lance");

		registerItem(queenLanceWood, "wooden_queens_lance");
		registerItem(queenLanceIron, "iron_queens_lance");
		registerItem(queenLanceGold, "golden_queens_lance");
		registerItem(queenLanceDiamond, "diamond_queens_lance");

		registerItem(knightLanceWood, "wooden_knights_lance");
		registerItem(knightLanceIron, "iron_knights_lance");
		registerItem(knightLanceGold, "golden_knights_lance");
		registerItem(knightLanceDiamond, "diamond_knights_lance");

		registerItem(priestessLanceWood, "wooden_priestess_lance");
		registerItem(priestessLanceIron, "iron_priestess_lance");
		registerItem(priestessLanceGold, "golden_priestess_lance");
		registerItem(priestessLanceDiamond, "diamond_priestess_lance");

		registerItem(foolLanceWood, "wooden_fools_lance");
		registerItem(foolLanceIron, "iron_fools_lance");
		registerItem(foolLanceGold, "golden_fools_lance");
		registerItem(foolLanceDiamond, "diamond_fools_lance");

		// Helms and their slotted variants are registered under separate paths, so ten helm items
		// end up in the registry.
		registerItem(horseHelmObsidian, "obsidian_horse_helm");
		registerItem(horseHelmEmerald, "emerald_horse_helm");
		registerItem(horseHelmDiamond, "diamond_horse_helm");
		registerItem(horseHelmIron, "iron_horse_helm");
		registerItem(horseHelmGold, "golden_horse_helm");

		registerItem(horseHelmObsidianSlotted, "obsidian_slotted_horse_helm");
		registerItem(horseHelmEmeraldSlotted, "emerald_slotted_horse_helm");
		registerItem(horseHelmDiamondSlotted, "diamond_slotted_horse_helm");
		registerItem(horseHelmIronSlotted, "iron_slotted_horse_helm");
		registerItem(horseHelmGoldSlotted, "golden_slotted_horse_helm");

		registerItem(horseshoesObsidian, "obsidian_horseshoes");
		registerItem(horseshoesEmerald, "emerald_horseshoes");
		registerItem(horseshoesDiamond, "diamond_horseshoes");
		registerItem(horseshoesIron, "iron_horseshoes");
		registerItem(horseshoesGold, "golden_horseshoes");

		// The special horseshoes are registered after the five material tiers, using paths that
		// start with their effect name.
		registerItem(iceHorseshoes, "ice_horseshoes");
		registerItem(gentlingHorseshoes, "gentling_horseshoes");
		registerItem(powerHorseshoes, "power_horseshoes");

		registerItem(wingTipsDiamond, "diamond_wing_tips");
		registerItem(wingTipsIron, "iron_wing_tips");
		registerItem(wingTipsGold, "golden_wing_tips");
		registerItem(wingTipsBuffetting, "wing_tips_of_buffetting");
		registerItem(wingTipsAllYouCanEat, "wing_tips_of_buffetting_all_you_can_eat");

		// These are the last registrations. Together with the lines above, every Item field in
		// this class goes through registerItem exactly once.
		registerItem(dnaTester, "dna_tester");
		registerItem(armorObsidian, "obsidian_horse_armor");
		registerItem(armorEmerald, "emerald_horse_armor");
		registerItem(armorInvincible, "invincible_horse_armor");
		registerItem(unicornHorn, "unicorn_horn");
		registerItem(pegasusFeather, "pegasus_feather");
		registerItem(destrierHide, "destrier_hide");
		registerItem(nightmareHoof, "nightmare_hoof");
	}

	/**
	 * Runs in Forge's initialization phase, after preInit, and relies on config having been loaded
	 * there.
	 */
	public void init(FMLInitializationEvent event)
	{
		// Tile entity classes are registered under fixed string keys. Saved tile entities are tied
		// to these keys, so renaming one breaks existing saves.
		GameRegistry.registerTileEntity(TileEntityMagicalHorseInventory.class, "containerMagicalHorseInventory");
		GameRegistry.registerTileEntity(TileEntityLogHole.class, "containerLogHoleInventory");

		// The magical horse draws the first id, 1 on a fresh counter. Its two egg colors are both
		// 0, and it gets no biome spawn.
		int magicalHorseEntityId = getNewId();
		registerEntityWithBackup(EntityMagicalHorse.class, "Magical Horse", "UU Magical Horse", magicalHorseEntityId, 0, 0);

		// The names come from config, so a name clash can be fixed in the configuration.
		// Color.WHITE.getRGB() is 0xFFFFFFFF because it carries a full alpha byte, while a literal
		// such as 0xEDF7FF has alpha 0.
		registerEntityWithBackup(EntityUnicorn.class, config.unicornId, config.unicornBackupId, getNewId(), Color.WHITE.getRGB(), 0xEDF7FF);
		// Spawning is added only for a chance above 0, so 0 or a negative value turns natural
		// spawning off while the entity stays registered.
		if(config.unicornSpawnChance > 0)
		{
			// The chance is passed as the spawn weight, with groups of 1 to 3 in the listed
			// biomes.
			addSpawn(EntityUnicorn.class, config.unicornSpawnChance, 1, 3, EnumCreatureType.CREATURE, Biomes.field_76767_f, Biomes.field_76785_t);
		}
		registerEntityWithBackup(EntityPegasus.class, config.pegasusId, config.pegasusBackupId, getNewId(), 0xE7EAFF, 0xA7C8FF);
		if(config.pegasusSpawnChance > 0)
		{
			// Pegasi spawn in groups of 1 to 2 in three biomes.
			addSpawn(EntityPegasus.class, config.pegasusSpawnChance, 1, 2, EnumCreatureType.CREATURE, Biomes.field_76772_c, Biomes.field_76787_r, Biomes.field_76770_e);
		}
		registerEntityWithBackup(EntityDestrier.class, config.destrierId, config.destrierBackupId, getNewId(), Color.BLACK.getRGB(), 0xA34B0F);
		if(config.destrierSpawnChance > 0)
		{
			addSpawn(EntityDestrier.class, config.destrierSpawnChance, 1, 2, EnumCreatureType.CREATURE, Biomes.field_76768_g, Biomes.field_150577_O, Biomes.field_150584_S, Biomes.field_76784_u, Biomes.field_150579_T, Biomes.field_76777_m, Biomes.field_76774_n);
		}
		registerEntityWithBackup(EntityNightmare.class, config.nightmareId, config.nightmareBackupId, getNewId(), Color.BLACK.getRGB(), Color.RED.getRGB());
		if(config.nightmareSpawnChance > 0)
		{
			// Nightmares always spawn alone, because the minimum and maximum group size are both
			// 1.
			addSpawn(EntityNightmare.class, config.nightmareSpawnChance, 1, 1, EnumCreatureType.CREATURE, Biomes.field_76769_d, Biomes.field_76786_s);
		}
		registerEntityWithBackup(EntityHippocamp.class, config.hippocampId, config.hippocampBackupId, getNewId(), Color.WHITE.getRGB(), 0x6D8FEF);
		if(config.hippocampSpawnChance > 0)
		{
			addSpawn(EntityHippocamp.class, config.hippocampSpawnChance, 1, 3, EnumCreatureType.CREATURE, Biomes.field_76771_b, Biomes.field_150575_M, Biomes.field_76787_r);
		}
		// The knight uses fixed names rather than config ones, yet takes its spawn chance from
		// config. It is the only entity here added with EnumCreatureType.MONSTER, so it follows
		// the monster spawn rules.
		registerEntityWithBackup(EntityKnightVagabond.class, "KnightVagabond", "VagabondKnight", getNewId(), Color.BLACK.getRGB(), Color.WHITE.getRGB());
		if(config.knightVagabondSpawnChance > 0)
		{
			addSpawn(EntityKnightVagabond.class, config.knightVagabondSpawnChance, 1, 1, EnumCreatureType.MONSTER, Biomes.field_76787_r);
		}
		// The four named unique mobs, the bunny and the zombie minion are registered with fixed
		// names and get no biome spawn here.
		registerEntityWithBackup(EntityVelvetMysticalHealer.class, "Velvet", "VelvetMysticalHealer", getNewId(), Color.GREEN.getRGB(), Color.GREEN.getRGB());
		registerEntityWithBackup(EntityTyphonTheDestroyer.class, "Typhon", "TyphonTheDestroyer", getNewId(), Color.BLACK.getRGB(), Color.BLACK.getRGB());
		registerEntityWithBackup(EntityAleaBringerOfDawn.class, "Alea", "AleaBringerOfDawn", getNewId(), Color.ORANGE.getRGB(), Color.ORANGE.getRGB());
		registerEntityWithBackup(EntityAsmidiske.class, "Asmidiske", "AsmidiskeMysteriousGuardian", getNewId(), Color.YELLOW.getRGB(), Color.ORANGE.getRGB());

		// Ids continue in call order. On a fresh counter, Velvet gets 8, Typhon 9, Alea 10,
		// Asmidiske 11, the bunny 12 and the zombie minion 13.
		registerEntityWithBackup(EntityFollowerBunny.class, "VelvetBunny", "EntourageBunny", getNewId(), Color.PINK.getRGB(), Color.WHITE.getRGB());
		registerEntityWithBackup(EntityZombieMinion.class, "ZombieMinion", "TyphonZombieMinion", getNewId(), Color.BLACK.getRGB(), Color.GREEN.getRGB());
		// The kirin is the last entity with configurable names, and it spawns alone in five
		// biomes.
		registerEntityWithBackup(EntityKirin.class, config.kirinId, config.kirinBackupId, getNewId(), Color.WHITE.getRGB(), Color.YELLOW.getRGB());
		if(config.kirinSpawnChance > 0)
		{
			addSpawn(EntityKirin.class, config.kirinSpawnChance, 1, 1, EnumCreatureType.CREATURE, Biomes.field_76775_o, Biomes.field_150589_Z, Biomes.field_150587_Y, Biomes.field_76792_x, Biomes.field_150585_R);
		}
		// The deer uses fixed names but a configured spawn chance, with groups of 1 to 2.
		registerEntityWithBackup(EntityDeer.class, "Reindeer", "DearReindeer", getNewId(), Color.ORANGE.getRGB(), Color.YELLOW.getRGB());
		if(config.deerSpawnChance > 0)
		{
			addSpawn(EntityDeer.class, config.deerSpawnChance, 1, 2, EnumCreatureType.CREATURE, Biomes.field_150584_S, Biomes.field_76784_u, Biomes.field_76768_g, Biomes.field_76767_f);
		}

		// Counting from 1 for the magical horse, this is the sixteenth id, provided no other
		// caller has drawn from the counter first. Inserting a new registration earlier shifts
		// every later id by one.
		int thrownItemId = getNewId();
		ResourceLocation entityThrownItem = new ResourceLocation("ultimate_unicorn_mod", "EntityThrownItem");
		// Registered directly, without the backup-name fallback. It passes true for velocity
		// updates and no egg colors, unlike the creatures above, and its name argument is the
		// resource location's string form.
		EntityRegistry.registerModEntity(entityThrownItem, EntityThrownItem.class, entityThrownItem.toString(), thrownItemId, UltimateUnicornMod.instance, 80, 3, true);

        // Recipes are added after preInit has registered the items they use.
        Recipes.addAll();
		// The GUI handler is bound to the mod instance, so GUI opens for this mod are routed to
		// GuiHandler.
		NetworkRegistry.INSTANCE.registerGuiHandler(UltimateUnicornMod.instance, new GuiHandler());
		// The value 3 is the generation weight Forge uses to order this generator against other
		// registered generators.
		net.minecraftforge.fml.common.registry.GameRegistry.registerWorldGenerator(new WorldGen(), 3);
	}

	/**
	 * A thin wrapper that forwards to Forge unchanged. spawnChance becomes the spawn weight, and
	 * the group size lies between minInGroup and maxInGroup.
	 */
	private void addSpawn(Class c, int spawnChance, int minInGroup, int maxInGroup, EnumCreatureType creatureType, Biome... biomes)
	{
		EntityRegistry.addSpawn(c, spawnChance, minInGroup, maxInGroup, creatureType, biomes);
	}

	/**
	 * Tries to register the entity under entityName and, if Forge throws IllegalArgumentException,
	 * retries under entityNameBackup. Both attempts use the same id, class and egg colors.
	 */
	protected void registerEntityWithBackup(Class<? extends Entity> entityClass, String entityName, String entityNameBackup, int entityId, int eggColor1, int eggColor2)
	{
		try
		{
			ResourceLocation rl = new ResourceLocation("ultimate_unicorn_mod", entityName);
			// Tracking range 80 and update frequency 3 are shared by every entity registered
			// through this method. Velocity updates are off.
			EntityRegistry.registerModEntity(rl, entityClass, entityName, entityId, UltimateUnicornMod.instance, 80, 3, false, eggColor1, eggColor2);
		}
		catch(IllegalArgumentException e)
		{
			// Logs the clash as a warning and goes on to the backup name, so a single failure does
			// not stop loading.
			logger.warn("Problem trying to register class \"{}\" with name \"{}\", trying backup name \"{}\".", entityClass.getName(), entityName, entityNameBackup);
			try
			{
				ResourceLocation rl = new ResourceLocation("ultimate_unicorn_mod", entityNameBackup);
				// Only the resource location changes to the backup name. The name argument is
				// still entityName, exactly as in the first attempt.
				EntityRegistry.registerModEntity(rl, entityClass, entityName, entityId, UltimateUnicornMod.instance, 80, 3, false, eggColor1, eggColor2);
			}
			catch(IllegalArgumentException e2)
			{
				logger.warn("Could not register class \"{}\" with name \"{}\" either.  Try changing in configuration.", entityClass.getName(), entityNameBackup);
				// When both names fail, the second exception is rethrown, so init stops here and
				// no later registrations run.
				throw e2;
			}
		}
	}

    /**
     * The registry name must be set before register, because the registry keys the item by it.
     * Every path is placed under the "ultimate_unicorn_mod" domain.
     */
    public void registerItem(Item item, String loc){
        item.setRegistryName(new ResourceLocation("ultimate_unicorn_mod", loc));
        // The item registry is looked up again on each call instead of being cached.
        GameRegistry.findRegistry(Item.class).register(item);
    }

	/**
	 * These stay null until preInit builds them, so reading them earlier yields null.
	 */
	public static Block magicalHorseInventoryBlock;
	public static Block lightningBlock;
	public static Block teleporterBlock;
	public static Block nightmareFireBlock;
	public static Block spiritTreeSaplingBlock;
	public static Block logHoleBlock;

	/**
	 * Item fields are created when the class initializes, in source order, which is before preInit
	 * registers them.
	 */
	public static Item wandOfFireball = new ItemWandOfFireball();
	public static Item wandOfCallLightning = new ItemWandOfCallLightning();
	public static Item wandOfDropsies = new ItemWandOfDropsies();
	/**
	 * Emblems pass 64 to func_77625_d, where every other item in this class passes 1.
	 */
	public static Item kingEmblem = new ItemEmblem(ItemEmblem.EmblemType.KING).func_77655_b("kingemblem").func_77625_d(64).func_77637_a(CreativeTabs.field_78026_f);;
	public static Item queenEmblem = new ItemEmblem(ItemEmblem.EmblemType.QUEEN).func_77655_b("queenemblem").func_77625_d(64).func_77637_a(CreativeTabs.field_78026_f);;
	public static Item knightEmblem = new ItemEmblem(ItemEmblem.EmblemType.KNIGHT).func_77655_b("knightemblem").func_77625_d(64).func_77637_a(CreativeTabs.field_78026_f);;
	public static Item priestessEmblem = new ItemEmblem(ItemEmblem.EmblemType.PRIESTESS).func_77655_b("priestessemblem").func_77625_d(64).func_77637_a(CreativeTabs.field_78026_f);;
	public static Item foolEmblem = new ItemEmblem(ItemEmblem.EmblemType.FOOL).func_77655_b("foolemblem").func_77625_d(64).func_77637_a(CreativeTabs.field_78026_f);;

	public static Item lanceWood = new ItemLance(Item.ToolMaterial.WOOD).func_77655_b("lancewood").func_77625_d(1).func_77637_a(CreativeTabs.field_78037_j);
	public static Item lanceIron = new ItemLance(Item.ToolMaterial.IRON).func_77655_b("lanceiron").func_77625_d(1).func_77637_a(CreativeTabs.field_78037_j);
	public static Item lanceGold = new ItemLance(Item.ToolMaterial.GOLD).func_77655_b("lancegold").func_77625_d(1).func_77637_a(CreativeTabs.field_78037_j);
	public static Item lanceDiamond = new ItemLance(Item.ToolMaterial.DIAMOND).func_77655_b("lancediamond").func_77625_d(1).func_77637_a(CreativeTabs.field_78037_j);
	/**
	 * The array is declared after its four members, so it captures built items. Moving it above
	 * them would store nulls, because static fields initialize top to bottom.
	 */
	public static Item[] lances = {lanceWood, lanceIron, lanceGold, lanceDiamond};

	/**
	 * King lances repeat the plain lance chain, with setType(King) applied before the shared
	 * calls.
	 */
	public static Item kingLanceWood = new ItemLance(Item.ToolMaterial.WOOD).setType(ItemLance.LanceType.King).func_77655_b("kinglancewood").func_77625_d(1).func_77637_a(CreativeTabs.field_78037_j);
	public static Item kingLanceIron = new ItemLance(Item.ToolMaterial.IRON).setType(ItemLance.LanceType.King).func_77655_b("kinglanceiron").func_77625_d(1).func_77637_a(CreativeTabs.field_78037_j);
	public static Item kingLanceGold = new ItemLance(Item.ToolMaterial.GOLD).setType(ItemLance.LanceType.King).func_77655_b("kinglancegold").func_77625_d(1).func_77637_a(CreativeTabs.field_78037_j);
	public static Item kingLanceDiamond = new ItemLance(Item.ToolMaterial.DIAMOND).setType(ItemLance.LanceType.King).func_77655_b("kinglancediamond").func_77625_d(1).func_77637_a(CreativeTabs.field_78037_j);
	public static Item[] kingLances = {kingLanceWood, kingLanceIron, kingLanceGold, kingLanceDiamond};

	public static Item queenLanceWood = new ItemLance(Item.ToolMaterial.WOOD).setType(ItemLance.LanceType.Queen).func_77655_b("queenlancewood").func_77625_d(1).func_77637_a(CreativeTabs.field_78037_j);
	public static Item queenLanceIron = new ItemLance(Item.ToolMaterial.IRON).setType(ItemLance.LanceType.Queen).func_77655_b("queenlanceiron").func_77625_d(1).func_77637_a(CreativeTabs.field_78037_j);
	public static Item queenLanceGold = new ItemLance(Item.ToolMaterial.GOLD).setType(ItemLance.LanceType.Queen).func_77655_b("queenlancegold").func_77625_d(1).func_77637_a(CreativeTabs.field_78037_j);
	public static Item queenLanceDiamond = new ItemLance(Item.ToolMaterial.DIAMOND).setType(ItemLance.LanceType.Queen).func_77655_b("queenlancediamond").func_77625_d(1).func_77637_a(CreativeTabs.field_78037_j);
	public static Item[] queenLances = {queenLanceWood, queenLanceIron, queenLanceGold, queenLanceDiamond};

	public static Item knightLanceWood = new ItemLance(Item.ToolMaterial.WOOD).setType(ItemLance.LanceType.Knight).func_77655_b("knightlancewood").func_77625_d(1).func_77637_a(CreativeTabs.field_78037_j);
	public static Item knightLanceIron = new ItemLance(Item.ToolMaterial.IRON).setType(ItemLance.LanceType.Knight).func_77655_b("knightlanceiron").func_77625_d(1).func_77637_a(CreativeTabs.field_78037_j);
	public static Item knightLanceGold = new ItemLance(Item.ToolMaterial.GOLD).setType(ItemLance.LanceType.Knight).func_77655_b("knightlancegold").func_77625_d(1).func_77637_a(CreativeTabs.field_78037_j);
	public static Item knightLanceDiamond = new ItemLance(Item.ToolMaterial.DIAMOND).setType(ItemLance.LanceType.Knight).func_77655_b("knightlancediamond").func_77625_d(1).func_77637_a(CreativeTabs.field_78037_j);
	public static Item[] knightLances = {knightLanceWood, knightLanceIron, knightLanceGold, knightLanceDiamond};

	public static Item priestessLanceWood = new ItemLance(Item.ToolMaterial.WOOD).setType(ItemLance.LanceType.Priestess).func_77655_b("priestesslancewood").func_77625_d(1).func_77637_a(CreativeTabs.field_78037_j);
	public static Item priestessLanceIron = new ItemLance(Item.ToolMaterial.IRON).setType(ItemLance.LanceType.Priestess).func_77655_b("priestesslanceiron").func_77625_d(1).func_77637_a(CreativeTabs.field_78037_j);
	public static Item priestessLanceGold = new ItemLance(Item.ToolMaterial.GOLD).setType(ItemLance.LanceType.Priestess).func_77655_b("priestesslancegold").func_77625_d(1).func_77637_a(CreativeTabs.field_78037_j);
	public static Item priestessLanceDiamond = new ItemLance(Item.ToolMaterial.DIAMOND).setType(ItemLance.LanceType.Priestess).func_77655_b("priestesslancediamond").func_77625_d(1).func_77637_a(CreativeTabs.field_78037_j);
	public static Item[] priestessLances = {priestessLanceWood, priestessLanceIron, priestessLanceGold, priestessLanceDiamond};

	public static Item foolLanceWood = new ItemLance(Item.ToolMaterial.WOOD).setType(ItemLance.LanceType.Fool).func_77655_b("foollancewood").func_77625_d(1).func_77637_a(CreativeTabs.field_78037_j);
	public static Item foolLanceIron = new ItemLance(Item.ToolMaterial.IRON).setType(ItemLance.LanceType.Fool).func_77655_b("foollanceiron").func_77625_d(1).func_77637_a(CreativeTabs.field_78037_j);
	public static Item foolLanceGold = new ItemLance(Item.ToolMaterial.GOLD).setType(ItemLance.LanceType.Fool).func_77655_b("foollancegold").func_77625_d(1).func_77637_a(CreativeTabs.field_78037_j);
	public static Item foolLanceDiamond = new ItemLance(Item.ToolMaterial.DIAMOND).setType(ItemLance.LanceType.Fool).func_77655_b("foollancediamond").func_77625_d(1).func_77637_a(CreativeTabs.field_78037_j);
	public static Item[] foolLances = {foolLanceWood, foolLanceIron, foolLanceGold, foolLanceDiamond};

	/**
	 * Helm damage multipliers are obsidian 1.60, emerald and diamond 1.44, gold 1.3 and iron 1.1,
	 * so gold ranks above iron. Obsidian and emerald both use the DIAMOND tool material.
	 */
	public static Item horseHelmObsidian = new ItemHorseHelm(Item.ToolMaterial.DIAMOND).setDamageMultiplier(1.60f).func_77655_b("horsehelmobsidian").func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f);
	public static Item horseHelmEmerald = new ItemHorseHelm(Item.ToolMaterial.DIAMOND).setDamageMultiplier(1.44f).func_77655_b("horsehelmemerald").func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f);
	public static Item horseHelmDiamond = new ItemHorseHelm(Item.ToolMaterial.DIAMOND).setDamageMultiplier(1.44f).func_77655_b("horsehelmdiamond").func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f);
	public static Item horseHelmIron = new ItemHorseHelm(Item.ToolMaterial.IRON).setDamageMultiplier(1.1f).func_77655_b("horsehelmiron").func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f);
	public static Item horseHelmGold = new ItemHorseHelm(Item.ToolMaterial.GOLD).setDamageMultiplier(1.3f).func_77655_b("horsehelmgold").func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f);
	/**
	 * Each slotted helm copies the material and multiplier of its plain counterpart and differs
	 * only by setSlotted(true).
	 */
	public static Item horseHelmObsidianSlotted = new ItemHorseHelm(Item.ToolMaterial.DIAMOND).setSlotted(true).setDamageMultiplier(1.60f).func_77655_b("horsehelmobsidianslotted").func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f);
	public static Item horseHelmEmeraldSlotted = new ItemHorseHelm(Item.ToolMaterial.DIAMOND).setSlotted(true).setDamageMultiplier(1.44f).func_77655_b("horsehelmemeraldslotted").func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f);
	public static Item horseHelmDiamondSlotted = new ItemHorseHelm(Item.ToolMaterial.DIAMOND).setSlotted(true).setDamageMultiplier(1.44f).func_77655_b("horsehelmdiamondslotted").func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f);
	public static Item horseHelmIronSlotted = new ItemHorseHelm(Item.ToolMaterial.IRON).setSlotted(true).setDamageMultiplier(1.1f).func_77655_b("horsehelmironslotted").func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f);
	public static Item horseHelmGoldSlotted = new ItemHorseHelm(Item.ToolMaterial.GOLD).setSlotted(true).setDamageMultiplier(1.3f).func_77655_b("horsehelmgoldslotted").func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f);

	/**
	 * The five tiers pair a damage modifier with a kick knockback modifier. Iron's damage of 0.5
	 * is below gold's 1.0, while iron's knockback of 0.35 is above gold's 0.2.
	 */
	public static Item horseshoesObsidian = new ItemHorseshoes().setDamageModifier(1.9f).setKickKnockbackModifier(0.66f).func_77655_b("horseshoesobsidian").func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f);
	public static Item horseshoesEmerald = new ItemHorseshoes().setDamageModifier(1.6f).setKickKnockbackModifier(0.55f).func_77655_b("horseshoesemerald").func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f);
	public static Item horseshoesDiamond = new ItemHorseshoes().setDamageModifier(1.5f).setKickKnockbackModifier(0.55f).func_77655_b("horseshoesdiamond").func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f);
	public static Item horseshoesIron = new ItemHorseshoes().setDamageModifier(0.5f).setKickKnockbackModifier(0.35f).func_77655_b("horseshoesiron").func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f);
	public static Item horseshoesGold = new ItemHorseshoes().setDamageModifier(1.0f).setKickKnockbackModifier(0.2f).func_77655_b("horseshoesgold").func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f);

	public static Item iceHorseshoes = new ItemHorseshoes().setDamageModifier(1.0f).setKickKnockbackModifier(0.39f).setFreezing(true).func_77655_b("horseshoesice").func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f);
	/**
	 * The gentling shoes have a damage modifier of 0.0 and are the only ones with a negative
	 * knockback modifier, -0.5.
	 */
	public static Item gentlingHorseshoes = new ItemHorseshoes().setDamageModifier(0.0f).setKickKnockbackModifier(-0.5f).setGentling(true).func_77655_b("horseshoesgentling").func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f);
	/**
	 * The power shoes carry the largest values here: damage 2.0 and knockback 1.1.
	 */
	public static Item powerHorseshoes = new ItemHorseshoes().setDamageModifier(2.0f).setKickKnockbackModifier(1.1f).setHasPower(true).func_77655_b("horseshoespower").func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f);

	/**
	 * Buffet multipliers are iron 1.5, gold 1.9, diamond 2.3, all-you-can-eat 2.6 and buffetting
	 * 3.7.
	 */
	public static Item wingTipsDiamond = new ItemWingTips().setBuffetMultiplier(2.3f).func_77655_b("wingtipsdiamond").func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f);
	public static Item wingTipsIron = new ItemWingTips().setBuffetMultiplier(1.5f).func_77655_b("wingtipsiron").func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f);
	public static Item wingTipsGold = new ItemWingTips().setBuffetMultiplier(1.9f).func_77655_b("wingtipsgold").func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f);
	public static Item wingTipsBuffetting = new ItemWingTips().setBuffetMultiplier(3.7f).func_77655_b("wingtipsofbuffetting").func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f);
	/**
	 * The only wing tip whose chain ends without func_77637_a, so it is given no CreativeTabs
	 * value here.
	 */
	public static Item wingTipsAllYouCanEat = new ItemWingTips().setAllYouCanEat(true).setBuffetMultiplier(2.6f).func_77655_b("wingtipsallyoucaneatbuffet").func_77625_d(1);

	/**
	 * The three horse armors are plain Item instances with no subclass behavior, so any effect
	 * they have must come from code that checks for these fields.
	 */
	public static Item armorObsidian = new Item().func_77655_b("horsearmorobsidian").func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f);
	public static Item armorEmerald = new Item().func_77655_b("horsearmoremerald").func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f);
	public static Item armorInvincible = new Item().func_77655_b("horsearmorinvincible").func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f);

	/**
	 * Built like the other gear, with stack size argument 1 and the same tab constant.
	 */
	public static Item dnaTester = new ItemDnaTester().func_77655_b("dnatester").func_77625_d(1).func_77637_a(CreativeTabs.field_78026_f);

	/**
	 * Drops from the four horse kinds share a different tab constant, field_78035_l.
	 */
	public static Item unicornHorn = new ItemUnicornHorn().func_77655_b("unicornhorn").func_77625_d(1).func_77637_a(CreativeTabs.field_78035_l);
	public static Item pegasusFeather = new ItemPegasusFeather().func_77655_b("pegasusfeather").func_77625_d(1).func_77637_a(CreativeTabs.field_78035_l);
	public static Item nightmareHoof = new ItemNightmareHoof().func_77655_b("nightmarehoof").func_77625_d(1).func_77637_a(CreativeTabs.field_78035_l);
	public static Item destrierHide = new ItemDestrierHide().func_77655_b("destrierhide").func_77625_d(1).func_77637_a(CreativeTabs.field_78035_l);

	/**
	 * Holds the wood variant of each lance type, in the order plain, king, queen, knight,
	 * priestess, fool. The array depends on all those fields being declared above it.
	 */
	public static Item[] lanceTypes = {lanceWood, kingLanceWood, queenLanceWood, knightLanceWood, priestessLanceWood, foolLanceWood};

	/**
	 * Null until preInit opens the channel, so sending a message before that fails.
	 */
	public static SimpleNetworkWrapper network;
	/**
	 * Assigned and loaded at the start of preInit. init dereferences it, so it must not run first.
	 */
	public static Config config;
	/**
	 * Both directory fields start as null. preInit sets them, and downloadDir may end up equal to
	 * configDir when the subfolder cannot be created.
	 */
	public static File configDir = null;
	public static File downloadDir = null;
	
	/**
	 * Public and mutable, and read only through getNewId here. Any outside change to it shifts the
	 * entity ids handed out afterwards.
	 */
	public static int idCounter = 0;
}
