/*
 * Client-side setup for the mod. During pre-initialization it checks the installed Forge version
 * against a minimum, registers key bindings, and binds blocks and items to their model resources.
 * During initialization it attaches entity and tile entity renderers and subscribes this object to
 * FML events. If Forge is too old, the version check throws a loading error screen, so none of the
 * later setup runs. After init subscribes this object, the first client player tick prints update
 * and startup notices into chat, built from UpdateChecker properties and sent through sendMessage;
 * the static welcomeDone flag keeps those notices to a single showing.
 */
package com.welnefen.ultimate_unicorn;

import com.welnefen.ultimate_unicorn.blocks.BlockLogHole;
import com.welnefen.ultimate_unicorn.blocks.BlockMagicalHorseInventory;
import com.welnefen.ultimate_unicorn.blocks.BlockSpiritTreeSapling;
import com.welnefen.ultimate_unicorn.blocks.TileEntityHorseOracleRenderer;
import com.welnefen.ultimate_unicorn.blocks.TileEntityMagicalHorseInventory;
import com.welnefen.ultimate_unicorn.gui.ChatFormatting;
import com.welnefen.ultimate_unicorn.gui.TextUtil;
import com.welnefen.ultimate_unicorn.gui.UrlOpenStyle;
import com.welnefen.ultimate_unicorn.input.KeyBindings;
import com.welnefen.ultimate_unicorn.input.KeyInputHandler;
import com.welnefen.ultimate_unicorn.items.ItemWandOfCallLightning;
import com.welnefen.ultimate_unicorn.items.ItemWandOfDropsies;
import com.welnefen.ultimate_unicorn.items.ItemWandOfFireball;
import com.welnefen.ultimate_unicorn.mobs.EntityKnightVagabond;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.EntityOphidian;
import com.welnefen.ultimate_unicorn.mobs.EntityReptiloth;
import com.welnefen.ultimate_unicorn.mobs.model.ModelKnightVagabond;
import com.welnefen.ultimate_unicorn.mobs.model.ModelMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.model.ModelOphidian;
import com.welnefen.ultimate_unicorn.mobs.model.ModelReptiloth;
import com.welnefen.ultimate_unicorn.mobs.renderer.RenderKnightVagabond;
import com.welnefen.ultimate_unicorn.mobs.renderer.RenderMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.renderer.RenderOphidian;
import com.welnefen.ultimate_unicorn.mobs.renderer.RenderReptiloth;

import java.awt.Color;
import java.net.URI;

import net.minecraft.block.BlockFire;
import net.minecraft.block.properties.IProperty;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiErrorScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.StateMap;
import net.minecraft.item.Item;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.ForgeVersion;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.CustomModLoadingErrorDisplayException;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

public class CombinedClientProxy extends CommonProxy {
    //Allows program to access the Key input handler method and set keybinding methods
    public static KeyInputHandler keyInputHandler = new KeyInputHandler(); 
    /**
     * Set by onPlayerTick before it builds any notice. Because it is static, it is shared by every
     * instance and lasts for the whole game session.
     */
    public static boolean welcomeDone = false;  

    /**
     * Runs the shared pre-initialization first, then the client-only steps. The Forge check comes
     * before any client registration, so an outdated install fails before key bindings or models
     * are touched.
     */
    @Override
    public void preInit(FMLPreInitializationEvent event){
        super.preInit(event);
        // Assigned after super.preInit, so the client variant is the value left in
        // customHorseData.
        customHorseData = new CustomHorseDataClient();

        // Versions are compared as four dot-separated integers, most significant first. Both
        // strings are assumed to have at least four numeric parts, since each of the first four
        // goes through Integer.parseInt.
        String requiredVersion = "11.14.1.1334";
        String[] reqS = requiredVersion.split("\\.");
        String[] verS = ForgeVersion.getVersion().split("\\.");

        //Show an error screen if the installed Forge is older than the required version
        for (int i=0; i < 4; i++) {
            int r = Integer.parseInt(reqS[i]);
            int v = Integer.parseInt(verS[i]);

            // A lower installed part fails at once, a higher one ends the check as passed, and an
            // equal one moves on to the next part. For example, 11.14.1.1200 matches the first
            // three parts and fails at the fourth (1200 < 1334).
            if (v < r) {
                // Throwing this exception stops mod loading, and Forge shows the anonymous error
                // screen defined here instead of the game.
                throw new CustomModLoadingErrorDisplayException() {

                    // The screen has no buttons or other widgets, so its setup is left empty.
                    @Override
                    public void initGui(GuiErrorScreen errorScreen, FontRenderer fontRenderer) {

                    }

                    // Draws four centered lines around the vertical middle of the screen, spaced
                    // by the font's line height. With a line height of 9 and a screen height of
                    // 240, the lines land at y 84, 109, 120 and 131.
                    @Override
                    public void drawScreen(GuiErrorScreen errorScreen, FontRenderer fontRenderer, int mouseRelX, int mouseRelY, float tickTime) {
                        errorScreen.func_73732_a(fontRenderer, "Error!", errorScreen.field_146294_l / 2, errorScreen.field_146295_m / 2 - fontRenderer.field_78288_b * 4, Color.WHITE.getRGB());
                        errorScreen.func_73732_a(fontRenderer, "The Ultimate Unicorn Mod requires Forge version 11.14.1.1334 or higher.", errorScreen.field_146294_l / 2, errorScreen.field_146295_m / 2 - fontRenderer.field_78288_b - 2, Color.WHITE.getRGB());
                        errorScreen.func_73732_a(fontRenderer, "You have Forge version " + ForgeVersion.getVersion(), errorScreen.field_146294_l / 2, errorScreen.field_146295_m / 2, Color.WHITE.getRGB());
                        errorScreen.func_73732_a(fontRenderer, "Go get it at http://files.minecraftforge.net", errorScreen.field_146294_l / 2, errorScreen.field_146295_m / 2 + fontRenderer.field_78288_b + 2, Color.WHITE.getRGB());
                    }

                };
            } else if (v > r) {
                break;
            }
        }

        
        // Subscribes the shared key handler on the FML bus; init registers the same instance on
        // the MinecraftForge bus as well.
        FMLCommonHandler.instance().bus().register(keyInputHandler); 
        KeyBindings.init();

        // The state mapper leaves the listed fire property out of the variant names, so every
        // value of that property resolves to the same block model.
        ModelLoader.setCustomStateMapper(nightmareFireBlock, (new StateMap.Builder()).func_178442_a(new IProperty[] {BlockFire.field_176543_a}).func_178441_a());
        
        // Only FACING is left out of the inventory block's state names. Its item form then gets
        // its own inventory model, named from the block's getName.
        ModelLoader.setCustomStateMapper(magicalHorseInventoryBlock, new StateMap.Builder().func_178442_a(new IProperty[]{BlockMagicalHorseInventory.FACING}).func_178441_a());
        registerModel(Item.func_150898_a(magicalHorseInventoryBlock), "ultimate_unicorn_mod:" + ((BlockMagicalHorseInventory)magicalHorseInventoryBlock).getName());
        registerModel(Item.func_150898_a(logHoleBlock), "ultimate_unicorn_mod:" + ((BlockLogHole)logHoleBlock).getName());
        
        // Same pattern for the sapling: the listed property is dropped from its state variant
        // names, and its item gets an inventory model named from getName.
        ModelLoader.setCustomStateMapper(spiritTreeSaplingBlock, new StateMap.Builder().func_178442_a(new IProperty[]{BlockSpiritTreeSapling.field_176480_a}).func_178441_a());
        registerModel(Item.func_150898_a(spiritTreeSaplingBlock), "ultimate_unicorn_mod:" + ((BlockSpiritTreeSapling)spiritTreeSaplingBlock).getName());
        
        
        // The wands take their model names from getName on their concrete classes, so these casts
        // need the fields to hold those classes. The items below use fixed names, which need
        // matching item model files in the ultimate_unicorn_mod assets.
        registerModel(wandOfCallLightning, "ultimate_unicorn_mod:" + ((ItemWandOfCallLightning)wandOfCallLightning).getName());
        registerModel(wandOfFireball, "ultimate_unicorn_mod:" + ((ItemWandOfFireball)wandOfFireball).getName());
        registerModel(wandOfDropsies, "ultimate_unicorn_mod:" + ((ItemWandOfDropsies)wandOfDropsies).getName());

        registerModel(kingEmblem, "ultimate_unicorn_mod:king_emblem");
        registerModel(queenEmblem, "ultimate_unicorn_mod:queen_emblem");
        registerModel(knightEmblem, "ultimate_unicorn_mod:knight_emblem");
        registerModel(priestessEmblem, "ultimate_unicorn_mod:priestess_emblem");
        registerModel(foolEmblem, "ultimate_unicorn_mod:fool_emblem");
        
        registerModel(lanceWood, "ultimate_unicorn_mod:wooden_lance");
        registerModel(lanceIron, "ultimate_unicorn_mod:iron_lance");
        registerModel(lanceGold, "ultimate_unicorn_mod:golden_lance");
        registerModel(lanceDiamond, "ultimate_unicorn_mod:diamond_lance");
        
        registerModel(kingLanceWood, "ultimate_unicorn_mod:wooden_kings_lance");
        registerModel(kingLanceIron, "ultimate_unicorn_mod:iron_kings_lance");
        registerModel(kingLanceGold, "ultimate_unicorn_mod:golden_kings_lance");
        registerModel(kingLanceDiamond, "ultimate_unicorn_mod:diamond_kings_lance");
        
        registerModel(queenLanceWood, "ultimate_unicorn_mod:wooden_queens_lance");
        registerModel(queenLanceIron, "ultimate_unicorn_mod:iron_queens_lance");
        registerModel(queenLanceGold, "ultimate_unicorn_mod:golden_queens_lance");
        registerModel(queenLanceDiamond, "ultimate_unicorn_mod:diamond_queens_lance");
        
        registerModel(knightLanceWood, "ultimate_unicorn_mod:wooden_knights_lance");
        registerModel(knightLanceIron, "ultimate_unicorn_mod:iron_knights_lance");
        registerModel(knightLanceGold, "ultimate_unicorn_mod:golden_knights_lance");
        registerModel(knightLanceDiamond, "ultimate_unicorn_mod:diamond_knights_lance");
        
        registerModel(priestessLanceWood, "ultimate_unicorn_mod:wooden_priestess_lance");
        registerModel(priestessLanceIron, "ultimate_unicorn_mod:iron_priestess_lance");
        registerModel(priestessLanceGold, "ultimate_unicorn_mod:golden_priestess_lance");
        registerModel(priestessLanceDiamond, "ultimate_unicorn_mod:diamond_priestess_lance");
        
        registerModel(foolLanceWood, "ultimate_unicorn_mod:wooden_fools_lance");
        registerModel(foolLanceIron, "ultimate_unicorn_mod:iron_fools_lance");
        registerModel(foolLanceGold, "ultimate_unicorn_mod:golden_fools_lance");
        registerModel(foolLanceDiamond, "ultimate_unicorn_mod:diamond_fools_lance");
        
        registerModel(horseHelmObsidian, "ultimate_unicorn_mod:obsidian_horse_helm");
        registerModel(horseHelmEmerald, "ultimate_unicorn_mod:emerald_horse_helm");
        registerModel(horseHelmDiamond, "ultimate_unicorn_mod:diamond_horse_helm");
        registerModel(horseHelmIron, "ultimate_unicorn_mod:iron_horse_helm");
        registerModel(horseHelmGold, "ultimate_unicorn_mod:golden_horse_helm");
        
        registerModel(horseHelmObsidianSlotted, "ultimate_unicorn_mod:obsidian_slotted_horse_helm");
        registerModel(horseHelmEmeraldSlotted, "ultimate_unicorn_mod:emerald_slotted_horse_helm");
        registerModel(horseHelmDiamondSlotted, "ultimate_unicorn_mod:diamond_slotted_horse_helm");
        registerModel(horseHelmIronSlotted, "ultimate_unicorn_mod:iron_slotted_horse_helm");
        registerModel(horseHelmGoldSlotted, "ultimate_unicorn_mod:golden_slotted_horse_helm");
        
        registerModel(horseshoesObsidian, "ultimate_unicorn_mod:obsidian_horseshoes");
        registerModel(horseshoesEmerald, "ultimate_unicorn_mod:emerald_horseshoes");
        registerModel(horseshoesDiamond, "ultimate_unicorn_mod:diamond_horseshoes");
        registerModel(horseshoesIron, "ultimate_unicorn_mod:iron_horseshoes");
        registerModel(horseshoesGold, "ultimate_unicorn_mod:golden_horseshoes");
        
        registerModel(iceHorseshoes, "ultimate_unicorn_mod:ice_horseshoes");
        registerModel(gentlingHorseshoes, "ultimate_unicorn_mod:gentling_horseshoes");
        registerModel(powerHorseshoes, "ultimate_unicorn_mod:power_horseshoes");
        
        registerModel(wingTipsDiamond, "ultimate_unicorn_mod:diamond_wing_tips");
        registerModel(wingTipsIron, "ultimate_unicorn_mod:iron_wing_tips");
        registerModel(wingTipsGold, "ultimate_unicorn_mod:golden_wing_tips");
        registerModel(wingTipsBuffetting, "ultimate_unicorn_mod:wing_tips_of_buffetting");
        registerModel(wingTipsAllYouCanEat, "ultimate_unicorn_mod:wing_tips_of_buffetting_all_you_can_eat");
        
        registerModel(dnaTester, "ultimate_unicorn_mod:dna_tester");
        
        registerModel(unicornHorn, "ultimate_unicorn_mod:unicorn_horn");
        registerModel(pegasusFeather, "ultimate_unicorn_mod:pegasus_feather");
        registerModel(destrierHide, "ultimate_unicorn_mod:destrier_hide");
        registerModel(nightmareHoof, "ultimate_unicorn_mod:nightmare_hoof");
        

        registerModel(armorObsidian, "ultimate_unicorn_mod:obsidian_horse_armor");
        registerModel(armorEmerald, "ultimate_unicorn_mod:emerald_horse_armor");
        
        registerModel(armorInvincible, "ultimate_unicorn_mod:invincible_horse_armor");
        
  }

  /**
   * Shortcut for an item with a single model: metadata 0 and the inventory variant. For example,
   * registerModel(unicornHorn, "ultimate_unicorn_mod:unicorn_horn") maps meta 0 to
   * ultimate_unicorn_mod:unicorn_horn#inventory.
   */
  private void registerModel(Item item, String name) {
      registerModel(item, 0, name);
      
  }
  
  private void registerModel(Item item, int meta, String name) {
      registerModel(item, meta, name, "inventory");
  }
  
  /**
   * Tells Forge's model loader which model location to use for this item and metadata. All calls
   * to it come from preInit.
   */
  private void registerModel(Item item, int meta, String name, String subtype) {
    ModelLoader.setCustomModelResourceLocation(item, meta, new ModelResourceLocation(name, subtype));
  }
    /**
     * Runs after preInit. Each entity renderer is built with the game's render manager, a fresh
     * model, and a shadow size as its last argument: 0.7 for three of the creatures and 0.6 for
     * the knight.
     */
    @Override
    public void init(FMLInitializationEvent event) {
        super.init(event);

        //Bind entity classes to their models and shadow size (it won't render without a REG line!)
        RenderingRegistry.registerEntityRenderingHandler(EntityOphidian.class, new RenderOphidian(Minecraft.func_71410_x().func_175598_ae(), new ModelOphidian(), 0.7F));
        RenderingRegistry.registerEntityRenderingHandler(EntityMagicalHorse.class, new RenderMagicalHorse(Minecraft.func_71410_x().func_175598_ae(), new ModelMagicalHorse(), 0.7F));
        RenderingRegistry.registerEntityRenderingHandler(EntityReptiloth.class, new RenderReptiloth(Minecraft.func_71410_x().func_175598_ae(), new ModelReptiloth(), 0.7F));
        RenderingRegistry.registerEntityRenderingHandler(EntityKnightVagabond.class, new RenderKnightVagabond(Minecraft.func_71410_x().func_175598_ae(), new ModelKnightVagabond(), 0.6F));
        
        // One renderer instance is bound to the TileEntityMagicalHorseInventory class, so it draws
        // every tile entity of that class.
        TileEntityHorseOracleRenderer chestRenderer = new TileEntityHorseOracleRenderer();
        ClientRegistry.<TileEntityMagicalHorseInventory>bindTileEntitySpecialRenderer(TileEntityMagicalHorseInventory.class, chestRenderer);
        

        //Register key input handler class
        MinecraftForge.EVENT_BUS.register(keyInputHandler);
        FMLCommonHandler.instance().bus().register(this); //to attach onPlayerTick to this

    }
    
    /**
     * Opens the URI in the system browser through java.awt.Desktop, which is looked up and called
     * by reflection. Any Throwable, such as a missing desktop class or an unsupported browse
     * action, is caught and dropped, so the caller gets no sign of failure.
     */
    public static void openUrl(URI uri)
  {
    try
    {
      Class desktopClass = Class.forName("java.awt.Desktop");
      Object desktop = desktopClass.getMethod("getDesktop", new Class[0]).invoke(null, new Object[0]);
      
      desktopClass.getMethod("browse", new Class[] { URI.class }).invoke(desktop, new Object[] { uri });
    }
    catch (Throwable throwable)
    {
    }
  } 
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event)
    {
        // welcomeDone is static and is set before any message is built. The block therefore runs
        // at most once per game session, not once per world. If anything below throws, it is not
        // retried on every tick. Only the client's player ticks run it, as the chat is the client's.
        if (event.side == Side.CLIENT && !welcomeDone && !config.disableNotifications)
        {
            welcomeDone = true;
            // props may be null. Each branch below checks it before use and falls back to built-in
            // localized text when no custom lines are supplied.
            UpdateChecker.UpdateProperties props = UpdateChecker.getProperties();

            // The new-version and what's-new notices appear only when a newer version is reported;
            // the startup messages further down are shown either way.
            if (UpdateChecker.isNewVersionAvailable())
            {
                if (null != props && null != props.getNewVersionMessage())
                {
                    String[] rawMsgs = props.getNewVersionMessage();

                    // Each raw line goes through TextUtil.formatUrlChatMessage, and its
                    // formattedMessage and url go to sendMessage, giving one chat line per array
                    // entry.
                    for (int j = 0; j < rawMsgs.length; j++)
                    {
                        TextUtil.FormattedUrlChatMessage fucMsg = TextUtil.formatUrlChatMessage(rawMsgs[j]);
                        this.sendMessage(fucMsg.formattedMessage, fucMsg.url);
                    }

                }
                else
                {
                    // Fallback when no new-version lines are supplied: two localized lines, the
                    // second followed by the download address in red. Both lines carry that
                    // address as their url.
                    String newVersion = I18n.func_74838_a("inventoryUI.newVersion");
                    String newVersion2 = I18n.func_74838_a("inventoryUI.newVersion2");
                    String newVersionUrl = "http://modmaker.example/download";
                    this.sendMessage(newVersion, newVersionUrl);
                    this.sendMessage(newVersion2 + " " + ChatFormatting.RED + newVersionUrl, newVersionUrl);
                }
                if (null != props && null != props.getWhatsNewMessage())
                {
                    String[] rawMsgs = props.getWhatsNewMessage();

                    for (int j = 0; j < rawMsgs.length; j++)
                    {
                        TextUtil.FormattedUrlChatMessage fucMsg = TextUtil.formatUrlChatMessage(rawMsgs[j]);
                        this.sendMessage(fucMsg.formattedMessage, fucMsg.url);
                    }
                }
                else
                {
                    // Fallback for the what's-new notice: one localized line with the address
                    // appended in red and passed as its url.
                    String welnefenAd = I18n.func_74838_a("inventoryUI.whatsNew");
                    String welnefenAdUrl = "http://modmaker.example/new";
                    this.sendMessage(welnefenAd + " " + ChatFormatting.RED + welnefenAdUrl, welnefenAdUrl);
                }
            }

            // Startup messages are indexed from 0 to getStartupMessageCount() - 1, and each index
            // holds an array of lines. A count of 0 prints nothing.
            if (null != props && props.getStartupMessageCount() > 0)
            {
                for (int i = 0; i < props.getStartupMessageCount(); i++)
                {
                    String[] rawMsgs = props.getStartupMessage(i);

                    for (int j = 0; j < rawMsgs.length; j++)
                    {
                        TextUtil.FormattedUrlChatMessage fucMsg = TextUtil.formatUrlChatMessage(rawMsgs[j]);
                        this.sendMessage(fucMsg.formattedMessage, fucMsg.url);
                    }
                }
            }
        }
    }
    
    /**
     * Builds a chat component from message, replaces its style with a UrlOpenStyle made from the
     * component's current style and the url, and prints it in the client's chat window. It reaches
     * the chat through the Minecraft singleton, so it needs a running client with its in-game GUI
     * in place.
     */
    protected void sendMessage(String message, String url)
    {
        TextComponentString t = new TextComponentString(message);
        UrlOpenStyle uos = new UrlOpenStyle(t.func_150256_b(), url);
        t.func_150255_a(uos);
        Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146227_a(t);
    }  

}
