// Plain stand-in for FML's loader (host): loads one mod class on one side, starts a world with one player and ticks it.
package net.minecraftforge.fml;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.command.ICommand;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ModMetadata;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class StandInLoader
{
    /** What a load made: the mod, the server side and (on the client) the client side, one player each. */
    public static class Result
    {
        public final Object mod;
        public final File configDir;
        public final MinecraftServer server;
        public final WorldServer serverWorld;
        public final EntityPlayerMP serverPlayer;
        public final WorldClient clientWorld;
        public final EntityPlayerSP clientPlayer;
        public final List<ICommand> commands;

        Result(Object mod, File configDir, MinecraftServer server, EntityPlayerMP serverPlayer, WorldClient clientWorld, EntityPlayerSP clientPlayer, List<ICommand> commands)
        {
            this.mod = mod;
            this.configDir = configDir;
            this.server = server;
            this.serverWorld = server.world;
            this.serverPlayer = serverPlayer;
            this.clientWorld = clientWorld;
            this.clientPlayer = clientPlayer;
            this.commands = commands;
        }

        /** Runs n game ticks: client tick start, server world (with its player's tick events), client world, client tick end. */
        public void tick(int n)
        {
            // Each tick runs client start, server world, client world and client end in this fixed
            // order on the calling thread, whereas the game runs its integrated server on a thread
            // of its own.
            for (int i = 0; i < n; i++)
            {
                if (clientWorld != null) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                tickWorld(serverWorld, serverPlayer);
                if (clientWorld == null) continue;
                tickWorld(clientWorld, clientPlayer);
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            }
        }

        private static void tickWorld(World world, EntityPlayer player)
        {
            // The player's tick events are posted once around the whole world tick here; in the
            // game each player posts its own from its entity update.
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            world.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
    }

    /**
     * Does Forge's part for one mod on one side: empties the stand-in registries, creates gameDir/config, constructs the
     * mod, fills @Mod.Instance and @SidedProxy, registers @Mod.EventBusSubscriber classes (the mod's, the proxy's and
     * their superclasses'), fires pre-init and init, starts a server (server-starting event) with a
     * world and one player at (0.5, 64, 0.5) on a grass floor, and on the client a client world with that player's copy.
     */
    public static Result load(Class<?> modClass, Side side, File gameDir)
    {
        Mod info = modClass.getAnnotation(Mod.class);
        if (info == null) throw new IllegalArgumentException(modClass.getName() + " has no @Mod");
        reset();
        File configDir = new File(gameDir, "config");
        configDir.mkdirs();
        try
        {
            Object mod = construct(modClass);
            for (Field f : modClass.getDeclaredFields())
            {
                SidedProxy proxy = f.getAnnotation(SidedProxy.class);
                Object value = f.isAnnotationPresent(Mod.Instance.class) ? mod
                    : proxy != null ? construct(Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide())) : null;
                if (value == null) continue;
                f.setAccessible(true);
                f.set(Modifier.isStatic(f.getModifiers()) ? null : mod, value);
                subscribe(value.getClass());
            }
            subscribe(modClass);
            ModMetadata meta = new ModMetadata();
            meta.modId = info.modid();
            meta.version = info.version();
            fire(mod, new FMLPreInitializationEvent(configDir, meta));
            fire(mod, new FMLInitializationEvent());

            MinecraftServer server = new MinecraftServer();
            FMLCommonHandler.instance().setMinecraftServer(server);
            FMLServerStartingEvent starting = new FMLServerStartingEvent();
            fire(mod, starting);
            EntityPlayerMP serverPlayer = new EntityPlayerMP(server.world);
            join(server.world, serverPlayer);
            // The player is added to the server's list directly, with no login or network
            // connection as the game would make.
            server.func_184103_al().players.add(serverPlayer);
            WorldClient clientWorld = null;
            EntityPlayerSP clientPlayer = null;
            if (side == Side.CLIENT)
            {
                clientWorld = new WorldClient();
                clientPlayer = new EntityPlayerSP(clientWorld);
                // The server player's entity id is copied to the client copy directly, where the
                // game sends it in its join packet.
                clientPlayer.func_145769_d(serverPlayer.func_145782_y());
                join(clientWorld, clientPlayer);
                Minecraft.func_71410_x().field_71441_e = clientWorld;
                Minecraft.func_71410_x().field_71439_g = clientPlayer;
            }
            return new Result(mod, configDir, server, serverPlayer, clientWorld, clientPlayer, starting.commands);
        }
        catch (InvocationTargetException e)
        {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            throw new RuntimeException(e.getCause());
        }
        catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
    }

    /** Lays a 16x16 grass floor at y 63 and puts the player on it. */
    private static void join(World world, EntityPlayer player)
    {
        for (int x = -8; x < 8; x++)
            for (int z = -8; z < 8; z++) world.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150349_c.func_176223_P());
        player.func_70107_b(0.5, 64, 0.5);
        world.func_72838_d(player);
    }

    /** Registers the static listeners of @Mod.EventBusSubscriber classes among cls and its superclasses. */
    private static void subscribe(Class<?> cls)
    {
        for (Class<?> c = cls; c != null; c = c.getSuperclass())
            if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(c);
    }

    private static Object construct(Class<?> cls) throws ReflectiveOperationException
    {
        java.lang.reflect.Constructor<?> c = cls.getDeclaredConstructor();
        c.setAccessible(true);
        return c.newInstance();
    }

    /** Calls the mod's @Mod.EventHandler methods that take this event. */
    private static void fire(Object mod, Object event) throws ReflectiveOperationException
    {
        for (Method m : mod.getClass().getDeclaredMethods())
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes().length == 1 && m.getParameterTypes()[0].isInstance(event))
            {
                m.setAccessible(true);
                m.invoke(Modifier.isStatic(m.getModifiers()) ? null : mod, event);
            }
    }

    /** Empties everything a previous load registered, so loads in one JVM don't see each other. */
    private static void reset()
    {
        MinecraftForge.EVENT_BUS.clear();
        ForgeRegistries.ITEMS.clear();
        ForgeRegistries.BLOCKS.clear();
        GameRegistry.recipes.clear();
        GameRegistry.tileEntities.clear();
        GameRegistry.worldGenerators.clear();
        EntityRegistry.entities.clear();
        EntityRegistry.spawns.clear();
        NetworkRegistry.INSTANCE.channels.clear();
        NetworkRegistry.INSTANCE.guiHandlers.clear();
        ClientRegistry.keyBindings.clear();
        ClientRegistry.tileEntityRenderers.clear();
        RenderingRegistry.renderers.clear();
        FMLCommonHandler.instance().setMinecraftServer(null);
        Minecraft.func_71410_x().field_71441_e = null;
        Minecraft.func_71410_x().field_71439_g = null;
        Minecraft.func_71410_x().field_71462_r = null;
        Minecraft.func_71410_x().field_71456_v.func_146158_b().lines.clear();
    }

    /** Args: client|server, mod class name, number of ticks (default 20), game dir (default "run"). Prints what was registered and the chat. */
    public static void main(String[] args) throws Exception
    {
        if (args.length < 2) throw new IllegalArgumentException("usage: StandInLoader client|server <mod class> [ticks] [game dir]");
        Side side = Side.valueOf(args[0].toUpperCase());
        Result r = load(Class.forName(args[1]), side, new File(args.length > 3 ? args[3] : "run"));
        r.tick(args.length > 2 ? Integer.parseInt(args[2]) : 20);
        Mod info = r.mod.getClass().getAnnotation(Mod.class);
        System.out.println("Loaded " + info.modid() + " " + info.version() + " on the " + side.name().toLowerCase() + ", config in " + r.configDir);
        print("Items", ForgeRegistries.ITEMS.getValues().stream().map(Item::getRegistryName));
        print("Blocks", ForgeRegistries.BLOCKS.getValues().stream().map(Block::getRegistryName));
        print("Tile entities", GameRegistry.tileEntities.keySet().stream());
        print("Entities", EntityRegistry.entities.values().stream().map(e -> e.id + " " + e.registryName + " (" + e.entityClass.getSimpleName() + ", spawns in "
            + EntityRegistry.spawns.stream().filter(s -> s.entityClass == e.entityClass).count() + " biomes)"));
        System.out.println("Recipes: " + GameRegistry.recipes.size());
        for (SimpleNetworkWrapper c : NetworkRegistry.INSTANCE.channels.values())
            print("Channel " + c.name + " messages", c.registrations.stream().map(m -> m.discriminator + " " + m.messageClass.getSimpleName() + " -> " + m.side));
        print("GUI handlers", NetworkRegistry.INSTANCE.guiHandlers.values().stream().map(h -> h.getClass().getName()));
        print("World generators", GameRegistry.worldGenerators.entrySet().stream().map(g -> g.getKey().getClass().getName() + " (weight " + g.getValue() + ")"));
        print("Commands", r.commands.stream().map(c -> "/" + c.func_71517_b()));
        print("Key bindings", ClientRegistry.keyBindings.stream().map(k -> k.description + " (key " + k.keyCode + ", " + k.category + ")"));
        List<ITextComponent> chat = new ArrayList<ITextComponent>(r.serverPlayer.chat);
        if (side == Side.CLIENT) chat.addAll(Minecraft.func_71410_x().field_71456_v.func_146158_b().lines);
        print("Chat", chat.stream().map(ITextComponent::func_150260_c));
    }

    private static void print(String title, Stream<?> lines)
    {
        List<?> list = lines.collect(Collectors.toList());
        System.out.println(title + " (" + list.size() + "):");
        for (Object l : list) System.out.println("  " + l);
    }
}
