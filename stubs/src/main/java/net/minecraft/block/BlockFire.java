// Plain stand-in for Minecraft's BlockFire (host), written from the mod's calls.
package net.minecraft.block;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockFire extends Block {
    /* AGE */ public static final PropertyInteger field_176543_a = PropertyInteger.func_177719_a("age", 0, 15);
    private static final Map<Block, Integer> FLAMMABILITY = new IdentityHashMap<>();

    /**
     * No spreading or burning out here, unlike the game's fire.
     */
    public BlockFire() {
        super(Material.field_151581_o);
        func_149675_a(true);
    }

    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176543_a); }
    public int func_149738_a(World world) { return 30; }

    /* canDie: rain falls on the spot or a side neighbour */
    public boolean func_176537_d(World world, BlockPos pos) {
        return world.func_175727_C(pos) || world.func_175727_C(pos.func_177976_e()) || world.func_175727_C(pos.func_177974_f())
            || world.func_175727_C(pos.func_177978_c()) || world.func_175727_C(pos.func_177968_d());
    }

    /** Stand-in internal: the flammability table behind Block.getFlammability (filled by init/Blocks). */
    public static void setFlammability(Block block, int flammability) { FLAMMABILITY.put(block, flammability); }
    public static int flammabilityOf(Block block) { Integer f = FLAMMABILITY.get(block); return f == null ? 0 : f; }
}
