// Plain stand-in for Minecraft's Material (host), written from the mod's calls.
package net.minecraft.block.material;

/**
 * Each material is just four flags (solid, liquid, blocksMovement, replaceable) returned by the
 * getters. Minecraft's Material is built from a map colour instead and also tracks flammability,
 * tool needs and push behaviour, which are absent here.
 */
public class Material {
    // (solid, liquid, blocksMovement, replaceable)
    public static final Material field_151579_a = new Material(false, false, false, true); // AIR
    public static final Material field_151577_b = solid(); // GRASS
    public static final Material field_151578_c = solid(); // GROUND
    public static final Material field_151575_d = solid(); // WOOD
    public static final Material field_151576_e = solid(); // ROCK
    public static final Material field_151586_h = new MaterialLiquid(); // WATER
    public static final Material field_151587_i = new MaterialLiquid(); // LAVA
    public static final Material field_151584_j = solid(); // LEAVES
    public static final Material field_151585_k = new Material(false, false, false, false); // PLANTS
    public static final Material field_151582_l = new Material(false, false, false, true); // VINE
    public static final Material field_151580_n = solid(); // CLOTH
    public static final Material field_151581_o = new Material(false, false, false, true); // FIRE
    public static final Material field_151595_p = solid(); // SAND
    public static final Material field_151592_s = solid(); // GLASS
    public static final Material field_151590_u = solid(); // TNT
    public static final Material field_151589_v = solid(); // CORAL
    public static final Material field_151588_w = solid(); // ICE
    public static final Material field_151598_x = solid(); // PACKED_ICE
    public static final Material field_151597_y = new Material(false, false, false, true); // SNOW (layer)
    public static final Material field_151596_z = solid(); // CRAFTED_SNOW
    public static final Material field_151570_A = solid(); // CACTUS
    public static final Material field_151571_B = solid(); // CLAY
    public static final Material field_151572_C = solid(); // GOURD
    public static final Material field_151568_F = solid(); // CAKE
    public static final Material field_151569_G = new Material(true, false, false, false); // WEB

    private final boolean solid, liquid, blocksMovement, replaceable;

    public Material(boolean solid, boolean liquid, boolean blocksMovement, boolean replaceable) {
        this.solid = solid; this.liquid = liquid; this.blocksMovement = blocksMovement; this.replaceable = replaceable;
    }

    private static Material solid() { return new Material(true, false, true, false); }

    /* isSolid */ public boolean func_76220_a() { return solid; }
    /* isLiquid */ public boolean func_76224_d() { return liquid; }
    /* blocksMovement */ public boolean func_76230_c() { return blocksMovement; }
    /* isReplaceable */ public boolean func_76222_j() { return replaceable; }
}
