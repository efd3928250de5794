/*
 * Loads the whole mod as a dedicated server and checks what that load leaves behind. It checks the
 * server proxy, the written config file and the network channel. It also checks the registered
 * blocks, items, tile entity, entities with their spawns, recipes, GUI handler, world generator
 * and command. Every check reads the global Forge registries after the single load, so nothing
 * here depends on call order beyond loading first.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welnefen.ultimate_unicorn.commands.ChangeHorseCommand;
import com.welnefen.ultimate_unicorn.gui.GuiHandler;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.EntityUnicorn;
import com.welnefen.ultimate_unicorn.projectile.EntityThrownItem;
import com.welnefen.ultimate_unicorn.worldgen.WorldGen;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

/** The mod loads on a dedicated server. */
class ServerLoadTest
{
    @Test
    void dedicatedServerLoadRegistersTheWholeMod() throws Exception
    {
        // The result carries the config directory, the mod instance and the registered commands
        // that later checks read.
        StandInLoader.Result game = TestGame.load(Side.SERVER);

        assertInstanceOf(ServerProxy.class, UltimateUnicornMod.proxy);
        File cfg = new File(game.configDir, "ultimate_unicorn_mod.cfg");
        // The config is read back as UTF-8 text. On failure, the assertion message prints the
        // whole file.
        String written = new String(Files.readAllBytes(cfg.toPath()), "UTF-8");
        assertTrue(written.contains("unicornSpawnChance") && written.contains("disableFireWand"), written);

        SimpleNetworkWrapper channel = NetworkRegistry.INSTANCE.channels.get("UltimateHorseChannel");
        TreeSet<Integer> discriminators = new TreeSet<Integer>();
        // The set keeps only distinct discriminators, sorted.
        for (SimpleNetworkWrapper.Registration m : channel.registrations) discriminators.add(m.discriminator);
        // Ten distinct values across eleven registrations means exactly one discriminator is
        // registered twice.
        assertEquals(10, discriminators.size());
        assertEquals(11, channel.registrations.size());

        assertTrue(ForgeRegistries.BLOCKS.getValues().contains(CommonProxy.magicalHorseInventoryBlock));
        assertTrue(ForgeRegistries.BLOCKS.getValues().contains(CommonProxy.logHoleBlock));
        assertTrue(ForgeRegistries.ITEMS.getValues().contains(CommonProxy.lanceDiamond));
        assertEquals(new ResourceLocation("ultimate_unicorn_mod", "nightmare_hoof"), CommonProxy.nightmareHoof.getRegistryName());
        assertTrue(GameRegistry.tileEntities.containsKey("containerLogHoleInventory"));

        List<Class<?>> classes = new ArrayList<Class<?>>();
        for (EntityRegistry.EntityRegistration e : EntityRegistry.entities.values())
        {
            classes.add(e.entityClass);
            // Ids must run 1, 2, 3 in iteration order: after the first entity is added the list
            // size is 1, so its id must be 1.
            assertEquals(classes.size(), e.id);
        }
        // Sixteen entities in all, with `EntityMagicalHorse` at id 1 and `EntityThrownItem` at id
        // 16.
        assertEquals(16, classes.size());
        assertEquals(EntityMagicalHorse.class, classes.get(0));
        assertEquals(EntityThrownItem.class, classes.get(15));
        // Counts the spawn entries whose class is `EntityUnicorn`; two entries are expected.
        long unicornBiomes = EntityRegistry.spawns.stream().filter(s -> s.entityClass == EntityUnicorn.class).count();
        assertEquals(2, unicornBiomes);

        // A looser bound than the exact recipe count that `RecipeTest` checks.
        assertTrue(GameRegistry.recipes.size() > 50);
        assertInstanceOf(GuiHandler.class, NetworkRegistry.INSTANCE.guiHandlers.get(game.mod));
        assertEquals(1, GameRegistry.worldGenerators.size());
        assertInstanceOf(WorldGen.class, GameRegistry.worldGenerators.keySet().iterator().next());
        // The single generator is stored with the value 3.
        assertEquals(Integer.valueOf(3), GameRegistry.worldGenerators.values().iterator().next());
        // The first registered command must be `ChangeHorseCommand`, named "changeHorse".
        assertInstanceOf(ChangeHorseCommand.class, game.commands.get(0));
        assertEquals("changeHorse", game.commands.get(0).func_71517_b());
    }
}
