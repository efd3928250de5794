// Plain stand-in for Minecraft's Entity (host), written from the mod's calls.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import net.minecraft.block.material.Material;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.event.HoverEvent;
import net.minecraft.world.World;

/**
 * Position, motion, rotation, size and box, a simple move (no collision beyond standing on a
 * block that blocks movement), riding links both ways, custom name, fire, air and NBT.
 */
public abstract class Entity implements ICommandSender {
    private static int nextEntityId;
    private int entityId = nextEntityId++;
    private UUID uuid = UUID.randomUUID();
    private AxisAlignedBB boundingBox;
    private String customName = "";
    private int fire, air = 300;
    private boolean sneaking, sprinting;
    private Entity ridingEntity;
    private final List<Entity> passengers = new ArrayList<Entity>();

    /* world */ public World field_70170_p;
    /* posX, posY, posZ */ public double field_70165_t, field_70163_u, field_70161_v;
    /* prevPosX, prevPosY, prevPosZ */ public double field_70169_q, field_70167_r, field_70166_s;
    /* motionX, motionY, motionZ */ public double field_70159_w, field_70181_x, field_70179_y;
    /* rotationYaw, rotationPitch */ public float field_70177_z, field_70125_A;
    /* prevRotationYaw, prevRotationPitch */ public float field_70126_B, field_70127_C;
    /* width */ public float field_70130_N = 0.6F;
    /* height */ public float field_70131_O = 1.8F;
    /* onGround */ public boolean field_70122_E;
    /* collidedHorizontally */ public boolean field_70123_F;
    /* velocityChanged */ public boolean field_70133_I;
    /* isDead */ public boolean field_70128_L;
    /* stepHeight */ public float field_70138_W;
    /* fallDistance */ public float field_70143_R;
    /* rand */ public Random field_70146_Z = new Random();
    /* ignoreFrustumCheck */ public boolean field_70158_ak;
    /* isAirBorne */ public boolean field_70160_al;
    /* inWater */ public boolean field_70171_ac;
    /* ticksExisted */ public int field_70173_aa;
    /* isImmuneToFire */ public boolean field_70178_ae;
    /* dataManager */ public EntityDataManager field_70180_af;
    /* dimension */ public int field_71093_bK;
    /* Forge: while true, dropped items are collected here instead of spawned */
    public boolean captureDrops;
    public ArrayList<EntityItem> capturedDrops = new ArrayList<EntityItem>();

    public Entity(World worldIn) {
        this.field_70170_p = worldIn;
        // The dimension stays 0 here, whereas Minecraft's constructor takes it from the world's
        // provider when the world is not null.
        this.func_70107_b(0.0D, 0.0D, 0.0D);
        this.field_70180_af = new EntityDataManager(this);
        this.func_70088_a();
    }

    /* entityInit */ protected void func_70088_a() { }
    /* readEntityFromNBT */ protected void func_70037_a(NBTTagCompound compound) { }
    /* writeEntityToNBT */ protected void func_70014_b(NBTTagCompound compound) { }

    // ---- ticking ----

    /* onUpdate */
    public void func_70071_h_() {
        this.func_70030_z();
        // Riders are placed here, at the end of every onUpdate; in Minecraft onUpdate only runs
        // onEntityUpdate, and the world's ridden-entity update moves passengers.
        this.updatePassengerPositions();
    }

    /* onEntityUpdate: previous values, data-manager dirty flag, water, fire, age */
    public void func_70030_z() {
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
        this.field_70180_af.dirty = false;
        if (this.ridingEntity != null && this.ridingEntity.field_70128_L) this.func_184210_p();
        this.field_70171_ac = this.func_70090_H();
        if (this.field_70171_ac) {
            this.field_70143_R = 0.0F;
            this.func_70066_B();
        }
        if (this.fire > 0) {
            if (this.field_70178_ae) {
                this.fire = Math.max(0, this.fire - 4);
            } else {
                if (this.fire % 20 == 0) this.func_70097_a(DamageSource.field_76370_b, 1.0F);
                --this.fire;
            }
        }
        // Lava and falling below the world are not handled here, unlike Minecraft's
        // onEntityUpdate, which sets entities in lava on fire and kills those below y -64.
        ++this.field_70173_aa;
    }

    /** stand-in internal: puts the passengers on this mount and this rider on its mount. */
    protected void updatePassengerPositions() {
        for (Entity passenger : new ArrayList<Entity>(this.passengers)) this.func_184232_k(passenger);
        if (this.ridingEntity != null) this.ridingEntity.func_184232_k(this);
    }

    // ---- position, size, motion ----

    /* setPosition: also rebuilds the box from position and size */
    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        double w = this.field_70130_N / 2.0F;
        this.boundingBox = new AxisAlignedBB(x - w, y, z - w, x + w, y + this.field_70131_O, z + w);
    }

    /* setLocationAndAngles */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
        this.field_70177_z = this.field_70126_B = yaw;
        this.field_70125_A = this.field_70127_C = pitch;
        this.func_70107_b(x, y, z);
    }

    /* setRotation */
    public void func_70101_b(float yaw, float pitch) {
        this.field_70177_z = yaw % 360.0F;
        this.field_70125_A = pitch % 360.0F;
    }

    /* setRotationYawHead (living entities keep a head yaw) */
    public void func_70034_d(float yaw) { }

    /* setSize */
    public void func_70105_a(float width, float height) {
        this.field_70130_N = width;
        this.field_70131_O = height;
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    /* addVelocity */
    public void func_70024_g(double x, double y, double z) {
        this.field_70159_w += x;
        this.field_70181_x += y;
        this.field_70179_y += z;
        this.field_70160_al = true;
    }

    /* setVelocity */
    public void func_70016_h(double x, double y, double z) {
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
    }

    /* moveRelative: turns strafe/up/forward input by the yaw into motion */
    public void func_191958_b(float strafe, float up, float forward, float friction) {
        float f = strafe * strafe + up * up + forward * forward;
        if (f < 1.0E-4F) return;
        f = Math.max(1.0F, (float) Math.sqrt(f));
        f = friction / f;
        strafe *= f;
        up *= f;
        forward *= f;
        float sin = MathHelper.func_76126_a(this.field_70177_z * 0.017453292F);
        float cos = MathHelper.func_76134_b(this.field_70177_z * 0.017453292F);
        this.field_70159_w += strafe * cos - forward * sin;
        this.field_70181_x += up;
        this.field_70179_y += forward * cos + strafe * sin;
    }

    /* move: position += offset; a downward move stops on top of the first block on the way that blocks movement; a burning block (Forge's isBurning) where it ends sets it on fire */
    public void func_70091_d(MoverType type, double x, double y, double z) {
        double newX = this.field_70165_t + x, newY = this.field_70163_u + y, newZ = this.field_70161_v + z;
        for (int by = MathHelper.func_76128_c(this.field_70163_u); y < 0.0D && by >= MathHelper.func_76128_c(newY); --by) {
            if (by + 1.0D <= this.field_70163_u + 1.0E-7D && this.blocksAt(newX, by, newZ)) {
                newY = by + 1.0D;
                this.field_70181_x = 0.0D;
                break;
            }
        }
        // Never set true in this stub, as sideways moves are not blocked; in Minecraft it marks a
        // horizontal move cut short by a block.
        this.field_70123_F = false;
        this.field_70122_E = y <= 0.0D && this.blocksAt(newX, newY - 1.0E-3D, newZ);
        if (this.field_70122_E) {
            if (this.field_70143_R > 0.0F) this.func_180430_e(this.field_70143_R, 1.0F);
            this.field_70143_R = 0.0F;
        } else if (y < 0.0D) {
            this.field_70143_R -= (float) y;
        }
        this.func_70107_b(newX, newY, newZ);
        BlockPos feet = new BlockPos(newX, newY, newZ);
        // Only the block at the feet is checked and no fire damage is dealt, unlike Minecraft's
        // move, which tests blocks across the whole box and also deals damage.
        if (!this.field_70171_ac && this.field_70170_p.func_180495_p(feet).func_177230_c().isBurning(this.field_70170_p, feet)) this.func_70015_d(8);
    }

    private boolean blocksAt(double x, double y, double z) {
        return this.field_70170_p.func_180495_p(new BlockPos(x, y, z)).func_185904_a().func_76230_c();
    }

    /* fall: passengers fall with their mount */
    public void func_180430_e(float distance, float damageMultiplier) {
        for (Entity passenger : this.passengers) passenger.func_180430_e(distance, damageMultiplier);
    }

    /* getEntityBoundingBox */ public AxisAlignedBB func_174813_aQ() { return this.boundingBox; }
    /* setEntityBoundingBox */ public void func_174826_a(AxisAlignedBB box) { this.boundingBox = box; }
    /* getPosition */ public BlockPos func_180425_c() { return new BlockPos(this.field_70165_t, this.field_70163_u + 0.5D, this.field_70161_v); }
    /* getPositionVector */ public Vec3d func_174791_d() { return new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v); }
    /* getEyeHeight */ public float func_70047_e() { return this.field_70131_O * 0.85F; }
    /* getLookVec */ public Vec3d func_70040_Z() { return this.func_70676_i(1.0F); }

    /* getPositionEyes */
    public Vec3d func_174824_e(float partialTicks) {
        double x = this.field_70169_q + (this.field_70165_t - this.field_70169_q) * partialTicks;
        double y = this.field_70167_r + (this.field_70163_u - this.field_70167_r) * partialTicks;
        double z = this.field_70166_s + (this.field_70161_v - this.field_70166_s) * partialTicks;
        return partialTicks == 1.0F ? new Vec3d(this.field_70165_t, this.field_70163_u + this.func_70047_e(), this.field_70161_v) : new Vec3d(x, y + this.func_70047_e(), z);
    }

    /* getLook: unit vector from yaw and pitch (yaw 0 looks to +Z, pitch 90 straight down) */
    public Vec3d func_70676_i(float partialTicks) {
        float pitch = this.field_70127_C + (this.field_70125_A - this.field_70127_C) * partialTicks;
        float yaw = this.field_70126_B + (this.field_70177_z - this.field_70126_B) * partialTicks;
        if (partialTicks == 1.0F) {
            pitch = this.field_70125_A;
            yaw = this.field_70177_z;
        }
        float cosYaw = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
        float sinYaw = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
        float cosPitch = -MathHelper.func_76134_b(-pitch * 0.017453292F);
        float sinPitch = MathHelper.func_76126_a(-pitch * 0.017453292F);
        return new Vec3d(sinYaw * cosPitch, sinPitch, cosYaw * cosPitch);
    }

    /* rayTrace: blocks along the look from the eyes */
    public RayTraceResult func_174822_a(double distance, float partialTicks) {
        Vec3d eyes = this.func_174824_e(partialTicks);
        Vec3d look = this.func_70676_i(partialTicks);
        Vec3d end = eyes.func_72441_c(look.field_72450_a * distance, look.field_72448_b * distance, look.field_72449_c * distance);
        return this.field_70170_p.func_147447_a(eyes, end, false, false, true);
    }

    /* getDistance(Entity) */
    public float func_70032_d(Entity other) {
        return (float) Math.sqrt(this.func_70068_e(other));
    }

    /* getDistanceSq(Entity) */
    public double func_70068_e(Entity other) {
        return this.func_70092_e(other.field_70165_t, other.field_70163_u, other.field_70161_v);
    }

    /* getDistanceSq(x, y, z) */
    public double func_70092_e(double x, double y, double z) {
        double dx = this.field_70165_t - x, dy = this.field_70163_u - y, dz = this.field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /* getDistance(x, y, z) */
    public double func_70011_f(double x, double y, double z) {
        return Math.sqrt(this.func_70092_e(x, y, z));
    }

    // ---- liquids, fire, air ----

    /* isInWater */ public boolean func_70090_H() { return this.field_70170_p.func_72875_a(this.boundingBox, Material.field_151586_h); }
    /* isInLava */ public boolean func_180799_ab() { return this.field_70170_p.func_72875_a(this.boundingBox, Material.field_151587_i); }

    /* isOffsetPositionInLiquid: true when the offset spot is free of solid blocks and liquid */
    public boolean func_70038_c(double x, double y, double z) {
        // Only the single block at the offset position is checked, whereas Minecraft tests the
        // whole offset bounding box for collision boxes and liquid.
        Material m = this.field_70170_p.func_180495_p(new BlockPos(this.field_70165_t + x, this.field_70163_u + y, this.field_70161_v + z)).func_185904_a();
        return !m.func_76230_c() && !m.func_76224_d();
    }

    /* setFire (seconds) */ public void func_70015_d(int seconds) { this.fire = Math.max(this.fire, seconds * 20); }
    /* extinguish */ public void func_70066_B() { this.fire = 0; }
    /* isBurning */ public boolean func_70027_ad() { return this.fire > 0; }
    /* getAir */ public int func_70086_ai() { return this.air; }
    /* setAir */ public void func_70050_g(int air) { this.air = air; }

    // ---- life ----

    /* setDead */ public void func_70106_y() { this.field_70128_L = true; }
    /* isEntityAlive */ public boolean func_70089_S() { return !this.field_70128_L; }

    /* attackEntityFrom: a plain entity takes no damage */
    public boolean func_70097_a(DamageSource source, float amount) {
        if (!this.func_180431_b(source)) this.field_70133_I = true;
        return false;
    }

    /* isEntityInvulnerable */ public boolean func_180431_b(DamageSource source) { return false; }
    /* applyEnchantments (enchantments are neutral here) */ public void func_174815_a(EntityLivingBase attacker, Entity target) { }
    /* canBeCollidedWith */ public boolean func_70067_L() { return false; }
    /* canBePushed */ public boolean func_70104_M() { return false; }
    /* canBeAttackedWithItem */ public boolean func_70075_an() { return true; }
    /* hitByEntity */ public boolean func_85031_j(Entity attacker) { return false; }
    /* getCollisionBorderSize */ public float func_70111_Y() { return 0.0F; }
    /* replaceItemInInventory */ public boolean func_174820_d(int slot, ItemStack stack) { return false; }
    /* processInitialInteract: a player's right-click on this entity */ public boolean func_184230_a(EntityPlayer player, EnumHand hand) { return false; }
    /* isSilent */ public boolean func_174814_R() { return false; }
    /* playSound (no sound here) */ public void func_184185_a(SoundEvent sound, float volume, float pitch) { }
    /* Forge */ public boolean shouldRenderInPass(int pass) { return pass == 0; }
    /* isSneaking */ public boolean func_70093_af() { return this.sneaking; }
    /* setSneaking */ public void func_70095_a(boolean sneaking) { this.sneaking = sneaking; }
    /* isSprinting */ public boolean func_70051_ag() { return this.sprinting; }
    /* setSprinting */ public void func_70031_b(boolean sprinting) { this.sprinting = sprinting; }

    /* dropItem(Item, count) */
    public EntityItem func_145779_a(Item item, int count) {
        return this.func_70099_a(new ItemStack(item, count, 0), 0.0F);
    }

    /* entityDropItem: spawns an item entity (or collects it while drops are captured) */
    public EntityItem func_70099_a(ItemStack stack, float offsetY) {
        if (stack == null || stack.func_190926_b()) return null;
        // No default pickup delay is set on the new item entity here, unlike Minecraft, which sets
        // one before spawning or capturing it.
        EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + offsetY, this.field_70161_v, stack);
        if (this.captureDrops) this.capturedDrops.add(item);
        else this.field_70170_p.func_72838_d(item);
        return item;
    }

    // ---- ids and names ----

    /* getEntityId */ public int func_145782_y() { return this.entityId; }
    /* setEntityId */ public void func_145769_d(int id) { this.entityId = id; }
    /* getUniqueID */ public UUID func_110124_au() { return this.uuid; }
    /* getCustomNameTag */ public String func_95999_t() { return this.customName; }
    /* setCustomNameTag */ public void func_96094_a(String name) { this.customName = name == null ? "" : name; }
    /* hasCustomName */ public boolean func_145818_k_() { return !this.customName.isEmpty(); }
    /* getName */ public String func_70005_c_() { return this.func_145818_k_() ? this.customName : this.getClass().getSimpleName(); }
    /* getDisplayName */ public ITextComponent func_145748_c_() { return new TextComponentString(this.func_70005_c_()); }
    /* getHoverEvent */ public HoverEvent func_174823_aP() { return new HoverEvent(HoverEvent.Action.SHOW_ENTITY, new TextComponentString(this.func_70005_c_())); }

    // ---- command sender ----

    /* sendMessage (only players keep messages) */ public void func_145747_a(ITextComponent message) { }
    /* canUseCommand */ public boolean func_70003_b(int permLevel, String commandName) { return false; }
    /* getEntityWorld */ public World func_130014_f_() { return this.field_70170_p; }
    /* getCommandSenderEntity */ public Entity func_174793_f() { return this; }
    /* getServer */ public MinecraftServer func_184102_h() { return this.field_70170_p.func_73046_m(); }

    // ---- riding ----

    /* startRiding: links rider and mount both ways */
    public boolean func_184220_m(Entity mount) {
        // Only this entity itself and its current mount are refused; Minecraft also refuses a
        // mount that is already riding this entity and one that cannot take another passenger.
        if (mount == this || mount == this.ridingEntity) return false;
        if (this.ridingEntity != null) this.func_184210_p();
        this.ridingEntity = mount;
        mount.passengers.add(this);
        mount.func_184232_k(this);
        return true;
    }

    /* dismountRidingEntity */
    public void func_184210_p() {
        if (this.ridingEntity == null) return;
        Entity mount = this.ridingEntity;
        this.ridingEntity = null;
        mount.passengers.remove(this);
    }

    /* getRidingEntity */ public Entity func_184187_bx() { return this.ridingEntity; }
    /* getPassengers */ public List<Entity> func_184188_bt() { return new ArrayList<Entity>(this.passengers); }
    /* isBeingRidden */ public boolean func_184207_aI() { return !this.passengers.isEmpty(); }
    /* getControllingPassenger (only mounts that can be steered have one) */ public Entity func_184179_bs() { return null; }
    /* canBeSteered */ public boolean func_82171_bF() { return false; }
    /* getMountedYOffset */ public double func_70042_X() { return this.field_70131_O * 0.75D; }
    /* getYOffset */ public double func_70033_W() { return 0.0D; }
    /* Forge */ public boolean canRiderInteract() { return false; }
    /* Forge */ public boolean shouldDismountInWater(Entity rider) { return true; }

    /* canPassengerSteer: a player steers only on its own (user's) side, others on the server */
    public boolean func_184186_bw() {
        Entity controller = this.func_184179_bs();
        return controller instanceof EntityPlayer ? ((EntityPlayer) controller).func_175144_cb() : !this.field_70170_p.field_72995_K;
    }

    /* updatePassenger */
    public void func_184232_k(Entity passenger) {
        if (this.passengers.contains(passenger)) {
            passenger.func_70107_b(this.field_70165_t, this.field_70163_u + this.func_70042_X() + passenger.func_70033_W(), this.field_70161_v);
        }
    }

    // ---- NBT ----

    /* writeWithoutTypeId: host data, then the entity's own hook */
    public NBTTagCompound func_189511_e(NBTTagCompound tag) {
        // Keys and layout differ from Minecraft's, which stores position, motion and rotation as
        // lists and the UUID as two longs, so tags written here and tags from the game do not
        // match.
        tag.func_74780_a("PosX", this.field_70165_t);
        tag.func_74780_a("PosY", this.field_70163_u);
        tag.func_74780_a("PosZ", this.field_70161_v);
        tag.func_74780_a("MotionX", this.field_70159_w);
        tag.func_74780_a("MotionY", this.field_70181_x);
        tag.func_74780_a("MotionZ", this.field_70179_y);
        tag.func_74776_a("Yaw", this.field_70177_z);
        tag.func_74776_a("Pitch", this.field_70125_A);
        tag.func_74776_a("FallDistance", this.field_70143_R);
        tag.func_74768_a("Fire", this.fire);
        tag.func_74768_a("Air", this.air);
        tag.func_74757_a("OnGround", this.field_70122_E);
        tag.func_74768_a("Dimension", this.field_71093_bK);
        tag.func_74778_a("UUID", this.uuid.toString());
        if (this.func_145818_k_()) tag.func_74778_a("CustomName", this.customName);
        this.func_70014_b(tag);
        return tag;
    }

    /* readFromNBT */
    public void func_70020_e(NBTTagCompound tag) {
        this.func_70012_b(tag.func_74769_h("PosX"), tag.func_74769_h("PosY"), tag.func_74769_h("PosZ"), tag.func_74760_g("Yaw"), tag.func_74760_g("Pitch"));
        this.func_70016_h(tag.func_74769_h("MotionX"), tag.func_74769_h("MotionY"), tag.func_74769_h("MotionZ"));
        this.field_70143_R = tag.func_74760_g("FallDistance");
        this.fire = tag.func_74762_e("Fire");
        this.air = tag.func_74762_e("Air");
        this.field_70122_E = tag.func_74767_n("OnGround");
        this.field_71093_bK = tag.func_74762_e("Dimension");
        if (tag.func_74764_b("UUID")) this.uuid = UUID.fromString(tag.func_74779_i("UUID"));
        if (tag.func_74764_b("CustomName")) this.func_96094_a(tag.func_74779_i("CustomName"));
        this.func_70037_a(tag);
    }
}
