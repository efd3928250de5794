/*
 * Client screen for a log hole that wraps the log hole container. It draws the title centred and
 * the inventory label, then the nine-slot background texture at the screen's corner.
 */
package com.welnefen.ultimate_unicorn.gui;

import com.welnefen.ultimate_unicorn.blocks.ContainerLogHole;
import com.welnefen.ultimate_unicorn.blocks.TileEntityLogHole;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Screen for a log hole: its nine slots above the player's inventory, drawn on the nine-slot
 * container background.
 */
public class GuiLogHoleInventory extends GuiContainer {

	private static final ResourceLocation background = new ResourceLocation("textures/gui/container/dispenser.png");

	public GuiLogHoleInventory(InventoryPlayer inventoryPlayer, TileEntityLogHole tileEntity) {
		super(new ContainerLogHole(inventoryPlayer, tileEntity));
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		String title = I18n.func_135052_a("inventoryUI.logHoleTitle");
		// Centres the title by halving the width left over beside it.
		field_146289_q.func_78276_b(title, (field_146999_f - field_146289_q.func_78256_a(title)) / 2, 6, 4210752);
		// Places the inventory label 94 pixels above the bottom edge of the screen.
		field_146289_q.func_78276_b(I18n.func_135052_a("container.inventory"), 8, field_147000_g - 96 + 2, 4210752);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		// Resets the colour tint so the background draws in its own colours.
		GL11.glColor4f(1F, 1F, 1F, 1F);
		this.field_146297_k.field_71446_o.func_110577_a(background);
		this.func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
	}
}
