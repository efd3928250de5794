// Plain stand-in for Minecraft's GuiTextField (host): text, focus, length limit and cursor; draws nothing.
package net.minecraft.client.gui;

public class GuiTextField extends Gui {
    protected final FontRenderer font;
    /* x */ public int field_146209_f;
    /* y */ public int field_146210_g;
    /* width */ public int field_146218_h;
    /* height */ public int field_146219_i;
    /** Stand-in state, readable by tests. */
    public String text = "";
    public int maxLength = 32, cursor;
    public boolean focused, enabled = true;

    public GuiTextField(int id, FontRenderer font, int x, int y, int width, int height) {
        this.font = font;
        field_146209_f = x; field_146210_g = y; field_146218_h = width; field_146219_i = height;
    }

    /* updateCursorCounter */ public void func_146178_a() {}
    /* getText */ public String func_146179_b() { return text; }
    /* setText */ public void func_146180_a(String s) {
        text = s.length() > maxLength ? s.substring(0, maxLength) : s;
        cursor = text.length();
    }
    /* setEnabled */ public void func_146184_c(boolean b) { enabled = b; }
    /* setFocused */ public void func_146195_b(boolean b) { focused = b; }
    /* setMaxStringLength */ public void func_146203_f(int n) {
        maxLength = n;
        if (text.length() > n) func_146180_a(text);
    }
    /* drawTextBox */ public void func_146194_f() {}

    /* mouseClicked: focuses when the click is inside, places the cursor under a left click; true when inside */
    public boolean func_146192_a(int mouseX, int mouseY, int button) {
        boolean inside = mouseX >= field_146209_f && mouseX < field_146209_f + field_146218_h
                && mouseY >= field_146210_g && mouseY < field_146210_g + field_146219_i;
        focused = inside;
        if (inside && button == 0) {
            // Minecraft first subtracts 4 for the border and adds the scroll offset; here x counts
            // from the left edge.
            cursor = 0;
            while (cursor < text.length() && font.func_78256_a(text.substring(0, cursor + 1)) <= mouseX - field_146209_f) cursor++;
        }
        return inside;
    }

    /* textboxKeyTyped: editing keys and printable characters while focused; true when the key was used */
    public boolean func_146201_a(char c, int keyCode) {
        if (!focused) return false;
        // Unlike Minecraft, there are no Ctrl shortcuts or selection here.
        switch (keyCode) {
            case 14: // backspace
                if (enabled && cursor > 0) { text = text.substring(0, cursor - 1) + text.substring(cursor); cursor--; }
                return true;
            case 211: // delete
                if (enabled && cursor < text.length()) text = text.substring(0, cursor) + text.substring(cursor + 1);
                return true;
            case 203: cursor = Math.max(0, cursor - 1); return true; // left
            case 205: cursor = Math.min(text.length(), cursor + 1); return true; // right
            case 199: cursor = 0; return true; // home
            case 207: cursor = text.length(); return true; // end
            default:
                if (c < ' ' || c == 127 || c == '\u00a7') return false;
                if (enabled && text.length() < maxLength) { text = text.substring(0, cursor) + c + text.substring(cursor); cursor++; }
                return true;
        }
    }
}
