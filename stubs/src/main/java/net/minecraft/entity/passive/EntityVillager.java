// Plain stand-in for Minecraft's EntityVillager (host), written from the mod's calls.
package net.minecraft.entity.passive;

import java.util.Random;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

/** A villager with a profession id, a career id (read by reflection) and a trade list (empty at first). */
public class EntityVillager extends EntityAgeable implements IMerchant {
    private int profession;
    /** career within the profession; the mod reads it by reflection under this name */
    public int careerId;
    private MerchantRecipeList buyingList;

    public EntityVillager(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.6F, 1.95F);
    }

    /* getProfession */ public int func_70946_n() { return this.profession; }
    /* setProfession */ public void func_70938_b(int profession) { this.profession = profession; }
    /* Forge */ public VillagerRegistry.VillagerProfession getProfessionForge() { return VillagerRegistry.getById(this.profession); }

    /* getRecipes */
    public MerchantRecipeList func_70934_b(EntityPlayer player) {
        // The list starts empty; Minecraft fills it from the career's trades on first use.
        if (this.buyingList == null) this.buyingList = new MerchantRecipeList();
        return this.buyingList;
    }

    public EntityAgeable func_90011_a(EntityAgeable mate) {
        return new EntityVillager(this.field_70170_p);
    }

    protected void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74768_a("Profession", this.profession);
        tag.func_74768_a("Career", this.careerId);
    }

    protected void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        this.profession = tag.func_74762_e("Profession");
        this.careerId = tag.func_74762_e("Career");
    }

    public interface ITradeList {
        /* addMerchantRecipe */ void func_190888_a(IMerchant merchant, MerchantRecipeList recipes, Random random);
    }

    /** A price range; a negative price means that many items for one emerald. */
    public static class PriceInfo {
        private final int min, max;

        public PriceInfo(int min, int max) {
            this.min = min;
            this.max = max;
        }

        /* getPrice */
        public int func_179412_a(Random random) {
            return this.min >= this.max ? this.min : this.min + random.nextInt(this.max - this.min + 1);
        }
    }

    /** Sells one item for emeralds (or several items for one emerald when the price is negative). */
    public static class ListItemForEmeralds implements ITradeList {
        private final ItemStack sold;
        private final PriceInfo price;

        public ListItemForEmeralds(Item item, PriceInfo price) {
            this.sold = new ItemStack(item);
            this.price = price;
        }

        public void func_190888_a(IMerchant merchant, MerchantRecipeList recipes, Random random) {
            int p = this.price == null ? 1 : this.price.func_179412_a(random);
            ItemStack emeralds = new ItemStack(Items.field_151166_bC, p < 0 ? 1 : p, 0);
            ItemStack items = this.sold.func_77946_l();
            items.func_190920_e(p < 0 ? -p : 1);
            recipes.add(new MerchantRecipe(emeralds, items));
        }
    }
}
