/*
 * Draws and handles input for the client screen of a magical horse's inventory container. It shows
 * the horse's name or a label chosen by hide type, the slot panels and a model preview, plus a
 * footer below the panel that changes every 15 seconds between fixed links and messages read from
 * UpdateChecker. Init builds two side buttons and reads the message count. Each update tick may
 * shift the screen right to make room for a potion list, which the render pass then draws. Drawing
 * and clicking both call getMessageSelector, so a left click under the panel opens the link that
 * is currently shown.
 */
package com.welnefen.ultimate_unicorn.gui;

import com.welnefen.ultimate_unicorn.CombinedClientProxy;
import com.welnefen.ultimate_unicorn.CommonProxy;
import com.welnefen.ultimate_unicorn.UltimateUnicornMod;
import com.welnefen.ultimate_unicorn.UpdateChecker;
import com.welnefen.ultimate_unicorn.blocks.ContainerMagicalHorseInventory;
import com.welnefen.ultimate_unicorn.blocks.TileEntityMagicalHorseInventory;
import com.welnefen.ultimate_unicorn.items.ItemHelper;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import java.awt.Color;
import java.io.IOException;
import java.net.URI;
import java.util.Collection;
import java.util.Iterator;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class GuiMagicalHorseInventory extends GuiContainer {

	/**
	 * May be null; most drawing branches, isMagical and the button states test for null before
	 * using it.
	 */
	protected EntityMagicalHorse unicorn;	
	protected TileEntityMagicalHorseInventory tileEntity;
	/**
	 * Set by updateActivePotionEffects on each tick and read by func_73863_a to decide whether the
	 * potion list is drawn.
	 */
	private boolean hasActivePotionEffects;

	/**
	 * Left edge centred on the screen, stored before updateActivePotionEffects can move
	 * field_147003_i; the footer text and the click area stay anchored to it.
	 */
	private int origGuiLeft;

	private GuiButton talkBtn;
	private GuiButton horseConfigBtn;
	
	/**
	 * Title lines shown for hide type 0, one at a time, changing every two minutes.
	 */
	private final static String[] zebraIsms = new String[] {
		"I voted for you, Robin.",
		"Love the beard, Robin.",
		"Oh, it gets much stranger, Robin."
	};
	
	// UI Strings
	private final static String newVersion = I18n.func_135052_a("inventoryUI.newVersion");
	private final static String newVersion2 = I18n.func_135052_a("inventoryUI.newVersion2")+" ";
	private final static String newVersionUrl = "http://mod-site.example/download";
	private final static String welnefenAd = I18n.func_135052_a("inventoryUI.whatsNew")+" "; 	
	private final static String welnefenAdUrl = "http://mod-site.example/new";
	
	private final static String customUnicornText1 = I18n.func_135052_a("inventoryUI.customUnicornText1")+" ";
	private final static String customUnicornText2 = I18n.func_135052_a("inventoryUI.customUnicornText2");
	private final static String customUnicornText3 = I18n.func_135052_a("inventoryUI.customUnicornText3")+" ";
	
	private final static String magicalHorseInventoryText = I18n.func_135052_a("inventoryUI.inventoryTitleText");

	/**
	 * Static, so shared by every instance; 0 means not measured yet, and the value is filled from
	 * the font on the first draw of footer case 2.
	 */
	private static int CUSTOM_UNICORN_OFFSET = 0;
	private static int URL_OFFSET = 0;
	private static int FONT_SIZE = 0;
	private static final String baseUrl = "http://www.mod-site.example";
	private static final String unicornUrl = baseUrl+"/unicorn";

	/**
	 * Stays 0 when UpdateChecker has no properties, which keeps getMessageSelector in the range 0
	 * to 2 so the default footer case is never reached.
	 */
	private int numMessages = 0;
	
	public GuiMagicalHorseInventory(InventoryPlayer inventoryPlayer, TileEntityMagicalHorseInventory horseInventory, EntityMagicalHorse horse) {
		super(new ContainerMagicalHorseInventory(inventoryPlayer, horseInventory, horse));				
		unicorn = horse;			
		tileEntity = horseInventory;		
	}
	
	@Override
	public void func_73866_w_() {
		super.func_73866_w_();

		// Paired with the call in func_146281_b, which turns key repeat off again when the screen
		// closes.
		Keyboard.enableRepeatEvents(true);
		// Same centring formula that updateActivePotionEffects uses when no effects are active.
		origGuiLeft = (field_146294_l - field_146999_f) / 2;
		
		UpdateChecker.UpdateProperties props = UpdateChecker.getProperties();
		if (null != props) {
			numMessages = props.getMessageCount();
		}
		
		field_146292_n.clear();
		// Button ids 0 and 1 match the cases in func_146284_a. The talk button starts disabled,
		// and only func_146979_b can enable it.
		this.field_146292_n.add(talkBtn = new GuiButton(0, field_147003_i-94, field_147009_r+6, 82, 20, I18n.func_135052_a("inventoryUI.talkButton")));
		talkBtn.field_146124_l = false;
		
		this.field_146292_n.add(horseConfigBtn = new GuiButton(1, field_147003_i-94, field_147009_r+28, 82, 20, I18n.func_135052_a("inventoryUI.horsePowerSettingsButton")));		
		// Horse settings can only be opened when a horse entity backs this screen.
		if (null != unicorn) {
			horseConfigBtn.field_146124_l = true;
		} else {
			horseConfigBtn.field_146124_l = false;
		}
	}

	@Override
	public void func_146281_b() {
		super.func_146281_b();
		Keyboard.enableRepeatEvents(false);
	}
	
	/**
	 * Returns true at once when a horse entity exists. Otherwise it needs a destrier hide in slot
	 * 1, a nightmare hoof in slot 2, a pegasus feather in slot 5 and a unicorn horn in slot 3. If
	 * slot 3 is empty or holds something else, slot 4 is checked for the horn instead.
	 */
	public boolean isMagical() {
		if (null != unicorn) return true;
		
		final ItemStack hideStack = field_147002_h.func_75139_a(1).func_75211_c();
		final ItemStack hoofStack = field_147002_h.func_75139_a(2).func_75211_c();
		
		ItemStack hornStack = field_147002_h.func_75139_a(3).func_75211_c();
		if (hornStack.func_190926_b() || hornStack.func_77973_b() != CommonProxy.unicornHorn) {
			hornStack = field_147002_h.func_75139_a(4).func_75211_c();
		}
		
		final ItemStack wingStack = field_147002_h.func_75139_a(5).func_75211_c();
		
		return (!hornStack.func_190926_b() && (hornStack.func_77973_b() == CommonProxy.unicornHorn)) &&
				(!hoofStack.func_190926_b() && (hoofStack.func_77973_b() == CommonProxy.nightmareHoof)) &&
				(!hideStack.func_190926_b() && (hideStack.func_77973_b() == CommonProxy.destrierHide)) &&
				(!wingStack.func_190926_b() && (wingStack.func_77973_b() == CommonProxy.pegasusFeather));
	}
	
	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		// Runs on every frame, so the talk button follows slot changes as soon as they happen;
		// with a horse entity it stays disabled.
		if (null == unicorn) {
			if (isMagical()) {
				talkBtn.field_146124_l = true;
			} else {
				talkBtn.field_146124_l = false;
			}
		}
		
		// Draw horse's name or default text
		if (null != unicorn && unicorn.func_145818_k_()) {
			String nameTag = unicorn.func_95999_t();			
			// The title is drawn in its own colour, placed after the name plus ", ", measured with
			// the font's string width.
			if (unicorn.hasTitle()) {
				nameTag = nameTag + ", ";
				
				field_146289_q.func_78276_b(nameTag, 8, 6, 4210752);
				int titleOffset = field_146289_q.func_78256_a(nameTag);					
				field_146289_q.func_78276_b(unicorn.getTitle(), 8+titleOffset, 6, 0xFFE054);
			} else {
				field_146289_q.func_78276_b(nameTag, 8, 6, 4210752);
			}
		} else if (null != unicorn && EntityMagicalHorse.getHideType(unicorn.getDna1()) == 0) {
			// currentTimeMillis/120000 advances once every two minutes; modulo 3 then picks a
			// line. For example, 1,000,000,000 ms gives 8333, and 8333 % 3 = 2.
			int i = (int)((System.currentTimeMillis()/120000) % zebraIsms.length);
			field_146289_q.func_78276_b(zebraIsms[i] , 8, 6, 4210752);
		} else if (null != unicorn && EntityMagicalHorse.getHideType(unicorn.getDna1()) == 5) {
			field_146289_q.func_78276_b("Rainbow Smash" , 8, 6, 4210752);
		} else if (null != unicorn && EntityMagicalHorse.getHideType(unicorn.getDna1()) == 6) {
			field_146289_q.func_78276_b("Blue Belle" , 8, 6, 4210752);
		} else if (null != unicorn && EntityMagicalHorse.getHideType(unicorn.getDna1()) == 7) {
			field_146289_q.func_78276_b("Redrum" , 8, 6, 4210752);
		} else if (null != unicorn && EntityMagicalHorse.getHideType(unicorn.getDna1()) == 8) {
			field_146289_q.func_78276_b("Red-winged Blackbird" , 8, 6, 4210752);
		} else if (null != unicorn && EntityMagicalHorse.getHideType(unicorn.getDna1()) == 10) {
			field_146289_q.func_78276_b("Celestial Sea Horse" , 8, 6, 4210752);
		} else if (null != unicorn && EntityMagicalHorse.getHideType(unicorn.getDna1()) == 12) {
			field_146289_q.func_78276_b("Golden Kirin" , 8, 6, 4210752);
		} else {
			field_146289_q.func_78276_b(magicalHorseInventoryText , 8, 6, 4210752);		
		}
		
		field_146289_q.func_78276_b(I18n.func_135052_a("container.inventory"), 8, field_147000_g - 96 + 2, 4210752);		
		
		// Draw the rotating footer message
		int messageSelector = getMessageSelector();
		// Text here is placed relative to field_147003_i, so subtracting it pulls the footer back
		// to the centred position even when potion effects have shifted the panel right.
		int offset = origGuiLeft-field_147003_i;
		switch (messageSelector) {
			case 0:
				// What's new link
				int urlOffset = field_146289_q.func_78256_a(welnefenAd);
				field_146289_q.func_78276_b(welnefenAd, offset-50, field_147000_g+3, Color.LIGHT_GRAY.getRGB());
				field_146289_q.func_78276_b(welnefenAdUrl, offset-50+urlOffset, field_147000_g+3, Color.RED.getRGB());
				break;
			case 1:
				// In-game release notification
				urlOffset = field_146289_q.func_78256_a(newVersion2);
				field_146289_q.func_78276_b(newVersion, offset-50, field_147000_g+3, Color.LIGHT_GRAY.getRGB());
				field_146289_q.func_78276_b(newVersion2, offset-50, field_147000_g+field_146289_q.field_78288_b+4, Color.LIGHT_GRAY.getRGB());
				field_146289_q.func_78276_b(newVersionUrl, offset-50+urlOffset, field_147000_g+field_146289_q.field_78288_b+4, Color.RED.getRGB());
				break;
			case 2:
				// Custom unicorn links
				if (CUSTOM_UNICORN_OFFSET == 0) {
					CUSTOM_UNICORN_OFFSET = field_146289_q.func_78256_a(customUnicornText1);
					URL_OFFSET = field_146289_q.func_78256_a(customUnicornText3);
					FONT_SIZE = field_146289_q.field_78288_b;
				}

				field_146289_q.func_78276_b(customUnicornText1, offset-20, field_147000_g+3, Color.LIGHT_GRAY.getRGB());
				field_146289_q.func_78276_b(customUnicornText2, offset-20+CUSTOM_UNICORN_OFFSET, field_147000_g+3, Color.RED.getRGB());
				field_146289_q.func_78276_b(customUnicornText3, offset-20, field_147000_g+field_146289_q.field_78288_b+4, Color.LIGHT_GRAY.getRGB());
				field_146289_q.func_78276_b(unicornUrl, offset-20+URL_OFFSET, field_147000_g+field_146289_q.field_78288_b+4, Color.RED.getRGB());			
				break;
			default:
				// Selectors from 3 upward map to message indexes 0, 1, and so on. Each line is
				// drawn one font height plus 1 pixel below the one before.
				String[] messageLines = UpdateChecker.getProperties().getMessage(messageSelector-3);
				int messageOffset = UpdateChecker.getProperties().getMessageOffset(messageSelector-3);
				
				for (int i = 0; i < messageLines.length; i++) {
					int urlStart = messageLines[i].indexOf("<url>");
					int urlEnd = messageLines[i].indexOf("</url>");
									
					if (-1 == urlStart) { 
						field_146289_q.func_78276_b(messageLines[i], messageOffset+offset-50, field_147000_g+3+(i*(field_146289_q.field_78288_b+1)), Color.LIGHT_GRAY.getRGB());						
					} else {
						// "<url>" is 5 characters and "</url>" is 6. For "See <url>a.b</url> now"
						// this gives start "See ", urlStr "a.b" and end " now". The URL is drawn
						// in red right after the width of start.
						final String start = messageLines[i].substring(0, urlStart);
						final String urlStr = messageLines[i].substring(urlStart+5, urlEnd);
						final String end = messageLines[i].substring(urlEnd+6);
						
						field_146289_q.func_78276_b(start, messageOffset+offset-50, field_147000_g+3+(i*(field_146289_q.field_78288_b+1)), Color.LIGHT_GRAY.getRGB());
						
						urlOffset = field_146289_q.func_78256_a(start);
						field_146289_q.func_78276_b(urlStr, messageOffset+offset-50+urlOffset, field_147000_g+3+(i*(field_146289_q.field_78288_b+1)), Color.RED.getRGB());

						// The tail is drawn only when text follows the closing tag, placed after
						// the combined width of start and urlStr.
						if (null != end && !"".equals(end)) {
							urlOffset = field_146289_q.func_78256_a(start+urlStr);						
							field_146289_q.func_78276_b(end, messageOffset+offset-50+urlOffset, field_147000_g+3+(i*(field_146289_q.field_78288_b+1)), Color.LIGHT_GRAY.getRGB());
						}					
					}					
				}
				
				break;			
		}
	}
	
	@Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {		
		GL11.glColor4f(1F, 1F, 1F, 1F);
		this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("ultimate_unicorn_mod:textures/gui/container/unicorn_inventory.png"));
		
		int x = field_147003_i;
        // The vertical centre is recomputed each frame; the horizontal position follows
        // field_147003_i so it includes any potion shift.
        int y = (this.field_146295_m - this.field_147000_g) / 2;
        
        // Moves both buttons to 94 pixels left of the current edge on every frame, so they follow
        // shifts made in updateActivePotionEffects.
        talkBtn.field_146128_h = field_147003_i - 94;
        horseConfigBtn.field_146128_h = field_147003_i - 94;
        
        this.func_73729_b(x, y, 0, 0, field_146999_f, field_147000_g);
                     

        // Only render the chest slot panel if there is no unicorn or it carries a chest
        if (null == unicorn || unicorn.func_190695_dh()) {
        	// The 72x54 chest grid is taken from the texture just below the main panel, where the
        	// texture's v coordinate equals field_147000_g.
        	this.func_73729_b(x + 79 + 18, y + 17, 0, field_147000_g, 72, 54); 
        }
        
        // Render empty horse armor LEDs
        this.func_73729_b(x + 7, y + 35, 0, field_147000_g + 54, 18, 18);
        // The empty slot icons come from a row 54 pixels further down the texture, each 18 pixels
        // wide, and the u offset picks which icon is drawn.
        this.func_73729_b(x + 7, y + 35 + 18, 18, field_147000_g + 54, 18, 18);
        this.func_73729_b(x + 79, y + 17, 36, field_147000_g + 54, 18, 18);
        
        // The horn slot icon is shown when there is no horse, when the horse has a horn, or when
        // slot 3 holds a slotted helm.
        if (null == unicorn || unicorn.hasHorn() ||
        		(null != tileEntity.func_70301_a(3) && ItemHelper.isSlottedHelm(tileEntity.func_70301_a(3).func_77973_b()))) {
        	this.func_73729_b(x + 79, y + 35, 54, field_147000_g + 54, 18, 18);
        }
              
        if (null == unicorn || unicorn.hasWings()) {
        	this.func_73729_b(x + 79, y + 35 + 18, 72, field_147000_g + 54, 18, 18);
        }
        
        if (null != unicorn) {
        	// Render preview of unicorn
        	if (unicorn.hasBigWings() && unicorn.hasDestrierBody()) {
        		// Big-winged destrier bodies are drawn at scale 8 and 10 pixels higher, against
        		// scale 17 otherwise, presumably so the larger model fits the preview box. The
        		// last two arguments are the offsets from the model to the cursor.
        		GuiInventory.func_147046_a(x + 51, y + 50, 8, x + 51 - mouseX, y + 75 - 50 - mouseY, unicorn);
        	} else {
        		GuiInventory.func_147046_a(x + 51, y + 60, 17, x + 51 - mouseX, y + 75 - 50 - mouseY, unicorn);
        	}
        }
	}
	
	/**
	 * Fired when a mouse button is pressed. 
	 */
	@Override
	protected void func_73864_a(int x, int y, int mouseButton) throws java.io.IOException {
		if (mouseButton == 0) {
			// Uses the same time-based selector as drawing, so the URL chosen matches the footer
			// text visible at the moment of the click.
			int messageSelector = getMessageSelector();
			// Set here as well, so the click bounds work even if footer case 2 has never been
			// drawn.
			FONT_SIZE = field_146289_q.field_78288_b;

			try {
				// Fallback target when a message has no line containing a URL.
				URI uri = new URI(baseUrl);

				switch (messageSelector) {
					case 0:
						// What's new link
						uri = new URI(welnefenAdUrl);
						break;
					case 1:
						// In-game release notification
						uri = new URI(newVersionUrl);
						break;
					case 2:
						// Custom unicorn links
						uri = new URI(unicornUrl);
						break;
					default:
						// Only the first line that holds a <url> tag supplies the link; the inner
						// break leaves the for loop, not the switch.
						String[] messageLines = UpdateChecker.getProperties().getMessage(messageSelector-3);
						for (int i = 0; i < messageLines.length; i++) {
							TextUtil.FormattedUrlChatMessage msg = TextUtil.formatUrlChatMessage(messageLines[i]);
							if (null != msg.url) {
								uri = new URI(msg.url);
								break;
							}
						}
						break;
				}

				// Open the link if player clicks on the message text
				if ((y > field_147009_r+field_147000_g && y <= field_147009_r+field_147000_g+3+FONT_SIZE && x >= origGuiLeft-50 && x <= origGuiLeft+field_146999_f+50) ||
						(y > field_147009_r+field_147000_g+FONT_SIZE && y <= field_147009_r+field_147000_g+7+FONT_SIZE*2 && x >= origGuiLeft-50 && x <= origGuiLeft+field_146999_f+50)
				) {
					((CombinedClientProxy) UltimateUnicornMod.proxy).openUrl(uri);
				}
			} catch (Throwable t) {
				// Any failure, such as a badly formed URI, is printed and does not stop normal
				// slot clicking below.
				t.printStackTrace();
			}
		}

        // Always called, so slot interaction still works whether or not a link was opened.
        super.func_73864_a(x, y, mouseButton);
    }
	
	/**
	 * With a new version the range is 0 to numMessages+2; otherwise it is 2 to numMessages+2,
	 * which skips the two release links. For example, with 2 messages and no new version, t % 3 +
	 * 2 gives 2, 3 or 4.
	 */
	private int getMessageSelector() {
		if (UpdateChecker.isNewVersionAvailable()) {
			return (int)(System.currentTimeMillis()/15000) % (numMessages+3);
		} else {
			return (int)(System.currentTimeMillis()/15000) % (numMessages+1) + 2;
		}
	}
		
	protected void updateActivePotionEffects() {    	
		// The shift applies only with a horse entity and at least one active player effect.
		if (null != unicorn && !field_146297_k.field_71439_g.func_70651_bq().isEmpty()) {
			// Example: width 427 and field_146999_f 176 give 160 + 25 = 185 instead of the centred
			// 125, a shift of about 60 pixels that leaves room for the list drawn 124 pixels to
			// the left.
			this.field_147003_i = 160 + (this.field_146294_l - this.field_146999_f - 200) / 2;
			
			
			for(Object btn: this.field_146292_n)
	        {
				GuiButton b = (GuiButton)btn;
				// Moves every button in the list, then the background pass moves them again to the
				// -94 offset.
				b.field_146128_h = this.field_147003_i - 86;
	        }
			
			hasActivePotionEffects = true;
		} else {
			this.field_147003_i = (this.field_146294_l - this.field_146999_f) / 2;
			hasActivePotionEffects = false;
		}
	}
	
	private void drawActivePotionEffects()
    {
        int x = this.field_147003_i - 124;
        int y = this.field_147009_r + 50;
        boolean flag = true;
        Collection collection = field_146297_k.field_71439_g.func_70651_bq();

        if (!collection.isEmpty())
        {
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager.func_179140_f();
            // Entries are 33 pixels apart. Past four effects, the spacing shrinks so the list
            // keeps within 132 pixels: 5 effects give 33 and 7 give 22, so entries overlap.
            int step = 33;

            if (collection.size() > 4)
            {
                step = 132 / (collection.size() - 1);
            }

            for (Iterator iterator = field_146297_k.field_71439_g.func_70651_bq().iterator(); iterator.hasNext(); y += step)
            {
                PotionEffect potioneffect = (PotionEffect)iterator.next();
                Potion potion = potioneffect.func_188419_a();
                GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                this.field_146297_k.func_110434_K().func_110577_a(field_147001_a);
                this.func_73729_b(x, y, 0, 166, 140, 32);

                if (potion.func_76400_d())
                {
                    int iconIndex = potion.func_76392_e();
                    // Icons sit 8 per row in 18-pixel cells starting at v 198. Index 10 gives u 36
                    // and v 216.
                    this.func_73729_b(x + 6, y + 7, 0 + iconIndex % 8 * 18, 198 + iconIndex / 8 * 18, 18, 18);
                }

                potion.renderInventoryEffect(x, y, potioneffect, field_146297_k);

                if (potion.shouldRenderInvText(potioneffect)) {
                    String name = I18n.func_135052_a(potion.func_76393_a());

                    // Amplifiers 1 to 3 add level II to IV; amplifier 0 or anything above 3 gets
                    // no suffix.
                    if (potioneffect.func_76458_c() == 1) {
                        name = name + " " + I18n.func_135052_a("enchantment.level.2");
                    } else if (potioneffect.func_76458_c() == 2) {
                        name = name + " " + I18n.func_135052_a("enchantment.level.3");
                    } else if (potioneffect.func_76458_c() == 3) {
                        name = name + " " + I18n.func_135052_a("enchantment.level.4");
                    }

                    this.field_146289_q.func_175063_a(name, x + 10 + 18, y + 6, 16777215);
                    String duration = Potion.func_188410_a(potioneffect, 1.0F);
                    this.field_146289_q.func_175063_a(duration, x + 10 + 18, y + 6 + 10, 8355711);
                }
            }
        }
    }
	
    /**
     * Called from the main game loop to update the screen.
     */
    public void func_73876_c() {
    	// Only recomputes the layout; the drawing happens in func_73863_a.
    	updateActivePotionEffects();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        super.func_73863_a(mouseX, mouseY, partialTicks);

        if (hasActivePotionEffects)
        {
            // Drawn after the main screen, so the list appears on top of it.
            drawActivePotionEffects();
        }
    }
    
    /**
     * Handles button clicks from GUI. 
     */
    protected void func_146284_a(GuiButton button) throws IOException
    {
        // Disabled buttons are ignored, so the talk screen opens only while func_146979_b keeps
        // that button enabled.
        if (button.field_146124_l)
        {
            switch (button.field_146127_k)
            {
                case 0:
                    field_146297_k.func_147108_a(new GuiAIChat(tileEntity, this));
                    break;
                case 1:
                    field_146297_k.func_147108_a(new GuiHorseConfig(unicorn, tileEntity, this));
                    break;
            }
        }
    }
}
