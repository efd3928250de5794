// Plain stand-in for Minecraft's EntityLivingBase (host), written from the mod's calls.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

/**
 * Health clamped to the max-health attribute, damage with a hurt-resistance window and death,
 * attributes, potion effects, held items and equipment, the item in use, and the tick:
 * onUpdate → onLivingUpdate → (AI on the server) → travel.
 */
public abstract class EntityLivingBase extends Entity {
    private final AbstractAttributeMap attributes = new AbstractAttributeMap();
    private final Map<Potion, PotionEffect> potions = new LinkedHashMap<Potion, PotionEffect>();
    private final Map<EntityEquipmentSlot, ItemStack> equipment = new EnumMap<EntityEquipmentSlot, ItemStack>(EntityEquipmentSlot.class);
    private final Map<EntityEquipmentSlot, ItemStack> lastEquipment = new EnumMap<EntityEquipmentSlot, ItemStack>(EntityEquipmentSlot.class);
    private float health, lastDamage, aiMoveSpeed;
    private EntityLivingBase revengeTarget;
    private EnumHand activeHand;
    private ItemStack activeItemStack = ItemStack.field_190927_a;
    private int activeItemUseCount;
    /* dead */ protected boolean field_70729_aU;
    /* recentlyHit */ protected int field_70718_bc;
    /* hurtResistantTime */ public int field_70172_ad;
    /* isJumping */ public boolean field_70703_bu;
    /* moveStrafing, moveVertical, moveForward */ public float field_70702_br, field_70701_bs, field_191988_bg;
    /* limbSwing, limbSwingAmount, prevLimbSwingAmount */ public float field_184619_aG, field_70721_aZ, field_184618_aE;
    /* deathTime */ public int field_70725_aQ;
    /* jumpMovementFactor */ public float field_70747_aH = 0.02F;
    /* rotationYawHead */ public float field_70759_as;
    /* renderYawOffset */ public float field_70761_aq;

    public EntityLivingBase(World worldIn) {
        super(worldIn);
        this.func_110147_ax();
        this.func_70606_j(this.func_110138_aP());
    }

    /* applyEntityAttributes */
    protected void func_110147_ax() {
        // Only max health, knockback resistance and movement speed are registered in this stub;
        // Minecraft also registers armor and armor toughness here.
        this.attributes.func_111150_b(SharedMonsterAttributes.field_111267_a);
        this.attributes.func_111150_b(SharedMonsterAttributes.field_111266_c);
        this.attributes.func_111150_b(SharedMonsterAttributes.field_111263_d);
    }

    /* getAttributeMap */ public AbstractAttributeMap func_110140_aT() { return this.attributes; }
    /* getEntityAttribute */ public IAttributeInstance func_110148_a(IAttribute attribute) { return this.attributes.func_111151_a(attribute); }

    // ---- health and damage ----

    /* getHealth */ public float func_110143_aJ() { return Math.min(this.health, this.func_110138_aP()); }
    /* setHealth */ public void func_70606_j(float health) { this.health = Math.max(0.0F, Math.min(health, this.func_110138_aP())); }
    /* getMaxHealth */ public float func_110138_aP() { return (float) this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e(); }
    /* isEntityAlive */ public boolean func_70089_S() { return !this.field_70128_L && this.func_110143_aJ() > 0.0F; }
    /* canBeCollidedWith */ public boolean func_70067_L() { return !this.field_70128_L; }
    /* canBePushed */ public boolean func_70104_M() { return !this.field_70128_L; }
    /* getTotalArmorValue */ public int func_70658_aO() { return 0; }
    /* getRevengeTarget */ public EntityLivingBase func_70643_av() { return this.revengeTarget; }
    /* setLastAttackedEntity (nothing reads it here) */ public void func_130011_c(Entity entity) { }

    /* heal */
    public void func_70691_i(float amount) {
        if (this.func_110143_aJ() > 0.0F) this.func_70606_j(this.func_110143_aJ() + amount);
    }

    /* attackEntityFrom: server only; within the hurt window only the excess over the last hit counts */
    public boolean func_70097_a(DamageSource source, float amount) {
        if (this.func_180431_b(source) || this.field_70170_p.field_72995_K || this.func_110143_aJ() <= 0.0F) return false;
        if (this.field_70178_ae && source.func_76347_k()) return false;
        float damage = amount;
        if (this.field_70172_ad > 10) {
            if (amount <= this.lastDamage) return false;
            damage = amount - this.lastDamage;
        } else {
            this.field_70172_ad = 20;
        }
        this.lastDamage = amount;
        // This is always 0 in this stub, because getTotalArmorValue returns a fixed 0 rather than
        // reading the armor attribute as Minecraft does, so the reduction on the next line never
        // applies.
        int armor = this.func_70658_aO();
        if (armor > 0 && !source.func_76363_c()) damage *= 1.0F - Math.min(20.0F, Math.max(armor / 5.0F, armor - damage / 2.0F)) / 25.0F;
        this.func_70606_j(this.func_110143_aJ() - damage);
        Entity attacker = source.func_76346_g();
        if (attacker instanceof EntityLivingBase) this.revengeTarget = (EntityLivingBase) attacker;
        if (attacker instanceof EntityPlayer) this.field_70718_bc = 100;
        if (this.func_110143_aJ() <= 0.0F) this.func_70645_a(source);
        return true;
    }

    /* fall: damage for each block beyond three */
    public void func_180430_e(float distance, float damageMultiplier) {
        super.func_180430_e(distance, damageMultiplier);
        // The Jump Boost amplifier is not subtracted from the distance in this stub, unlike
        // Minecraft, so a 5-block fall at multiplier 1 always gives ceil(2) = 2 damage.
        int damage = (int) Math.ceil((distance - 3.0F) * damageMultiplier);
        if (damage > 0) this.func_70097_a(DamageSource.field_76379_h, damage);
    }

    /* onDeath: drops (captured, then posted as LivingDropsEvent), removal after the death time */
    public void func_70645_a(DamageSource cause) {
        if (this.field_70729_aU) return;
        this.field_70729_aU = true;
        if (!this.field_70170_p.field_72995_K) {
            this.captureDrops = true;
            this.capturedDrops.clear();
            // The looting level is always passed as 0 in this stub, whereas Minecraft passes the
            // killer's looting level, so drops never grow with Looting.
            this.func_70628_a(this.field_70718_bc > 0, 0);
            this.captureDrops = false;
            List<EntityItem> drops = new ArrayList<EntityItem>(this.capturedDrops);
            if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, cause, drops))) {
                for (EntityItem item : drops) this.field_70170_p.func_72838_d(item);
            }
        }
        this.field_70170_p.func_72960_a(this, (byte) 3);
    }

    /* dropFewItems */ protected void func_70628_a(boolean recentlyHit, int lootingModifier) { }
    /* attackEntityAsMob */ public boolean func_70652_k(Entity target) { return false; }
    /* isEntityUndead */ public boolean func_70662_br() { return this.func_70668_bt() == EnumCreatureAttribute.UNDEAD; }
    /* getCreatureAttribute */ public EnumCreatureAttribute func_70668_bt() { return EnumCreatureAttribute.UNDEFINED; }
    /* canBreatheUnderwater */ public boolean func_70648_aU() { return false; }
    /* isChild */ public boolean func_70631_g_() { return false; }
    /* isOnLadder */ public boolean func_70617_f_() { return false; }
    /* getRNG */ public Random func_70681_au() { return this.field_70146_Z; }
    /* getSoundVolume */ public float func_70599_aP() { return 1.0F; }
    /* getSoundPitch */ public float func_70647_i() { return 1.0F; }
    /* swingArm (no animation here) */ public void func_184609_a(EnumHand hand) { }
    /* setRotationYawHead */ public void func_70034_d(float yaw) { this.field_70759_as = yaw; }
    /* isServerWorld */ public boolean func_70613_aW() { return !this.field_70170_p.field_72995_K; }
    /* isMovementBlocked */ protected boolean func_70610_aX() { return this.func_110143_aJ() <= 0.0F; }
    /* getAIMoveSpeed */ public float func_70689_ay() { return this.aiMoveSpeed; }
    /* setAIMoveSpeed */ public void func_70659_e(float speed) { this.aiMoveSpeed = speed; }
    /* getJumpUpwardsMotion */ protected float func_175134_bD() { return 0.42F; }

    /* jump */
    public void func_70664_aZ() {
        this.field_70181_x = this.func_175134_bD();
        this.field_70160_al = true;
    }

    // ---- potion effects ----

    /* addPotionEffect: replaces an effect of the same potion */
    public void func_70690_d(PotionEffect effect) { this.potions.put(effect.func_188419_a(), effect); }
    /* isPotionActive */ public boolean func_70644_a(Potion potion) { return this.potions.containsKey(potion); }
    /* getActivePotionEffect */ public PotionEffect func_70660_b(Potion potion) { return this.potions.get(potion); }
    /* removePotionEffect */ public void func_184589_d(Potion potion) { this.potions.remove(potion); }
    /* getActivePotionEffects */ public Collection<PotionEffect> func_70651_bq() { return this.potions.values(); }

    // ---- held items, equipment, item in use ----

    /* getItemStackFromSlot */
    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        ItemStack stack = this.equipment.get(slot);
        return stack == null ? ItemStack.field_190927_a : stack;
    }

    /* setItemStackToSlot */
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        this.equipment.put(slot, stack == null ? ItemStack.field_190927_a : stack);
    }

    /* getHeldItem */ public ItemStack func_184586_b(EnumHand hand) { return this.func_184582_a(hand == EnumHand.OFF_HAND ? EntityEquipmentSlot.OFFHAND : EntityEquipmentSlot.MAINHAND); }
    /* setHeldItem */ public void func_184611_a(EnumHand hand, ItemStack stack) { this.func_184201_a(hand == EnumHand.OFF_HAND ? EntityEquipmentSlot.OFFHAND : EntityEquipmentSlot.MAINHAND, stack); }
    /* getHeldItemMainhand */ public ItemStack func_184614_ca() { return this.func_184586_b(EnumHand.MAIN_HAND); }
    /* getActiveItemStack */ public ItemStack func_184607_cu() { return this.activeItemStack; }

    /* setActiveHand: starts using the held item */
    public void func_184598_c(EnumHand hand) {
        ItemStack stack = this.func_184586_b(hand);
        if (stack.func_190926_b() || this.activeItemStack == stack) return;
        this.activeHand = hand;
        this.activeItemStack = stack;
        this.activeItemUseCount = stack.func_77973_b().func_77626_a(stack);
    }

    /* isActiveItemStackBlocking */
    public boolean func_184585_cz() {
        return !this.activeItemStack.func_190926_b() && this.activeItemStack.func_77973_b().func_77661_b(this.activeItemStack) == EnumAction.BLOCK;
    }

    /* stopActiveHand: releasing the use key */
    public void func_184597_cx() {
        if (!this.activeItemStack.func_190926_b()) this.activeItemStack.func_77973_b().func_77615_a(this.activeItemStack, this.field_70170_p, this, this.activeItemUseCount);
        this.func_184602_cy();
    }

    /* resetActiveHand */
    public void func_184602_cy() {
        this.activeHand = null;
        this.activeItemStack = ItemStack.field_190927_a;
        this.activeItemUseCount = 0;
    }

    private void updateActiveHand() {
        if (this.activeItemStack.func_190926_b()) return;
        if (this.func_184586_b(this.activeHand) != this.activeItemStack) {
            this.func_184602_cy();
            return;
        }
        this.activeItemStack.func_77973_b().onUsingTick(this.activeItemStack, this, this.activeItemUseCount);
        if (--this.activeItemUseCount == 0 && !this.field_70170_p.field_72995_K) {
            ItemStack result = this.activeItemStack.func_77973_b().func_77654_b(this.activeItemStack, this.field_70170_p, this);
            this.func_184611_a(this.activeHand, result);
            this.func_184602_cy();
        }
    }

    // ---- ticking ----

    public void func_70071_h_() {
        super.func_70071_h_();
        this.updateEquipmentModifiers();
        this.updateActiveHand();
        this.func_70636_d();
        this.field_70761_aq = this.field_70177_z;
        this.updatePassengerPositions();
    }

    /** onUpdate's equipment check: a changed slot swaps the old item's attribute modifiers for the new one's. */
    private void updateEquipmentModifiers() {
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
            ItemStack now = this.func_184582_a(slot), before = this.lastEquipment.put(slot, now);
            if (before == now) continue;
            if (before != null && !before.func_190926_b())
                for (Map.Entry<String, AttributeModifier> m : before.func_77973_b().getAttributeModifiers(slot, before).entries())
                    if (this.attributes.func_111152_a(m.getKey()) != null) this.attributes.func_111152_a(m.getKey()).func_111124_b(m.getValue());
            if (!now.func_190926_b())
                for (Map.Entry<String, AttributeModifier> m : now.func_77973_b().getAttributeModifiers(slot, now).entries())
                    if (this.attributes.func_111152_a(m.getKey()) != null) {
                        this.attributes.func_111152_a(m.getKey()).func_111124_b(m.getValue());
                        this.attributes.func_111152_a(m.getKey()).func_111121_a(m.getValue());
                    }
        }
    }

    /* onEntityUpdate: air, hurt window, effects, death time */
    public void func_70030_z() {
        super.func_70030_z();
        boolean headInWater = this.field_70170_p.func_180495_p(new BlockPos(this.field_70165_t, this.field_70163_u + this.func_70047_e(), this.field_70161_v)).func_185904_a() == Material.field_151586_h;
        if (!this.field_70170_p.field_72995_K && headInWater && this.func_184187_bx() != null && this.func_184187_bx().shouldDismountInWater(this)) this.func_184210_p();
        // Only canBreatheUnderwater stops air loss in this stub; Minecraft also spares entities
        // that have the water breathing effect and players who cannot take damage.
        if (this.func_70089_S() && headInWater && !this.func_70648_aU()) {
            this.func_70050_g(this.func_70086_ai() - 1);
            if (this.func_70086_ai() <= -20) {
                this.func_70050_g(0);
                this.func_70097_a(DamageSource.field_76369_e, 2.0F);
            }
        } else {
            this.func_70050_g(300);
        }
        if (this.field_70172_ad > 0) --this.field_70172_ad;
        if (this.field_70718_bc > 0) --this.field_70718_bc;
        for (Iterator<PotionEffect> it = this.potions.values().iterator(); it.hasNext();) {
            if (!it.next().func_76455_a(this)) it.remove();
        }
        if (this.func_110143_aJ() <= 0.0F && ++this.field_70725_aQ >= 20) this.func_70106_y();
    }

    /* onLivingUpdate: the AI step on the server (unless movement is blocked), jumping, then travel */
    public void func_70636_d() {
        if (this.func_70610_aX()) {
            this.field_70703_bu = false;
            this.field_70702_br = this.field_191988_bg = 0.0F;
        } else if (this.func_70613_aW()) {
            this.func_70626_be();
        }
        if (this.field_70703_bu) {
            if (this.func_70090_H() || this.func_180799_ab()) this.field_70181_x += 0.04D;
            else if (this.field_70122_E) this.func_70664_aZ();
        }
        this.field_70702_br *= 0.98F;
        this.field_191988_bg *= 0.98F;
        if (this.func_184187_bx() == null) this.func_191986_a(this.field_70702_br, this.field_70701_bs, this.field_191988_bg);
    }

    /* updateEntityActionState (living entities with AI run it) */
    protected void func_70626_be() { }

    /* travel: input turned into motion, move, then gravity and friction (water slows) */
    public void func_191986_a(float strafe, float vertical, float forward) {
        // This stub handles lava on the land branch below, with gravity and block friction;
        // Minecraft has its own lava branch that halves motion each tick.
        if (this.func_70090_H()) {
            this.func_191958_b(strafe, vertical, forward, 0.02F);
            this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
            this.field_70159_w *= 0.8D;
            this.field_70181_x = this.field_70181_x * 0.8D - 0.02D;
            this.field_70179_y *= 0.8D;
        } else {
            float friction = 0.91F;
            if (this.field_70122_E) {
                BlockPos below = new BlockPos(this.field_70165_t, this.func_174813_aQ().field_72338_b - 1.0D, this.field_70161_v);
                friction *= this.field_70170_p.func_180495_p(below).func_177230_c().field_149765_K;
            }
            float speed = this.field_70122_E ? this.func_70689_ay() * (0.16277136F / (friction * friction * friction)) : this.field_70747_aH;
            this.func_191958_b(strafe, vertical, forward, speed);
            this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
            this.field_70181_x = (this.field_70181_x - 0.08D) * 0.98D;
            this.field_70159_w *= friction;
            this.field_70179_y *= friction;
        }
        this.field_184618_aE = this.field_70721_aZ;
        double dx = this.field_70165_t - this.field_70169_q, dz = this.field_70161_v - this.field_70166_s;
        float limb = Math.min(1.0F, (float) Math.sqrt(dx * dx + dz * dz) * 4.0F);
        this.field_70721_aZ += (limb - this.field_70721_aZ) * 0.4F;
        this.field_184619_aG += this.field_70721_aZ;
    }

    // ---- NBT ----

    protected void func_70014_b(NBTTagCompound tag) {
        tag.func_74776_a("Health", this.health);
        NBTTagCompound bases = new NBTTagCompound();
        for (IAttributeInstance a : this.attributes.func_111146_a()) bases.func_74780_a(a.func_111123_a().func_111108_a(), a.func_111125_b());
        tag.func_74782_a("Attributes", bases);
    }

    protected void func_70037_a(NBTTagCompound tag) {
        NBTTagCompound bases = tag.func_74775_l("Attributes");
        for (IAttributeInstance a : this.attributes.func_111146_a()) {
            if (bases.func_74764_b(a.func_111123_a().func_111108_a())) a.func_111128_a(bases.func_74769_h(a.func_111123_a().func_111108_a()));
        }
        if (tag.func_74764_b("Health")) this.func_70606_j(tag.func_74760_g("Health"));
    }
}
