// Plain stand-in for Minecraft's Style (host): chat style values; unset values come from the parent style.
package net.minecraft.util.text;

import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

/**
 * No equals or hashCode here, so two styles with the same values compare by identity, unlike
 * Minecraft's Style, which compares its values.
 */
public class Style {
    private Style parent;
    private TextFormatting color;
    private Boolean bold, italic, underlined, strikethrough, obfuscated;
    private ClickEvent clickEvent;
    private HoverEvent hoverEvent;
    private String insertion;

    /* getColor */ public TextFormatting func_150215_a() { return color != null ? color : parent == null ? null : parent.func_150215_a(); }
    /* getBold */ public boolean func_150223_b() { return bold != null ? bold : parent != null && parent.func_150223_b(); }
    /* getItalic */ public boolean func_150242_c() { return italic != null ? italic : parent != null && parent.func_150242_c(); }
    /* getStrikethrough */ public boolean func_150236_d() { return strikethrough != null ? strikethrough : parent != null && parent.func_150236_d(); }
    /* getUnderlined */ public boolean func_150234_e() { return underlined != null ? underlined : parent != null && parent.func_150234_e(); }
    /* getObfuscated */ public boolean func_150233_f() { return obfuscated != null ? obfuscated : parent != null && parent.func_150233_f(); }
    /* getClickEvent */ public ClickEvent func_150235_h() { return clickEvent != null ? clickEvent : parent == null ? null : parent.func_150235_h(); }
    /* getHoverEvent */ public HoverEvent func_150210_i() { return hoverEvent != null ? hoverEvent : parent == null ? null : parent.func_150210_i(); }
    /* getInsertion */ public String func_179986_j() { return insertion != null ? insertion : parent == null ? null : parent.func_179986_j(); }

    /* setColor */ public Style func_150238_a(TextFormatting c) { color = c; return this; }
    /* setBold */ public Style func_150227_a(Boolean b) { bold = b; return this; }
    /* setItalic */ public Style func_150217_b(Boolean b) { italic = b; return this; }
    /* setStrikethrough */ public Style func_150225_c(Boolean b) { strikethrough = b; return this; }
    /* setUnderlined */ public Style func_150228_d(Boolean b) { underlined = b; return this; }
    /* setObfuscated */ public Style func_150237_e(Boolean b) { obfuscated = b; return this; }
    /* setClickEvent */ public Style func_150241_a(ClickEvent e) { clickEvent = e; return this; }
    /* setHoverEvent */ public Style func_150209_a(HoverEvent e) { hoverEvent = e; return this; }
    /* setInsertion */ public Style func_179989_a(String s) { insertion = s; return this; }
    /* setParentStyle */ public Style func_150221_a(Style p) { parent = p; return this; }

    /* getFormattingCode: colour then format codes, "" for an empty style */
    public String func_150218_j() {
        StringBuilder sb = new StringBuilder();
        if (func_150215_a() != null) sb.append(func_150215_a());
        if (func_150223_b()) sb.append(TextFormatting.BOLD);
        if (func_150242_c()) sb.append(TextFormatting.ITALIC);
        if (func_150234_e()) sb.append(TextFormatting.UNDERLINE);
        if (func_150233_f()) sb.append(TextFormatting.OBFUSCATED);
        if (func_150236_d()) sb.append(TextFormatting.STRIKETHROUGH);
        return sb.toString();
    }
    /* createShallowCopy: same own values, same parent */
    public Style func_150232_l() {
        Style s = new Style();
        s.parent = parent; s.color = color; s.bold = bold; s.italic = italic; s.underlined = underlined; s.strikethrough = strikethrough;
        s.obfuscated = obfuscated; s.clickEvent = clickEvent; s.hoverEvent = hoverEvent; s.insertion = insertion;
        return s;
    }
    /* createDeepCopy: every value resolved through the parents, no parent */
    public Style func_150206_m() {
        Style s = new Style();
        s.color = func_150215_a(); s.bold = func_150223_b(); s.italic = func_150242_c(); s.underlined = func_150234_e();
        s.strikethrough = func_150236_d(); s.obfuscated = func_150233_f(); s.clickEvent = func_150235_h(); s.hoverEvent = func_150210_i(); s.insertion = func_179986_j();
        return s;
    }
    /**
     * Lists only the style's own values with no parent flag, unlike Minecraft's, which begins with
     * hasParent.
     */
    @Override public String toString() {
        return "Style{color=" + color + ", bold=" + bold + ", italic=" + italic + ", underlined=" + underlined + ", strikethrough=" + strikethrough
                + ", obfuscated=" + obfuscated + ", clickEvent=" + clickEvent + ", hoverEvent=" + hoverEvent + ", insertion=" + insertion + "}";
    }
}
