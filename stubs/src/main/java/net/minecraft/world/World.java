// Plain stand-in for Minecraft's World (host): blocks in a map, tile entities, entities, time, rules and a tick loop.
package net.minecraft.world;

import com.google.common.base.Predicate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class World implements IBlockAccess {
    /* isRemote */ public final boolean field_72995_K;
    /* rand */ public Random field_73012_v = new Random();
    /* provider */ public WorldProvider field_73011_w = new WorldProvider();
    protected MinecraftServer server;

    // stand-in internals, readable and settable by tests
    public final List<Entity> entities = new ArrayList<Entity>();
    public final List<Entity> weatherEffects = new ArrayList<Entity>();
    public final List<EnumParticleTypes> particles = new ArrayList<EnumParticleTypes>();
    public final GameRules gameRules = new GameRules();
    public EnumDifficulty difficulty = EnumDifficulty.NORMAL;
    public boolean raining;
    public long seed, worldTime, totalWorldTime;
    private final Map<BlockPos, IBlockState> blocks = new HashMap<BlockPos, IBlockState>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<BlockPos, TileEntity>();
    private final List<Object[]> scheduled = new ArrayList<Object[]>(); // {BlockPos, Block, Long dueTime}

    public World(boolean isRemote) {
        field_72995_K = isRemote;
        field_73011_w.setWorld(this);
    }

    /** Stand-in internal: one game tick. Time advances, due and random block updates run (server), every
     *  entity and weather effect gets onUpdate, then the dead ones leave the world. */
    public void tick() {
        // Advances even when the doDaylightCycle rule is false, unlike Minecraft, which then holds
        // the time still.
        worldTime++;
        totalWorldTime++;
        if (!field_72995_K) {
            for (Object[] u : new ArrayList<Object[]>(scheduled)) {
                if ((Long) u[2] > totalWorldTime) continue;
                scheduled.remove(u);
                BlockPos pos = (BlockPos) u[0];
                IBlockState state = func_180495_p(pos);
                if (state.func_177230_c() == u[1]) state.func_177230_c().func_180650_b(this, pos, state, field_73012_v);
            }
            // random ticks: a block that ticks randomly is picked about 3 times per 4096 ticks, as one of a 16x16x16 section would be
            for (Map.Entry<BlockPos, IBlockState> e : new ArrayList<Map.Entry<BlockPos, IBlockState>>(blocks.entrySet())) {
                Block b = e.getValue().func_177230_c();
                if (b.func_149653_t() && field_73012_v.nextInt(4096) < 3 && func_180495_p(e.getKey()) == e.getValue())
                    b.func_180650_b(this, e.getKey(), e.getValue(), field_73012_v);
            }
        }
        for (List<Entity> list : java.util.Arrays.asList(entities, weatherEffects)) {
            for (Entity e : new ArrayList<Entity>(list)) if (!e.field_70128_L) e.func_70071_h_();
            for (Iterator<Entity> it = list.iterator(); it.hasNext(); ) if (it.next().field_70128_L) it.remove();
        }
    }

    /** Stand-in internal: positions holding a non-air block. */
    public Set<BlockPos> blockPositions() { return blocks.keySet(); }

    // ---- blocks ----
    private static IBlockState air() { return Blocks.field_150350_a.func_176223_P(); }
    /* getBlockState: air where unset */
    public IBlockState func_180495_p(BlockPos pos) { IBlockState s = blocks.get(pos); return s == null ? air() : s; }
    /* isAirBlock */ public boolean func_175623_d(BlockPos pos) { return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a; }
    /* isBlockLoaded */ public boolean func_175667_e(BlockPos pos) { return true; }
    /* isBlockModifiable: the stand-in has no spawn protection or world border, so every block may be changed */
    public boolean func_175660_a(EntityPlayer player, BlockPos pos) { return true; }
    /* getChunkFromBlockCoords */ public Chunk func_175726_f(BlockPos pos) { return new Chunk(this, pos.func_177958_n() >> 4, pos.func_177952_p() >> 4); }
    /* getTileEntity */ public TileEntity func_175625_s(BlockPos pos) { return tileEntities.get(pos); }
    /* setBlockState */ public boolean func_175656_a(BlockPos pos, IBlockState state) { return func_180501_a(pos, state, 3); }
    /* setBlockToAir */ public boolean func_175698_g(BlockPos pos) { return func_180501_a(pos, air(), 3); }
    /* setBlockState with flags (flags are not used here): keeps the block's tile entity in step, calls onBlockAdded on a new block (server) */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        IBlockState old = func_180495_p(pos);
        if (old == state) return false;
        Block block = state.func_177230_c();
        if (block == Blocks.field_150350_a) blocks.remove(pos); else blocks.put(pos, state);
        if (old.func_177230_c() != block || !block.hasTileEntity(state)) tileEntities.remove(pos);
        if (block.hasTileEntity(state) && !tileEntities.containsKey(pos)) {
            TileEntity te = block.createTileEntity(this, state);
            if (te != null) { te.func_145834_a(this); te.func_174878_a(pos); tileEntities.put(pos, te); }
        }
        // The old block's breakBlock is never called and no neighbour is notified here, unlike
        // Minecraft on the server.
        if (old.func_177230_c() != block && !field_72995_K) block.func_176213_c(this, pos, state);
        return true;
    }
    /* destroyBlock: the block becomes air; with dropBlock its drops fall as item entities (server) */
    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        IBlockState state = func_180495_p(pos);
        if (state.func_185904_a() == Material.field_151579_a) return false;
        // The doTileDrops rule is not read here; Minecraft drops nothing when it is false.
        if (dropBlock && !field_72995_K) {
            Block block = state.func_177230_c();
            Item item = block.func_180660_a(state, field_73012_v, 0);
            // The whole count falls as one stack here; Minecraft spawns one item entity per
            // dropped item.
            ItemStack stack = item == null ? ItemStack.field_190927_a : new ItemStack(item, block.func_149745_a(field_73012_v), block.func_180651_a(state));
            if (!stack.func_190926_b()) {
                func_72838_d(new EntityItem(this, pos.func_177958_n() + 0.25 + field_73012_v.nextDouble() * 0.5,
                        pos.func_177956_o() + 0.25 + field_73012_v.nextDouble() * 0.5, pos.func_177952_p() + 0.25 + field_73012_v.nextDouble() * 0.5, stack));
            }
        }
        return func_180501_a(pos, air(), 3);
    }
    /* getTopSolidOrLiquidBlock: the position above the highest movement-blocking, non-leaf block of the column (y -1 when none) */
    public BlockPos func_175672_r(BlockPos pos) {
        Chunk chunk = func_175726_f(pos);
        BlockPos p = new BlockPos(pos.func_177958_n(), chunk.func_76625_h() + 16, pos.func_177952_p());
        while (p.func_177956_o() >= 0) {
            Material m = func_180495_p(p.func_177977_b()).func_185904_a();
            if (m.func_76230_c() && m != Material.field_151584_j) break;
            p = p.func_177977_b();
        }
        return p;
    }
    /* scheduleUpdate: the block's updateTick runs after delay ticks if it is still there */
    public void func_175684_a(BlockPos pos, Block block, int delay) { scheduled.add(new Object[] {pos, block, totalWorldTime + delay}); }
    /* isMaterialInBB */
    public boolean func_72875_a(AxisAlignedBB bb, Material material) {
        // Unset positions are never checked, so air inside bb is not found here, unlike Minecraft.
        for (Map.Entry<BlockPos, IBlockState> e : blocks.entrySet())
            if (e.getValue().func_185904_a() == material && new AxisAlignedBB(e.getKey()).func_72326_a(bb)) return true;
        return false;
    }
    /* getCollisionBoxes: full-cube boxes of the movement-blocking blocks meeting bb */
    public List<AxisAlignedBB> func_184144_a(Entity entity, AxisAlignedBB bb) {
        List<AxisAlignedBB> out = new ArrayList<AxisAlignedBB>();
        for (Map.Entry<BlockPos, IBlockState> e : blocks.entrySet()) {
            AxisAlignedBB box = new AxisAlignedBB(e.getKey());
            // Partial blocks count as full cubes and entity boxes are left out; Minecraft uses
            // each block's own boxes and adds nearby entities' boxes.
            if (e.getValue().func_185904_a().func_76230_c() && box.func_72326_a(bb)) out.add(box);
        }
        return out;
    }
    /* rayTraceBlocks: nearest non-air block cube the segment meets (liquids only when stopOnLiquid), else null */
    public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreNoBox, boolean returnLastUncollidable) {
        // ignoreNoBox and returnLastUncollidable are not read here.
        RayTraceResult best = null;
        double bestDist = Double.MAX_VALUE;
        for (Map.Entry<BlockPos, IBlockState> e : blocks.entrySet()) {
            if (e.getValue().func_185904_a().func_76224_d() && !stopOnLiquid) continue;
            RayTraceResult hit = new AxisAlignedBB(e.getKey()).func_72327_a(start, end);
            if (hit == null) continue;
            double d = hit.field_72307_f.func_72438_d(start);
            if (d < bestDist) { bestDist = d; best = new RayTraceResult(hit.field_72307_f, hit.field_178784_b, e.getKey()); }
        }
        return best;
    }

    // ---- weather, time, biome, rules ----
    /* isRaining */ public boolean func_72896_J() { return raining; }
    /* isRainingAt: raining and nothing solid above */
    public boolean func_175727_C(BlockPos pos) { return raining && func_175672_r(pos).func_177956_o() <= pos.func_177956_o(); }
    /* isBlockinHighHumidity */ public boolean func_180502_D(BlockPos pos) { return func_180494_b(pos).rainfall > 0.85F; }
    /* getBiome */ public Biome func_180494_b(BlockPos pos) { return field_73011_w.biomeProvider().biomeAt(pos); }
    /* getWorldTime */ public long func_72820_D() { return worldTime; }
    /* setWorldTime */ public void func_72877_b(long time) { worldTime = time; }
    /* getTotalWorldTime */ public long func_82737_E() { return totalWorldTime; }
    /* getSeed */ public long func_72905_C() { return seed; }
    /* getGameRules */ public GameRules func_82736_K() { return gameRules; }
    /* getDifficulty */ public EnumDifficulty func_175659_aa() { return difficulty; }
    /* getMinecraftServer: null on a client world */ public MinecraftServer func_73046_m() { return server; }

    // ---- entities ----
    /* spawnEntity: posts EntityJoinWorldEvent; a cancelled event keeps the entity out */
    public boolean func_72838_d(Entity e) {
        // A cancelled event keeps out players too here; Minecraft spawns players and forceSpawn
        // entities anyway.
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(e, this))) return false;
        if (!entities.contains(e)) entities.add(e);
        return true;
    }
    /* removeEntity */ public void func_72900_e(Entity e) { e.func_70106_y(); entities.remove(e); }
    /* addWeatherEffect (lightning) */ public boolean func_72942_c(Entity e) { weatherEffects.add(e); return true; }
    /* getEntityByID */
    public Entity func_73045_a(int id) {
        for (Entity e : entities) if (e.func_145782_y() == id) return e;
        return null;
    }
    /* getEntitiesWithinAABB */
    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB bb) { return func_175647_a(type, bb, null); }
    /* getEntitiesWithinAABB with a filter (null = all) */
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB bb, Predicate<? super T> filter) {
        List<T> out = new ArrayList<T>();
        for (Entity e : entities) {
            if (!type.isInstance(e) || !e.func_174813_aQ().func_72326_a(bb)) continue;
            T t = type.cast(e);
            if (filter == null || filter.apply(t)) out.add(t);
        }
        return out;
    }
    /* getEntitiesWithinAABBExcludingEntity */
    public List<Entity> func_72839_b(Entity except, AxisAlignedBB bb) {
        List<Entity> out = func_72872_a(Entity.class, bb);
        out.remove(except);
        return out;
    }
    /* newExplosion: no damage */
    public Explosion func_72885_a(Entity exploder, double x, double y, double z, float size, boolean flaming, boolean damagesTerrain) { return new Explosion(); }
    /* setEntityState: nothing is sent anywhere */ public void func_72960_a(Entity e, byte state) { }
    /* spawnParticle: recorded by type */
    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... params) { particles.add(type); }
    /* sendBlockBreakProgress: nothing to show */ public void func_175715_c(int breakerId, BlockPos pos, int progress) { }
}
