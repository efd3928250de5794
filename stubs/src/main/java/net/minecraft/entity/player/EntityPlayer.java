// Plain stand-in for Minecraft's EntityPlayer (host), written from the mod's calls.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatBase;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

/** A player: name, inventory (held items and armour live there), recorded chat, GUIs opened through the mod's IGuiHandler. */
public class EntityPlayer extends EntityLivingBase {
    /** stand-in internal: the player's name */
    public String name = "Player";
    /** stand-in internal: chat messages this player received */
    public final List<ITextComponent> chat = new ArrayList<ITextComponent>();
    /* inventory */ public final InventoryPlayer field_71071_by = new InventoryPlayer(this);
    /* openContainer */ public Container field_71070_bA;
    /* capabilities */ public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();

    public EntityPlayer(World worldIn) {
        super(worldIn);
    }

    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1D);
    }

    /* onLivingUpdate: a player walks at its movement-speed attribute; each inventory item gets its update (inventory.decrementAnimations) */
    public void func_70636_d() {
        this.func_70659_e((float) this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
        this.field_70747_aH = this.func_70051_ag() ? 0.026F : 0.02F;
        for (int i = 0; i < this.field_71071_by.func_70302_i_(); i++) {
            ItemStack stack = this.field_71071_by.func_70301_a(i);
            if (!stack.func_190926_b()) stack.func_77973_b().func_77663_a(stack, this.field_70170_p, this, i, i == this.field_71071_by.field_70461_c);
        }
        super.func_70636_d();
    }

    public String func_70005_c_() { return this.name; }
    public void func_145747_a(ITextComponent message) { this.chat.add(message); }
    /**
     * Every permission level and command is allowed here; the game checks the player's permission
     * level.
     */
    public boolean func_70003_b(int permLevel, String commandName) { return true; }
    public float func_70047_e() { return 1.62F; }
    public double func_70033_W() { return -0.35D; }
    /* isUser: only the client's own player (EntityPlayerSP) */ public boolean func_175144_cb() { return false; }
    /* addStat */ public void func_71064_a(StatBase stat, int amount) { }
    /* addExhaustion */ public void func_71020_j(float exhaustion) { }
    /* onCriticalHit */ public void func_71009_b(Entity target) { }
    /* onEnchantmentCritical */ public void func_71047_c(Entity target) { }

    private int slotIndex(EntityEquipmentSlot slot) {
        return slot == EntityEquipmentSlot.MAINHAND ? this.field_71071_by.field_70461_c : slot == EntityEquipmentSlot.OFFHAND ? 40 : 36 + slot.func_188454_b();
    }

    public ItemStack func_184582_a(EntityEquipmentSlot slot) { return this.field_71071_by.func_70301_a(this.slotIndex(slot)); }
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) { this.field_71071_by.func_70299_a(this.slotIndex(slot), stack); }

    /* dropItem(dropAll): throws the selected stack (or one of it) forward */
    public EntityItem func_71040_bB(boolean dropAll) {
        ItemStack held = this.field_71071_by.func_70448_g();
        if (held.func_190926_b() || !held.func_77973_b().onDroppedByPlayer(held, this)) return null;
        ItemStack thrown = held.func_77979_a(dropAll ? held.func_190916_E() : 1);
        if (held.func_190926_b()) this.field_71071_by.func_70299_a(this.field_71071_by.field_70461_c, ItemStack.field_190927_a);
        EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + this.func_70047_e() - 0.3D, this.field_70161_v, thrown);
        Vec3d look = this.func_70040_Z();
        // Fixed throw speed; the game adds a small random spread to a dropped item's motion.
        item.func_70016_h(look.field_72450_a * 0.3D, look.field_72448_b * 0.3D + 0.1D, look.field_72449_c * 0.3D);
        this.field_70170_p.func_72838_d(item);
        return item;
    }

    /* interactOn: a right-click on an entity (the entity's interaction, else the held item's) */
    public EnumActionResult func_190775_a(Entity target, EnumHand hand) {
        if (target.func_184230_a(this, hand)) return EnumActionResult.SUCCESS;
        ItemStack held = this.func_184586_b(hand);
        if (!held.func_190926_b() && target instanceof EntityLivingBase && held.func_111282_a(this, (EntityLivingBase) target, hand)) return EnumActionResult.SUCCESS;
        return EnumActionResult.PASS;
    }

    /**
     * Forge openGui: on a server world the server element becomes the open container and, as the
     * game's open-GUI message does, the matching client player (same id) opens the client element;
     * on a client world the client element is shown.
     */
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (handler == null) return;
        if (!world.field_72995_K) {
            Object container = handler.getServerGuiElement(id, this, world, x, y, z);
            if (container instanceof Container) this.field_71070_bA = (Container) container;
            Minecraft mc = Minecraft.func_71410_x();
            if (container != null && mc.field_71439_g != null && mc.field_71439_g != this && mc.field_71441_e != null && mc.field_71439_g.func_145782_y() == this.func_145782_y()) {
                mc.field_71439_g.openGui(mod, id, mc.field_71441_e, x, y, z);
            }
        } else {
            Object gui = handler.getClientGuiElement(id, this, world, x, y, z);
            if (gui instanceof GuiScreen) Minecraft.func_71410_x().func_147108_a((GuiScreen) gui);
        }
    }
}
