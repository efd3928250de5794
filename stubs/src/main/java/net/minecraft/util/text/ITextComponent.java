// Plain stand-in for Minecraft's ITextComponent (host), written from the mod's calls.
package net.minecraft.util.text;

public interface ITextComponent {
    /* getStyle */ Style func_150256_b();
    /* setStyle */ ITextComponent func_150255_a(Style style);
    /* getUnformattedText */ String func_150260_c();
}
