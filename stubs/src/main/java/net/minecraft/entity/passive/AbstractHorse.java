// Plain stand-in for Minecraft's AbstractHorse (host), written from the mod's calls.
package net.minecraft.entity.passive;

import java.util.List;
import java.util.UUID;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Horse state as plain values: status bits (tame 2, saddled 4, bred 8, eating 16, rearing 32)
 * through the overridable watchable-boolean pair, temper, owner, jump power; a saddled horse is
 * steered by its rider.
 */
public abstract class AbstractHorse extends EntityAnimal {
    private static final IAttribute JUMP_STRENGTH = new RangedAttribute(null, "horse.jumpStrength", 0.7D, 0.0D, 2.0D).func_111117_a("Jump Strength").func_111112_a(true);
    private int status, temper, rearingCounter;
    private boolean horseJumping;
    private UUID owner;
    /* jumpPower */ public float field_110277_bt;

    public AbstractHorse(World worldIn) {
        super(worldIn);
    }

    /**
     * Minecraft also sets the horse's base max health to 53 and movement speed to about 0.225
     * here; this stub leaves both at their inherited values.
     */
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110140_aT().func_111150_b(JUMP_STRENGTH);
    }

    /* getHorseWatchableBoolean */ protected boolean func_110233_w(int bit) { return (this.status & bit) != 0; }
    /* setHorseWatchableBoolean */ protected void func_110208_b(int bit, boolean on) { this.status = on ? this.status | bit : this.status & ~bit; }

    /* isTame */ public boolean func_110248_bS() { return this.func_110233_w(2); }
    /* setHorseTamed */ public void func_110234_j(boolean tamed) { this.func_110208_b(2, tamed); }
    /* isHorseSaddled */ public boolean func_110257_ck() { return this.func_110233_w(4); }
    /* setHorseSaddled */ public void func_110251_o(boolean saddled) { this.func_110208_b(4, saddled); }
    /* isBreeding */ public boolean func_110205_ce() { return this.func_110233_w(8); }
    /* setBreeding */ public void func_110242_l(boolean breeding) { this.func_110208_b(8, breeding); }
    /* isEatingHaystack */ public boolean func_110204_cc() { return this.func_110233_w(16); }
    /* setEatingHaystack */ public void func_110227_p(boolean eating) { this.func_110208_b(16, eating); }
    /* isRearing */ public boolean func_110209_cd() { return this.func_110233_w(32); }
    /* isHorseJumping */ public boolean func_110246_bZ() { return this.horseJumping; }
    /* setHorseJumping */ public void func_110255_k(boolean jumping) { this.horseJumping = jumping; }
    /* getTemper */ public int func_110252_cg() { return this.temper; }
    /* setTemper */ public void func_110238_s(int temper) { this.temper = temper; }
    /* getMaxTemper */ public int func_190676_dC() { return 100; }
    /* getOwnerUniqueId */ public UUID func_184780_dh() { return this.owner; }
    /* getHorseJumpStrength */ public double func_110215_cj() { return this.func_110148_a(JUMP_STRENGTH).func_111126_e(); }
    /* getMouthOpennessAngle */ public float func_110201_q(float partialTicks) { return 0.0F; }
    /* getGrassEatingAmount */ public float func_110258_o(float partialTicks) { return 0.0F; }
    /* openHorseMouth (no animation here) */ protected void func_110249_cI() { }
    /* openGUI (horses without their own inventory screen open nothing) */ public void func_110199_f(EntityPlayer player) { }
    /* onInventoryChanged */ public void func_76316_a(IInventory inventory) { }

    /* increaseTemper: clamped to 0..max temper */
    public int func_110198_t(int amount) {
        this.func_110238_s(Math.max(0, Math.min(this.func_110252_cg() + amount, this.func_190676_dC())));
        return this.func_110252_cg();
    }

    /* setTamedBy */
    public boolean func_110263_g(EntityPlayer player) {
        // Unlike Minecraft, taming here fires no tame-animal trigger and sends no entity status to
        // show taming particles; only owner and tame bit change.
        this.owner = player.func_110124_au();
        this.func_110234_j(true);
        return true;
    }

    /* makeMad: rears for 20 ticks */
    public void func_190687_dF() {
        if (this.func_110209_cd()) return;
        this.rearingCounter = 1;
        this.func_110208_b(32, true);
    }

    /* mountTo: the player faces the horse's way and (on the server) starts riding it */
    public void func_110237_h(EntityPlayer player) {
        player.field_70177_z = this.field_70177_z;
        player.field_70125_A = this.field_70125_A;
        this.func_110227_p(false);
        this.func_110208_b(32, false);
        this.rearingCounter = 0;
        if (!this.field_70170_p.field_72995_K) player.func_184220_m(this);
    }

    /* canMate */
    protected boolean func_110200_cJ() {
        return !this.func_184207_aI() && this.func_184187_bx() == null && this.func_110248_bS() && !this.func_70631_g_() && this.func_110143_aJ() >= this.func_110138_aP() && this.func_70880_s();
    }

    /* getControllingPassenger: the first rider */
    public Entity func_184179_bs() {
        List<Entity> riders = this.func_184188_bt();
        return riders.isEmpty() ? null : riders.get(0);
    }

    /* replaceItemInInventory: slot 400 takes a saddle (or nothing) and sets the saddled bit */
    public boolean func_174820_d(int slot, ItemStack stack) {
        boolean empty = stack == null || stack.func_190926_b();
        // Only slot 400 is handled, and only the saddled bit is kept; Minecraft also takes armour
        // at 401 and chest slots from 500, storing each stack in the horse's inventory.
        if (slot != 400 || !empty && stack.func_77973_b() != Items.field_151141_av) return false;
        this.func_110251_o(!empty);
        return true;
    }

    /* canBeSteered */ public boolean func_82171_bF() { return this.func_184179_bs() instanceof EntityLivingBase; }
    /* isMovementBlocked */ protected boolean func_70610_aX() { return this.func_184207_aI() && this.func_110257_ck() || this.func_110204_cc() || this.func_110209_cd(); }

    public void func_70071_h_() {
        super.func_70071_h_();
        if (this.rearingCounter > 0 && ++this.rearingCounter > 20) {
            this.rearingCounter = 0;
            this.func_110208_b(32, false);
        }
    }

    /* travel: a saddled horse takes its rider's yaw and input; jump power launches it from the ground */
    public void func_191986_a(float strafe, float vertical, float forward) {
        if (!(this.func_184207_aI() && this.func_82171_bF() && this.func_110257_ck())) {
            this.field_70747_aH = 0.02F;
            super.func_191986_a(strafe, vertical, forward);
            return;
        }
        EntityLivingBase rider = (EntityLivingBase) this.func_184179_bs();
        this.field_70177_z = this.field_70126_B = rider.field_70177_z;
        this.field_70125_A = rider.field_70125_A * 0.5F;
        this.field_70761_aq = this.field_70759_as = this.field_70177_z;
        strafe = rider.field_70702_br * 0.5F;
        forward = rider.field_191988_bg;
        if (forward <= 0.0F) forward *= 0.25F;
        // Unlike Minecraft, the jump gets no Jump Boost bonus, no forward push along the facing
        // while moving forward, no sound and no Forge jump event, and a grounded rearing horse
        // still takes the rider's input.
        if (this.field_110277_bt > 0.0F && !this.func_110246_bZ() && this.field_70122_E) {
            this.field_70181_x = this.func_110215_cj() * this.field_110277_bt;
            this.func_110255_k(true);
            this.field_70160_al = true;
            this.field_110277_bt = 0.0F;
        }
        this.field_70747_aH = this.func_70689_ay() * 0.1F;
        if (this.func_184186_bw()) {
            this.func_70659_e((float) this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
            super.func_191986_a(strafe, vertical, forward);
        } else if (rider instanceof EntityPlayer) {
            this.field_70159_w = this.field_70181_x = this.field_70179_y = 0.0D;
        }
        if (this.field_70122_E) {
            this.field_110277_bt = 0.0F;
            this.func_110255_k(false);
        }
    }
}
