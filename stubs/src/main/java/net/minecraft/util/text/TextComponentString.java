// Plain stand-in for Minecraft's TextComponentString (host): a text value with a style.
package net.minecraft.util.text;

public class TextComponentString implements ITextComponent {
    private final String text;
    private Style style;
    public TextComponentString(String text) { this.text = text; }
    public Style func_150256_b() { if (style == null) style = new Style(); return style; }
    public ITextComponent func_150255_a(Style s) { style = s; return this; }
    public String func_150260_c() { return text; }
    @Override public String toString() { return text; }
}
