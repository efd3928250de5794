// Plain stand-in for Minecraft's ItemStack (host), written from the mod's calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;

public final class ItemStack {
    /* EMPTY */ public static final ItemStack field_190927_a = new ItemStack((Item) null);

    /**
     * No NBT tag or capabilities are kept, unlike Minecraft's ItemStack, so copies and saves drop
     * them.
     */
    private final Item item;
    private int count;
    private int damage;

    public ItemStack(Item item) { this(item, 1, 0); }
    public ItemStack(Item item, int count) { this(item, count, 0); }
    public ItemStack(Item item, int count, int damage) { this.item = item; this.count = count; this.damage = Math.max(0, damage); }
    public ItemStack(Block block) { this(block, 1, 0); }
    public ItemStack(Block block, int count, int damage) { this(Item.func_150898_a(block), count, damage); }

    /** Reads what func_77955_b wrote: "id" (registry name), "Count" (byte), "Damage" (short). */
    public ItemStack(NBTTagCompound nbt) {
        this(Item.func_111206_d(nbt.func_74779_i("id")), nbt.func_74771_c("Count"), nbt.func_74765_d("Damage"));
    }

    /* writeToNBT */
    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        ResourceLocation name = item == null ? null : item.getRegistryName();
        nbt.func_74778_a("id", name == null ? "minecraft:air" : name.toString());
        nbt.func_74774_a("Count", (byte) count);
        nbt.func_74777_a("Damage", (short) damage);
        return nbt;
    }

    /* isEmpty */ public boolean func_190926_b() { return this == field_190927_a || item == null || count <= 0; }
    /* getItem: null when empty */ public Item func_77973_b() { return func_190926_b() ? null : item; }
    /* getCount */ public int func_190916_E() { return func_190926_b() ? 0 : count; }
    /* setCount */ public void func_190920_e(int n) { count = n; }
    /* grow */ public void func_190917_f(int n) { count += n; }
    /* shrink */ public void func_190918_g(int n) { count -= n; }
    /* getMaxStackSize */ public int func_77976_d() { return item == null ? 64 : item.func_77639_j(); }
    /* getItemDamage */ public int func_77952_i() { return damage; }
    /* getMetadata */ public int func_77960_j() { return damage; }
    /* setItemDamage */ public void func_77964_b(int d) { damage = Math.max(0, d); }
    /* copy */ public ItemStack func_77946_l() { return new ItemStack(item, count, damage); }

    /* splitStack: takes up to n items off into a new stack */
    public ItemStack func_77979_a(int n) {
        int k = Math.min(n, count);
        ItemStack part = func_77946_l();
        part.count = k;
        count -= k;
        return part;
    }

    /* damageItem: damageable items wear; past max damage the stack loses one item and the damage restarts */
    public void func_77972_a(int amount, EntityLivingBase entity) {
        // The entity is ignored, so there is no creative exemption or Unbreaking roll as in
        // Minecraft.
        if (item == null || item.func_77612_l() <= 0) return;
        func_77964_b(damage + amount);
        if (damage > item.func_77612_l()) {
            func_190918_g(1);
            damage = 0;
        }
    }

    /* hitEntity */ public void func_77961_a(EntityLivingBase target, EntityPlayer player) { if (!func_190926_b()) item.func_77644_a(this, target, player); }

    /* interactWithEntity */
    public boolean func_111282_a(EntityPlayer player, EntityLivingBase target, EnumHand hand) {
        return !func_190926_b() && item.func_111207_a(this, player, target, hand);
    }

    public String toString() { return func_190916_E() + "x" + (item == null ? "air" : item.getRegistryName()) + "@" + damage; }
}
