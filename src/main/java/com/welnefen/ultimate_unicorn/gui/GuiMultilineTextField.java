package com.welnefen.ultimate_unicorn.gui;

import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiTextField;

/**
 * A text box that shows its text wrapped over several lines, as many as fit its height. Used
 * read-only for the oracle's answers.
 */
public class GuiMultilineTextField extends GuiTextField {

	private final FontRenderer fontRenderer;

	public GuiMultilineTextField(int id, FontRenderer fontRenderer, int x, int y, int width, int height) {
		super(id, fontRenderer, x, y, width, height);
		this.fontRenderer = fontRenderer;
	}

	@Override
	public void func_146194_f() {
		int x = this.field_146209_f;
		int y = this.field_146210_g;
		int width = this.field_146218_h;
		int height = this.field_146219_i;

		// Same frame as the one-line box: a grey border around a black field.
		Gui.func_73734_a(x - 1, y - 1, x + width + 1, y + height + 1, -6250336);
		Gui.func_73734_a(x, y, x + width, y + height, -16777216);

		// Lines are inset by 4 pixels like the one-line box's text; lines past the bottom are
		// not drawn.
		List<String> lines = this.fontRenderer.func_78271_c(this.func_146179_b(), width - 8);
		// Lines have one pixel of space between them.
		int lineHeight = this.fontRenderer.field_78288_b + 1;
		int lineY = y + 4;
		for (String line : lines) {
			// With a font height of 9 and a box height of 40, lines start at 4, 14 and 24. A
			// fourth line at 34 would end at 43, past 40, so it is not drawn.
			if (lineY + this.fontRenderer.field_78288_b > y + height) {
				break;
			}
			this.fontRenderer.func_78276_b(line, x + 4, lineY, 14737632);
			lineY += lineHeight;
		}
	}
}
