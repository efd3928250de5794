/*
 * Shows a screen for switching a magical horse's powers on and off: a scrolling list with one row
 * per power, labelled ON or OFF, plus Done and Cancel buttons. The constructor stores
 * powerSettings.copy() as localPowerSettings and the horse's power list as powerList. Row clicks
 * travel from the mouse handler through the inner List's func_178039_p to func_148144_a, which
 * toggles the power in localPowerSettings only. Done (button 100, or Enter) passes
 * localPowerSettings to the horse's powerSettings.diffAndMessage; Cancel (101, or Escape) goes
 * back to the previous screen without doing so. The setup method must set guiLeft and guiTop
 * before it builds the List, and each draw stores the mouse position that the List's input
 * handling reads later.
 */
package com.welnefen.ultimate_unicorn.gui;

import com.welnefen.ultimate_unicorn.blocks.TileEntityMagicalHorseInventory;
import com.welnefen.ultimate_unicorn.items.ItemHelper;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.LocalPowerSettings;

import java.io.IOException;
import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSlot;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class GuiHorseConfig extends GuiScreen {

	/* member variables */
	protected EntityMagicalHorse unicorn;
	private GuiButton doneBtn, cancelBtn;
	/**
	 * Screen shown again when either Done or Cancel is handled.
	 */
	private final GuiScreen last;
	protected TileEntityMagicalHorseInventory tileEntity;
	
	protected int xSize = 176;
	protected int ySize = 166;
    protected int guiLeft;
    protected int guiTop;
    /**
     * Sized to the number of OrderedPower values; none of the shown methods fill or read it.
     */
    protected GuiButton[] buttonArray = new GuiButton[EntityMagicalHorse.OrderedPower.values().length];
    /**
     * Working settings edited by row clicks; they reach the horse only through diffAndMessage when
     * Done is handled.
     */
    protected LocalPowerSettings localPowerSettings;
    
    /**
     * This is the nested List class below, not java.util.List, which is not imported; it is
     * rebuilt on every setup call.
     */
    private List powerListBox;
    private ArrayList<EntityMagicalHorse.OrderedPower> powerList;
    /**
     * Row that func_148131_a reports as selected; as an int field it starts at 0, so the first row
     * counts as selected before any click.
     */
    private int selectedIndex;
	
    private static final int BUTTON_HEIGHT = 13;
    private static final int LIST_WIDTH = 144;
    private static final int SCROLL_BAR_WIDTH = 6;
    /**
     * Texture used both for the panel drawn over the list and for the list background in
     * func_148136_c.
     */
    private static final ResourceLocation panelImage = new ResourceLocation(
			"ultimate_unicorn_mod:textures/gui/container/power_settings.png");
    public GuiHorseConfig(EntityMagicalHorse unicorn, TileEntityMagicalHorseInventory tileEntity, GuiScreen last) {
		this.unicorn = unicorn;
		this.last = last;
		this.tileEntity = tileEntity;
		
		// Edits go to the object returned by copy(), so nothing reaches the horse until Done.
		localPowerSettings = unicorn.powerSettings.copy();
		
		powerList = unicorn.getAllPowerStrings();
	}
    
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Centres the panel: with field_146294_l at 400, guiLeft is (400 - 176) / 2 = 112.
        guiLeft = (this.field_146294_l - xSize) / 2;
        guiTop = (this.field_146295_m - ySize) / 2;
        // Key repeat stays on while this screen is open; func_146281_b turns it off again.
        Keyboard.enableRepeatEvents(true);
        field_146292_n.clear();
        
        // Done and Cancel are each 150 wide, with an 8 px gap either side of the middle; with
        // field_146295_m at 240 their y is 2400 / 11 - 13 = 218 - 13 = 205.
        field_146292_n.add(doneBtn = new GuiButton(100, field_146294_l / 2 - 4 - 150, field_146295_m * 10 / 11 - 13, 150, 20,
                                                   I18n.func_135052_a("gui.done")));
        field_146292_n.add(cancelBtn = new GuiButton(101, field_146294_l / 2 + 4, field_146295_m * 10 / 11 - 13, 150, 20,
                                                     I18n.func_135052_a("gui.cancel")));
        // Built after guiLeft and guiTop are set, because the List constructor reads both to place
        // itself.
        powerListBox = new List(this.field_146297_k);
        this.powerListBox.func_148134_d(400, 500);
    }

    @Override
    public void func_146281_b() {
        super.func_146281_b();
        Keyboard.enableRepeatEvents(false);
    }
    
    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        // Only the parent handling runs here; row clicks reach the list through func_146274_d
        // instead.
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }
    
    
    public void func_73876_c() {
	    
    }
    
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        
        int left = guiLeft;
        int top = guiTop;
	    
	    // The list draws first and stores the mouse position for the next input pass; the buttons
	    // and title are drawn after it, so they appear on top.
	    this.powerListBox.func_148128_a(mouseX, mouseY, partialTicks);
	    super.func_73863_a(mouseX, mouseY, partialTicks);
	    String title = I18n.func_135052_a("horseSettingsUI.topTitle");
	    // The title is centred on the panel: with guiLeft 112 and a title 60 px wide, x = 112 + 88
	    // - 30 = 170.
	    this.field_146289_q.func_78276_b(title, guiLeft + xSize / 2 - field_146289_q.func_78256_a(title) / 2, guiTop + 6, 0x404040);
        
    }
    
    /**
     * Draws the inventory texture and its slot highlights, using the same centring as guiLeft and
     * guiTop.
     */
    protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1, 1, 1, 1);
        field_146297_k.field_71446_o.func_110577_a(new ResourceLocation(
                "ultimate_unicorn_mod:textures/gui/container/unicorn_inventory.png"));
        int x = guiLeft;
        int y = (this.field_146295_m - ySize) / 2;
        
        this.func_73729_b(x, y, 0, 0, xSize, ySize);
        
        /* highlighted items */
        if (null == unicorn || unicorn.func_190695_dh()) {
            this.func_73729_b(x + 79 + 18, y + 17, 0, ySize, 72, 54);
        }
        //inventory
        this.func_73729_b(x + 7, y + 35, 0, ySize + 54, 18, 18); //slot 0
        this.func_73729_b(x + 7, y + 35 + 18, 18, ySize + 54, 18, 18); //slot 1
        this.func_73729_b(x + 79, y + 17, 13, ySize + 54, 18, 18); //slot 2
        
        // The horn slot appears when there is no horse, the horse has a horn, or the item in
        // inventory slot 3 passes ItemHelper.isSlottedHelm.
        if (null == unicorn || unicorn.hasHorn() || (null != tileEntity.func_70301_a(3)
                && ItemHelper.isSlottedHelm(tileEntity.func_70301_a(3).func_77973_b())
        )) {
            this.func_73729_b(x + 79, y + 35, 54, ySize + 54, 18, 18); //unicorn horn
        }
        if (null == unicorn || unicorn.hasWings()) {
            this.func_73729_b(x + 79, y + 35 + 18, 72, ySize + 54, 18, 18); //unicorn wing
        }
        
    }
    
    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        // Disabled buttons are ignored; ids 100 and 101 are handled here and any other id is
        // handed to the list.
        if (button.field_146124_l) {
            switch (button.field_146127_k) {
                case 100:
	                // Only Done passes the edited settings to the horse; Cancel simply returns.
	                this.unicorn.powerSettings.diffAndMessage(localPowerSettings);
	    
                    field_146297_k.func_147108_a(this.last);
                    break;
                case 101:
                    field_146297_k.func_147108_a(this.last);
                    break;
                default:
                    powerListBox.func_148147_a(button);
                    break;
            }
        }
    }
    
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // Enter and Escape go through the same path as clicking Done or Cancel; every other key is
        // dropped, because the parent handler is never called.
        if (keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_NUMPADENTER) {
            func_146284_a(doneBtn);
        } else if (keyCode == Keyboard.KEY_ESCAPE) {
            func_146284_a(cancelBtn);
        }
    }
    
    @Override
    public void func_146274_d() throws IOException {
        super.func_146274_d();
	    
        // Runs after the parent's mouse handling, so the list gets clicks, drags and wheel
        // scrolling.
        powerListBox.func_178039_p();
    }
    
    
    @SideOnly(Side.CLIENT)
    class List extends GuiSlot {
	    private static final String __OBFID = "CL_00000712";
        protected float zLevel = 0.0F;
        
        public List(Minecraft mcIn) {
            // The list is LIST_WIDTH wide, starts 7 px into the panel and spans guiTop + 16 to
            // guiTop + 155, with one row every BUTTON_HEIGHT pixels.
            super(mcIn, GuiHorseConfig.LIST_WIDTH, GuiHorseConfig.this.field_146295_m, /*top*/guiTop + 16,
	                  /*bottom*/guiTop + 155, BUTTON_HEIGHT);
            this.func_148140_g(guiLeft + 7);
        }
        
        /**
         * The row width is LIST_WIDTH, so row boxes and hit tests match the label area.
         */
        public int func_148139_c() {
            return LIST_WIDTH;
        }
        
        protected int func_148127_b() {
            return GuiHorseConfig.this.powerList.size();
        }
        
        /**
         * Returns true if the element passed in is currently selected
         */
        protected boolean func_148131_a(int slotIndex) {
            return slotIndex == GuiHorseConfig.this.selectedIndex;
        }
        
        /**
         * Total content height: with 10 powers this is 10 * 13 = 130 px.
         */
        protected int func_148138_e() {
            return GuiHorseConfig.this.powerList.size() * BUTTON_HEIGHT;
        }
        
        protected void func_148123_a() {
	    
        }
        
        /**
         * Maps a screen point to a row, returning -1 when the point falls outside the list columns
         * or past the last row.
         */
        public int func_148124_c(int xCoord, int yCoord) {
            int left = this.field_148152_e;
            int right = this.field_148152_e + this.field_148155_a;
            // Takes away the list top and header offset, then adds the scroll amount and the 4 px
            // top padding: at top + 30 with no header offset and no scroll, offsetY is 26, which
            // is row 2 at 13 px per row.
            int offsetY = yCoord - this.field_148153_b - this.field_148160_j + (int) this.field_148169_q - 4;
            int slotIndex = offsetY / this.field_148149_f;
            
            // offsetY >= 0 is checked on its own because integer division rounds toward zero:
            // offsetY -5 gives slotIndex 0 and would otherwise count as row 0.
            return xCoord >= left && xCoord <= right && slotIndex >= 0 && offsetY >= 0 && slotIndex < this.func_148127_b() ?
                    slotIndex :
                    -1;
        }
        
        /**
         * Each call toggles the power whatever isDoubleClick says; slotIndex must be a valid row,
         * since powerList.get has no guard here.
         */
        protected void func_148144_a(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY) {
            GuiHorseConfig.this.selectedIndex = slotIndex;
            EntityMagicalHorse.OrderedPower power = GuiHorseConfig.this.powerList.get(slotIndex);
	
		    GuiHorseConfig.this.localPowerSettings.toggle(power);
        }
        
        // the list area plus the scroll bar counts as hovered
        public boolean func_148141_e(int mouseY) {
            // Reads field_148150_g, the X stored by the last draw, rather than taking it as a
            // parameter.
            return mouseY >= this.field_148153_b && mouseY <= this.field_148154_c
                    && (this.field_148150_g >= this.field_148152_e && this.field_148150_g <= this.field_148151_d
                    || this.field_148150_g >= this.func_148137_d() && this.field_148150_g <= this.func_148137_d() + SCROLL_BAR_WIDTH);
        }
        
        
        protected void func_192637_a(int entryID, int xPos, int yPos, int slotHeight, int mouseX, int mouseY,
                                     float partialTicks) {
            EntityMagicalHorse.OrderedPower power = GuiHorseConfig.this.powerList.get(entryID);
            
            // The label is the power name followed by its state in localPowerSettings, so a toggle
            // shows on the next frame.
            String label = power.getName()
                    + (localPowerSettings.isEnabled(power)
	                     ? ": ON"
	                     : ": OFF" );
            
            int color = 0xffffff;
            if (this.isHoveringOverSlot(xPos, yPos, entryID, mouseX, mouseY)) {
                // Hovered rows get a pale yellow label and all other rows white.
                color = 0xffffa0;
            }
            GuiHorseConfig.this.func_73731_b(field_146289_q, label, xPos + 2, yPos + 1, color);
            GlStateManager.func_179131_c(255.0f, 255.0f, 255.0f, 255.0f);
        }
        
        boolean isHoveringOverSlot(int xPos, int yPos, int slotIndex, int mouseInX, int mouseInY) {
            // The vertical range excludes its lower end, so a point on the boundary between two
            // rows belongs only to the lower row.
            return mouseInY >= yPos && mouseInY < yPos + this.field_148149_f && mouseInX >= xPos && mouseInX <= xPos + LIST_WIDTH;
        }
        
        protected int func_148137_d() {
            // The scroll bar sits SCROLL_BAR_WIDTH px right of the list: with the list at x 119
            // and width 144 it starts at 269.
            return this.field_148155_a + this.field_148152_e + SCROLL_BAR_WIDTH;
        }
        
        /**
         * Fills the list background between startY and endY from panelImage, tinted grey and
         * fading from startAlpha to endAlpha.
         */
        protected void func_148136_c(int startY, int endY, int startAlpha, int endAlpha) {
            Tessellator tessellator = Tessellator.func_178181_a();
            BufferBuilder worldrenderer = tessellator.func_178180_c();
            this.field_148161_k.func_110434_K().func_110577_a(GuiHorseConfig.panelImage);
            GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
            float textureSize = 32.0F;
            worldrenderer.func_181668_a(7, DefaultVertexFormats.field_181709_i);
            // Texture v is screen y divided by 32 and u runs from 0 to the list width over 32, so
            // the texture is mapped at one texel per pixel.
            worldrenderer.func_181662_b(this.field_148152_e, endY, 0.0).func_187315_a(0.0, endY / textureSize)
                    .func_181669_b(64, 64, 64, endAlpha).func_181675_d();
            worldrenderer.func_181662_b(this.field_148152_e + this.field_148155_a, endY, 0.0)
                    .func_187315_a(this.field_148155_a / textureSize, endY / textureSize).func_181669_b(64, 64, 64, endAlpha)
                    .func_181675_d();
            worldrenderer.func_181662_b(this.field_148152_e + this.field_148155_a, startY, 0.0)
                    .func_187315_a(this.field_148155_a / textureSize, startY / textureSize).func_181669_b(64, 64, 64, startAlpha)
                    .func_181675_d();
            worldrenderer.func_181662_b(this.field_148152_e, startY, 0.0).func_187315_a(0.0, startY / textureSize)
                    .func_181669_b(64, 64, 64, startAlpha).func_181675_d();
            tessellator.func_78381_a();
        }
        
        public void func_178039_p() {
            // Nothing happens unless the mouse is over the list or its scroll bar.
            if (this.func_148141_e(this.field_148162_h)) {
                if (Mouse.isButtonDown(0) && this.func_148125_i()) {
                    // -1 marks a fresh press, -2 a press that must not drag, and any value of 0 or
                    // more is the Y where the last drag step ended.
                    if (this.field_148157_o == -1.0F) {
                        boolean canDrag = true;
                        
                        if (this.field_148162_h >= this.field_148153_b && this.field_148162_h <= this.field_148154_c) {
                            int left = this.field_148152_e;
                            int right = this.field_148152_e + this.field_148155_a;
                            int relY = this.field_148162_h - this.field_148153_b - this.field_148160_j + (int) this.field_148169_q
		                                - 4;
                            int slotIndex = relY / this.field_148149_f;
                            
                            if (this.field_148150_g >= left && this.field_148150_g <= right && slotIndex >= 0 && relY >= 0
                                    && slotIndex < this.func_148127_b()) {
                                // A second click on the same row within 250 ms is flagged as a
                                // double click.
                                boolean isDoubleClick = slotIndex == this.field_148168_r
                                        && Minecraft.func_71386_F() - this.field_148167_s < 250L;
                                this.func_148144_a(slotIndex, isDoubleClick, this.field_148150_g, this.field_148162_h);
                                this.field_148168_r = slotIndex;
                                this.field_148167_s = Minecraft.func_71386_F();
                            } else if (this.field_148150_g >= left && this.field_148150_g <= right && relY < 0) {
                                this.func_148132_a(
                                        this.field_148150_g - left, this.field_148162_h - this.field_148153_b + (int) this.field_148169_q
		                                        - 4
                                                                                     );
                                canDrag = false;
                            }
                            
                            int scrollbarLeft = this.func_148137_d();
                            int scrollbarRight = scrollbarLeft + SCROLL_BAR_WIDTH;
                            
                            if (this.field_148150_g >= scrollbarLeft && this.field_148150_g <= scrollbarRight) {
                                // On the scroll bar a drag moves the content the other way at a
                                // scaled rate. With a 139 px list, 260 px of content and maxScroll
                                // M, the thumb is (int)(19321 / 260.0) = 74, so the factor is -1 /
                                // (65 / M) = -M / 65.
                                this.field_148170_p = -1.0F;
                                int maxScroll = this.func_148135_f();
                                
                                if (maxScroll < 1) {
                                    // Clamped to at least 1 so the division below never divides by
                                    // zero.
                                    maxScroll = 1;
                                }
                                
                                int thumbHeight = (int) ((float) ((this.field_148154_c - this.field_148153_b)
                                        * (this.field_148154_c - this.field_148153_b)) / (float) this.func_148138_e());
                                thumbHeight = MathHelper.func_76125_a(thumbHeight, 32, this.field_148154_c - this.field_148153_b - 8);
                                this.field_148170_p /= (float) (this.field_148154_c - this.field_148153_b - thumbHeight) / (float) maxScroll;
                            } else {
                                // Inside the list a drag moves the content 1:1 with the mouse.
                                this.field_148170_p = 1.0F;
                            }
                            
                            if (canDrag) {
                                this.field_148157_o = this.field_148162_h;
                            } else {
                                this.field_148157_o = -2;
                            }
                        } else {
                            this.field_148157_o = -2;
                        }
                    } else if (this.field_148157_o >= 0.0F) {
                        // Subtracts the mouse movement times the factor: a list drag of 10 px down
                        // scrolls up by 10 px, while a scroll bar drag of 10 px down scrolls down
                        // by 10 * M / 65.
                        this.field_148169_q -= ((float) this.field_148162_h - this.field_148157_o) * this.field_148170_p;
                        this.field_148157_o = this.field_148162_h;
                    }
                } else {
                    // Releasing the button resets to -1 so the next press is treated as fresh.
                    this.field_148157_o = -1;
                }
                
                int wheel = Mouse.getEventDWheel();
                
                if (wheel != 0) {
                    if (wheel > 0) {
                        // The sign is flipped so that a wheel turn up scrolls the list toward its
                        // top.
                        wheel = -1;
                    } else if (wheel < 0) {
                        wheel = 1;
                    }
                    
                    // Integer division truncates toward zero, so each notch moves 13 / 2 = 6 px in
                    // either direction.
                    this.field_148169_q += (float) (wheel * this.field_148149_f / 2);
                }
            }
            
        }
        
        public void func_148128_a(int mouseXIn, int mouseYIn, float partialTicks) {
            this.field_148150_g = mouseXIn;
            // These stored coordinates are what func_178039_p and func_148141_e read during the
            // next input pass.
            this.field_148162_h = mouseYIn;
            this.func_148123_a();
            int scrollbarLeft = this.func_148137_d();
            int scrollbarRight = scrollbarLeft + SCROLL_BAR_WIDTH;
            int listLeft;
            int rowsTop;
            int maxScroll;
            int thumbHeight;
            int thumbTop;
            
            this.func_148121_k();
            GlStateManager.func_179140_f();
            GlStateManager.func_179106_n();
            Tessellator tessellator = Tessellator.func_178181_a();
            BufferBuilder worldrenderer = tessellator.func_178180_c();
            this.drawContainerBackground(tessellator);
            listLeft = this.field_148152_e;
            // Row 0 starts 4 px below the list top, moved up by the current scroll amount.
            rowsTop = this.field_148153_b + 4 - (int) this.field_148169_q;
            
            if (this.field_148165_u) {
                this.func_148129_a(listLeft, rowsTop, tessellator);
            }
            
            this.drawSelectionBox(listLeft, rowsTop, mouseXIn, mouseYIn);
            
            GlStateManager.func_179097_i();
            final byte padding = 4;
            field_148161_k.func_110434_K().func_110577_a(GuiHorseConfig.panelImage);
            
            //draw title panel
            GuiHorseConfig.this.func_73729_b(guiLeft, guiTop, 0, 0, 240, 165);
            
            GlStateManager.func_179147_l();
            GlStateManager.func_179120_a(770, 771, 0, 1);
            GlStateManager.func_179118_c();
            GlStateManager.func_179103_j(7425);
            GlStateManager.func_179090_x();
            
            // scroll bar: track, thumb and thumb highlight
            maxScroll = this.func_148135_f();
            // The scroll bar is drawn only when there is something to scroll, which also keeps the
            // division by maxScroll below from dividing by zero.
            if (maxScroll > 0) {
                // The thumb shrinks as content grows: a 139 px span with 260 px of content gives
                // 19321 / 260 = 74, kept between 32 and the span minus 8.
                thumbHeight = (this.field_148154_c - this.field_148153_b) * (this.field_148154_c - this.field_148153_b) / this.func_148138_e();
                thumbHeight = MathHelper.func_76125_a(thumbHeight, 32, this.field_148154_c - this.field_148153_b - 8);
                // With scroll at maxScroll the thumb top is the list top plus the span minus the
                // thumb height, which puts the thumb's bottom on the list bottom.
                thumbTop = (int) this.field_148169_q * (this.field_148154_c - this.field_148153_b - thumbHeight) / maxScroll + this.field_148153_b;
                if (thumbTop < this.field_148153_b) {
                    thumbTop = this.field_148153_b;
                }
                worldrenderer.func_181668_a(7, DefaultVertexFormats.field_181709_i);
                worldrenderer.func_181662_b(scrollbarLeft, this.field_148154_c, 0.0).func_187315_a(0.0, 1.0)
                        .func_181669_b(0, 0, 0, 255).func_181675_d();
                worldrenderer.func_181662_b(scrollbarRight, this.field_148154_c, 0.0).func_187315_a(1.0, 1.0)
                        .func_181669_b(0, 0, 0, 255).func_181675_d();
                worldrenderer.func_181662_b(scrollbarRight, this.field_148153_b, 0.0).func_187315_a(1.0, 0.0)
                        .func_181669_b(0, 0, 0, 255).func_181675_d();
                worldrenderer.func_181662_b(scrollbarLeft, this.field_148153_b, 0.0).func_187315_a(0.0, 0.0)
                        .func_181669_b(0, 0, 0, 255).func_181675_d();
                tessellator.func_78381_a();
                worldrenderer.func_181668_a(7, DefaultVertexFormats.field_181709_i);
                // The thumb is drawn over the black track at grey 128.
                worldrenderer.func_181662_b(scrollbarLeft, thumbTop + thumbHeight, 0.0).func_187315_a(0.0, 1.0)
                        .func_181669_b(128, 128, 128, 255).func_181675_d();
                worldrenderer.func_181662_b(scrollbarRight, thumbTop + thumbHeight, 0.0).func_187315_a(1.0, 1.0)
                        .func_181669_b(128, 128, 128, 255).func_181675_d();
                worldrenderer.func_181662_b(scrollbarRight, thumbTop, 0.0).func_187315_a(1.0, 0.0)
                        .func_181669_b(128, 128, 128, 255).func_181675_d();
                worldrenderer.func_181662_b(scrollbarLeft, thumbTop, 0.0).func_187315_a(0.0, 0.0)
                        .func_181669_b(128, 128, 128, 255).func_181675_d();
                tessellator.func_78381_a();
                worldrenderer.func_181668_a(7, DefaultVertexFormats.field_181709_i);
                // A lighter inset stops 1 px short of the right and bottom edges, so a darker edge
                // shows there.
                worldrenderer.func_181662_b(scrollbarLeft, thumbTop + thumbHeight - 1, 0.0).func_187315_a(0.0, 1.0)
                        .func_181669_b(162, 162, 162, 255).func_181675_d();
                worldrenderer.func_181662_b(scrollbarRight - 1, thumbTop + thumbHeight - 1, 0.0).func_187315_a(1.0, 1.0)
                        .func_181669_b(162, 162, 162, 255).func_181675_d();
                worldrenderer.func_181662_b(scrollbarRight - 1, thumbTop, 0.0).func_187315_a(1.0, 0.0)
                        .func_181669_b(162, 162, 162, 255).func_181675_d();
                worldrenderer.func_181662_b(scrollbarLeft, thumbTop, 0.0).func_187315_a(0.0, 0.0)
                        .func_181669_b(162, 162, 162, 255).func_181675_d();
                tessellator.func_78381_a();
            }
            
            this.func_148142_b(mouseXIn, mouseYIn);
            GlStateManager.func_179098_w();
            GlStateManager.func_179103_j(7424);
            GlStateManager.func_179141_d();
            GlStateManager.func_179084_k();
        }
        
        protected void drawSelectionBox(int xPos, int yPos, int mouseInX, int mouseInY) {
            int slotCount = this.func_148127_b();
            Tessellator tessellator = Tessellator.func_178181_a();
            BufferBuilder worldrenderer = tessellator.func_178180_c();
            
            for (int i = 0; i < slotCount; ++i) {
                // Rows are one row height apart, starting from the scrolled top passed in plus the
                // header offset.
                int slotY = yPos + i * this.field_148149_f + this.field_148160_j;
                // The box is 4 px shorter than a row: with 13 px rows it is 9 px, and the outer
                // frame from slotY - 2 to slotY + 11 meets the next row's frame exactly.
                int slotHeight = this.field_148149_f - 4;
                
                // Rows up to one row height above the list top are still drawn, so a row that is
                // partly scrolled out stays visible.
                if (slotY <= this.field_148154_c && slotY >= this.field_148153_b - BUTTON_HEIGHT) {
                    if (this.field_148166_t) {
                        // The borderLeft colour fills the outer rectangle and the borderRight
                        // colour the inset one, which leaves a 1 px black frame around a grey
                        // fill.
                        int borderLeft[] = new int[] {0, 0, 0};
                        int borderRight[] = new int[] {128, 128, 128};
                        
                        if (this.isHoveringOverSlot(xPos, slotY, i, mouseInX, mouseInY)) {
                            // A hovered row's fill changes to a light blue.
                            borderRight = new int[] {155, 155, 255};
                        }
                        
                        int left = this.field_148152_e;
                        int right = this.field_148152_e + this.field_148155_a;
                        
                        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
                        GlStateManager.func_179090_x();
                        worldrenderer.func_181668_a(7, DefaultVertexFormats.field_181709_i);
                        worldrenderer.func_181662_b(left, slotY + slotHeight + 2, 0.0).func_187315_a(0.0, 1.0)
                                .func_181669_b(borderLeft[0], borderLeft[1], borderLeft[2], 255).func_181675_d();
                        worldrenderer.func_181662_b(right, slotY + slotHeight + 2, 0.0).func_187315_a(1.0, 1.0)
                                .func_181669_b(borderLeft[0], borderLeft[1], borderLeft[2], 255).func_181675_d();
                        worldrenderer.func_181662_b(right, slotY - 2, 0.0).func_187315_a(1.0, 0.0)
                                .func_181669_b(borderLeft[0], borderLeft[1], borderLeft[2], 255).func_181675_d();
                        worldrenderer.func_181662_b(left, slotY - 2, 0.0).func_187315_a(0.0, 0.0)
                                .func_181669_b(borderLeft[0], borderLeft[1], borderLeft[2], 255).func_181675_d();
                        worldrenderer.func_181662_b(left + 1, slotY + slotHeight + 1, 0.0).func_187315_a(0.0, 1.0)
                                .func_181669_b(borderRight[0], borderRight[1], borderRight[2], 255).func_181675_d();
                        worldrenderer.func_181662_b(right - 1, slotY + slotHeight + 1, 0.0).func_187315_a(1.0, 1.0)
                                .func_181669_b(borderRight[0], borderRight[1], borderRight[2], 255).func_181675_d();
                        worldrenderer.func_181662_b(right - 1, slotY - 1, 0.0).func_187315_a(1.0, 0.0)
                                .func_181669_b(borderRight[0], borderRight[1], borderRight[2], 255).func_181675_d();
                        worldrenderer.func_181662_b(left + 1, slotY - 1, 0.0).func_187315_a(0.0, 0.0)
                                .func_181669_b(borderRight[0], borderRight[1], borderRight[2], 255).func_181675_d();
                        tessellator.func_78381_a();
                        GlStateManager.func_179098_w();
                    }
                    
                    // The label is drawn after the box so that it appears on top of it.
                    this.func_192637_a(i, xPos, slotY, slotHeight, mouseInX, mouseInY, 0.0f);
                }
            }
            
        }
    }
    
}
