// Plain stand-in for Minecraft's FontRenderer (host): draws nothing, every character is 6 wide.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    /* FONT_HEIGHT */ public int field_78288_b = 9;

    /* getStringWidth */ public int func_78256_a(String text) { return text == null ? 0 : 6 * text.length(); }
    /* drawString: returns the x after the text */ public int func_78276_b(String text, int x, int y, int color) { return x + func_78256_a(text); }
    /* drawStringWithShadow */ public int func_175063_a(String text, float x, float y, int color) { return (int) x + func_78256_a(text); }

    /* listFormattedStringToWidth: splits at '\n', then wraps at spaces (or mid-word when a word is too long) */
    public List<String> func_78271_c(String str, int wrapWidth) {
        // A section-sign formatting code counts 12 wide here; Minecraft gives it no width.
        List<String> lines = new ArrayList<String>();
        for (String para : str.split("\n", -1)) {
            String line = "";
            for (String word : para.split(" ", -1)) {
                String next = line.isEmpty() ? word : line + " " + word;
                if (func_78256_a(next) <= wrapWidth) { line = next; continue; }
                if (!line.isEmpty()) lines.add(line);
                line = word;
                while (line.length() > 1 && func_78256_a(line) > wrapWidth) {
                    int n = Math.max(1, wrapWidth / 6);
                    lines.add(line.substring(0, n));
                    line = line.substring(n);
                }
            }
            lines.add(line);
        }
        return lines;
    }
}
