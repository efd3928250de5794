// Plain stand-in for Minecraft's CreativeTabs (host), written from the mod's calls.
package net.minecraft.creativetab;

public class CreativeTabs {
    /* BUILDING_BLOCKS */ public static final CreativeTabs field_78030_b = new CreativeTabs("buildingBlocks");
    /* MISC */ public static final CreativeTabs field_78026_f = new CreativeTabs("misc");
    /* COMBAT */ public static final CreativeTabs field_78037_j = new CreativeTabs("combat");
    /* MATERIALS */ public static final CreativeTabs field_78035_l = new CreativeTabs("materials");

    private final String label;

    public CreativeTabs(String label) { this.label = label; }

    public String toString() { return label; }
}
