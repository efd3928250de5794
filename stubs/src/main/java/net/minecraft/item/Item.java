// Plain stand-in for Minecraft's Item (host), written from the mod's calls.
package net.minecraft.item;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Keeps static tables that link vanilla items to numeric ids and "minecraft:" names, filled by
 * registerItem when init/Items loads. Id and name lookups read those tables first and then fall
 * back to ForgeRegistries.ITEMS for mod items. The instance hooks return plain defaults that the
 * mod's items override.
 */
public class Item extends IForgeRegistryEntry.Impl<Item> {
    /** Stand-in: items registered through ForgeRegistries.ITEMS get id FIRST_MOD_ID + their registration index. */
    public static final int FIRST_MOD_ID = 4096;
    private static final Map<Integer, Item> BY_ID = new HashMap<>();
    private static final Map<Item, Integer> IDS = new IdentityHashMap<>();
    private static final Map<String, Item> BY_NAME = new HashMap<>();
    static final Map<Block, Item> BLOCK_TO_ITEM = new IdentityHashMap<>();

    /* ATTACK_DAMAGE_MODIFIER */ protected static final UUID field_111210_e = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    /* maxStackSize */ protected int field_77777_bU = 64;
    private int maxDamage;

    public Item() {}

    /* setUnlocalizedName: no names shown here */ public Item func_77655_b(String name) { return this; }
    /* setMaxStackSize */ public Item func_77625_d(int size) { field_77777_bU = size; return this; }
    /* setCreativeTab: no creative menu here */ public Item func_77637_a(CreativeTabs tab) { return this; }
    /* setMaxDamage */ public Item func_77656_e(int damage) { maxDamage = damage; return this; }
    /* getItemStackLimit */ public int func_77639_j() { return field_77777_bU; }
    /* getMaxDamage */ public int func_77612_l() { return maxDamage; }
    /* Forge getDamage */ public int getDamage(ItemStack stack) { return stack.func_77952_i(); }

    // Hooks (overridden by the mod's items)
    /* getDestroySpeed */ public float func_150893_a(ItemStack stack, IBlockState state) { return 1.0F; }
    /* canHarvestBlock */ public boolean func_150897_b(IBlockState state) { return false; }
    /* onBlockDestroyed */ public boolean func_179218_a(ItemStack stack, World world, IBlockState state, BlockPos pos, EntityLivingBase living) { return false; }
    /* onPlayerStoppedUsing */ public void func_77615_a(ItemStack stack, World world, EntityLivingBase living, int timeLeft) {}
    /* getItemEnchantability */ public int func_77619_b() { return 0; }
    /* getMaxItemUseDuration */ public int func_77626_a(ItemStack stack) { return 0; }
    /* hasEffect */ public boolean func_77636_d(ItemStack stack) { return false; }
    /* hitEntity */ public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) { return false; }
    /* onItemUseFinish */ public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase living) { return stack; }
    /* onItemRightClick */
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<ItemStack>(EnumActionResult.PASS, player.func_184586_b(hand));
    }
    /* getItemUseAction */ public EnumAction func_77661_b(ItemStack stack) { return EnumAction.NONE; }
    /* isFull3D */ public boolean func_77662_d() { return false; }
    /* onUpdate */ public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {}
    /* getIsRepairable */ public boolean func_82789_a(ItemStack toRepair, ItemStack repair) { return false; }
    /* itemInteractionForEntity */ public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target, EnumHand hand) { return false; }
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) { return HashMultimap.create(); }
    public boolean onDroppedByPlayer(ItemStack stack, EntityPlayer player) { return true; }
    public boolean onEntitySwing(EntityLivingBase living, ItemStack stack) { return false; }
    public void onUsingTick(ItemStack stack, EntityLivingBase living, int count) {}

    /* getItemFromBlock: the block's ItemBlock (made on first use for vanilla blocks, with the block's id), null for air */
    public static Item func_150898_a(Block block) {
        // Minecraft's getItemFromBlock only reads its table and gives the air item for a block
        // without an entry; here a missing entry is created on the spot.
        if (block == null || block == Blocks.field_150350_a) return null;
        Item item = BLOCK_TO_ITEM.get(block);
        if (item == null) {
            item = new ItemBlock(block);
            int id = Block.func_149682_b(block);
            if (id > 0) registerItem(id, block.getRegistryName().func_110623_a(), item);
        }
        return item;
    }

    /* getIdFromItem: vanilla ids, then mod items by registration order; 0 for none, -1 when unknown */
    public static int func_150891_b(Item item) {
        if (item == null) return 0;
        vanilla();
        Integer id = IDS.get(item);
        if (id != null) return id;
        int i = ForgeRegistries.ITEMS.getValues().indexOf(item);
        return i < 0 ? -1 : FIRST_MOD_ID + i;
    }

    /* getItemById */
    public static Item func_150899_d(int id) {
        vanilla();
        Item item = BY_ID.get(id);
        if (item != null || id < FIRST_MOD_ID) return item;
        List<Item> mod = ForgeRegistries.ITEMS.getValues();
        return id - FIRST_MOD_ID < mod.size() ? mod.get(id - FIRST_MOD_ID) : null;
    }

    /* getByNameOrId: "wheat", "minecraft:wheat", "modid:name" or a numeric id */
    public static Item func_111206_d(String name) {
        vanilla();
        ResourceLocation rl = new ResourceLocation(name);
        Item item = BY_NAME.get(rl.toString());
        if (item == null) item = ForgeRegistries.ITEMS.getValue(rl);
        if (item == null) try { item = func_150899_d(Integer.parseInt(name)); } catch (NumberFormatException e) { /* unknown */ }
        return item;
    }

    private static void vanilla() { Item apple = Items.field_151034_e; } // makes sure init/Items has filled the table

    /** Stand-in internal: files a vanilla item under its numeric id and "minecraft:" name (used by init/Items). */
    public static <I extends Item> I registerItem(int id, String name, I item) {
        BY_ID.put(id, item);
        IDS.put(item, id);
        ResourceLocation rl = new ResourceLocation("minecraft", name);
        BY_NAME.put(rl.toString(), item);
        if (item.getRegistryName() == null) item.setRegistryName(rl);
        return item;
    }

    public String toString() { return "Item{" + getRegistryName() + "}"; }

    /**
     * Unlike Minecraft's ToolMaterial, there is no STONE and no harvest level or efficiency; the
     * uses, damage and enchantability values match the game's.
     */
    public enum ToolMaterial {
        WOOD(59, 0.0F, 15), IRON(250, 2.0F, 14), DIAMOND(1561, 3.0F, 10), GOLD(32, 0.0F, 22);

        private final int maxUses, enchantability;
        private final float attackDamage;

        ToolMaterial(int maxUses, float attackDamage, int enchantability) {
            this.maxUses = maxUses; this.attackDamage = attackDamage; this.enchantability = enchantability;
        }

        /* getMaxUses */ public int func_77997_a() { return maxUses; }
        /* getAttackDamage */ public float func_78000_c() { return attackDamage; }
        /* getEnchantability */ public int func_77995_e() { return enchantability; }

        /** Forge: the repair material, any metadata (32767). */
        public ItemStack getRepairItemStack() {
            // Forge keeps this stack after the first call, but here a new one is built each time.
            Item item = this == WOOD ? func_150898_a(Blocks.field_150344_f) : this == IRON ? Items.field_151042_j
                      : this == GOLD ? Items.field_151043_k : Items.field_151045_i;
            return new ItemStack(item, 1, 32767);
        }
    }
}
