// Plain stand-in for Minecraft's Blocks (host): the vanilla blocks the mod names, as distinct objects with their ids.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFire;
import net.minecraft.block.BlockFlower;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.BlockSapling;
import net.minecraft.block.BlockTNT;
import net.minecraft.block.material.Material;

/**
 * Chest, water, sand and web are plain blocks in this stub, so unlike vanilla's they hold no
 * inventory, do not flow or fall, and do not slow entities.
 */
public class Blocks {
    /* AIR */ public static final Block field_150350_a = Block.registerBlock(0, "air", new Block(Material.field_151579_a));
    /* STONE */ public static final Block field_150348_b = Block.registerBlock(1, "stone", new Block(Material.field_151576_e).func_149711_c(1.5F));
    /* GRASS */ public static final Block field_150349_c = Block.registerBlock(2, "grass", new Block(Material.field_151577_b).func_149711_c(0.6F));
    /* DIRT */ public static final Block field_150346_d = Block.registerBlock(3, "dirt", new Block(Material.field_151578_c).func_149711_c(0.5F));
    /* PLANKS */ public static final Block field_150344_f = Block.registerBlock(5, "planks", new BlockPlanks().func_149711_c(2.0F));
    /* SAPLING */ public static final Block field_150345_g = Block.registerBlock(6, "sapling", new BlockSapling());
    /* WATER (still) */ public static final Block field_150355_j = Block.registerBlock(9, "water", new Block(Material.field_151586_h).func_149711_c(100.0F));
    /* SAND */ public static final Block field_150354_m = Block.registerBlock(12, "sand", new Block(Material.field_151595_p).func_149711_c(0.5F));
    /* WEB */ public static final Block field_150321_G = Block.registerBlock(30, "web", new Block(Material.field_151569_G).func_149711_c(4.0F));
    /* WOOL */ public static final Block field_150325_L = Block.registerBlock(35, "wool", new Block(Material.field_151580_n).func_149711_c(0.8F));
    /* YELLOW_FLOWER */ public static final BlockFlower field_150327_N = Block.registerBlock(37, "yellow_flower", new BlockFlower() {
        public EnumFlowerColor func_176495_j() { return EnumFlowerColor.YELLOW; } });
    /* RED_FLOWER */ public static final BlockFlower field_150328_O = Block.registerBlock(38, "red_flower", new BlockFlower() {
        public EnumFlowerColor func_176495_j() { return EnumFlowerColor.RED; } });
    /* TNT */ public static final Block field_150335_W = Block.registerBlock(46, "tnt", new BlockTNT());
    /* OBSIDIAN */ public static final Block field_150343_Z = Block.registerBlock(49, "obsidian", new Block(Material.field_151576_e).func_149711_c(50.0F));
    /* CHEST */ public static final Block field_150486_ae = Block.registerBlock(54, "chest", new Block(Material.field_151575_d).func_149711_c(2.5F));
    /* ICE */ public static final Block field_150432_aD = Block.registerBlock(79, "ice", new Block(Material.field_151588_w).func_149711_c(0.5F));
    /* HAY_BLOCK */ public static final Block field_150407_cf = Block.registerBlock(170, "hay_block", new Block(Material.field_151577_b).func_149711_c(0.5F));

    static {
        Block.registerBlock(78, "snow_layer", new Block(Material.field_151597_y).func_149711_c(0.1F)); // found through Block.func_149729_e(78)
        field_150432_aD.field_149765_K = 0.98F;
        // These numbers match vanilla's flammability values, but vanilla also gives each block a
        // separate fire-spread (encouragement) value, which no call here passes.
        BlockFire.setFlammability(field_150344_f, 20);
        BlockFire.setFlammability(field_150325_L, 60);
        BlockFire.setFlammability(field_150335_W, 100);
        BlockFire.setFlammability(field_150327_N, 100);
        BlockFire.setFlammability(field_150328_O, 100);
        BlockFire.setFlammability(field_150407_cf, 20);
    }
}
