// Plain stand-in for Minecraft's Block (host), written from the mod's calls.
package net.minecraft.block;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
    private static final Map<Integer, Block> BY_ID = new HashMap<>();
    private static final Map<Block, Integer> IDS = new IdentityHashMap<>();

    /* slipperiness */ public float field_149765_K = 0.6F;
    protected final Material material;
    protected final BlockStateContainer blockState;
    protected float blockHardness;
    protected boolean needsRandomTick;

    public Block(Material material) {
        this.material = material;
        this.blockState = func_180661_e();
    }

    /* createBlockState: subclasses list their properties */
    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this); }
    /* getDefaultState */ public final IBlockState func_176223_P() { return blockState.func_177621_b(); }
    /* getBlockState */ public BlockStateContainer func_176194_O() { return blockState; }
    /* getMaterial */ public Material func_149688_o(IBlockState state) { return material; }
    /* getBlockHardness */ public float func_176195_g(IBlockState state, World world, BlockPos pos) { return blockHardness; }
    /* tickRate */ public int func_149738_a(World world) { return 10; }
    /* getTickRandomly */ public boolean func_149653_t() { return needsRandomTick; }

    /* setHardness */ public Block func_149711_c(float hardness) { blockHardness = hardness; return this; }
    /* setLightLevel: no lighting here */ public Block func_149715_a(float value) { return this; }
    /* setUnlocalizedName: no names shown here */ public Block func_149663_c(String name) { return this; }
    /* setCreativeTab: no creative menu here */ public Block func_149647_a(CreativeTabs tab) { return this; }
    /* setTickRandomly */ public Block func_149675_a(boolean random) { needsRandomTick = random; return this; }

    /* canPlaceBlockAt: where the present block can be replaced */
    public boolean func_176196_c(World world, BlockPos pos) { return world.func_180495_p(pos).func_185904_a().func_76222_j(); }
    /* onBlockAdded */ public void func_176213_c(World world, BlockPos pos, IBlockState state) {}
    /* updateTick */ public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {}
    /* onBlockDestroyedByPlayer */ public void func_176206_d(World world, BlockPos pos, IBlockState state) {}
    /* onBlockActivated */
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) { return false; }

    /* getItemDropped */ public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Item.func_150898_a(this); }
    /* quantityDropped */ public int func_149745_a(Random rand) { return 1; }
    /* damageDropped */ public int func_180651_a(IBlockState state) { return 0; }

    // Forge hooks
    public boolean hasTileEntity(IBlockState state) { return false; }
    /**
     * Always null here; Forge's version builds one for a block that implements
     * ITileEntityProvider.
     */
    public TileEntity createTileEntity(World world, IBlockState state) { return null; }
    public int getFlammability(World world, BlockPos pos, EnumFacing face) { return BlockFire.flammabilityOf(this); }
    public boolean isFireSource(World world, BlockPos pos, EnumFacing side) { return false; }
    /* Forge: whether the block sets an entity standing in it on fire */ public boolean isBurning(IBlockAccess world, BlockPos pos) { return false; }

    /* getBlockFromItem */
    public static Block func_149634_a(Item item) { return item instanceof ItemBlock ? ((ItemBlock) item).func_179223_d() : Blocks.field_150350_a; }

    /* getBlockById: air for an unknown id */
    public static Block func_149729_e(int id) {
        Block air = Blocks.field_150350_a;
        Block b = BY_ID.get(id);
        return b != null ? b : air;
    }

    /* getIdFromBlock: vanilla id, -1 for others */
    public static int func_149682_b(Block block) {
        Block air = Blocks.field_150350_a;
        Integer id = IDS.get(block);
        // Forge also gives registered mod blocks ids; here only blocks filed through registerBlock
        // have one.
        return id == null ? -1 : id;
    }

    /** Stand-in internal: files a vanilla block under its numeric id and "minecraft:" name (used by init/Blocks). */
    public static <B extends Block> B registerBlock(int id, String name, B block) {
        BY_ID.put(id, block);
        IDS.put(block, id);
        block.setRegistryName(new ResourceLocation("minecraft", name));
        return block;
    }

    public String toString() { return "Block{" + getRegistryName() + "}"; }
}
