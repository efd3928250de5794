package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welnefen.ultimate_unicorn.gui.GuiConfigUltimateUnicornMod;
import com.welnefen.ultimate_unicorn.gui.UltimateUnicornGuiFactory;
import com.welnefen.ultimate_unicorn.mobs.EntityDeer;
import com.welnefen.ultimate_unicorn.mobs.EntityKnightVagabond;
import com.welnefen.ultimate_unicorn.mobs.EntityPegasus;
import com.welnefen.ultimate_unicorn.mobs.EntityUnicorn;
import com.welnefen.ultimate_unicorn.projectile.EntityFireWind;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.client.config.IConfigElement;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

/** The config file's values take effect at load; the config screen lists the settings and saves a change. */
class ConfigTest
{
    /**
     * A set, so the same weight registered for several spawn entries counts once; an empty set
     * means the class got no spawn entry.
     */
    private static Set<Integer> spawnWeights(Class<?> entityClass)
    {
        Set<Integer> weights = new HashSet<Integer>();
        for (EntityRegistry.SpawnEntry s : EntityRegistry.spawns) if (s.entityClass == entityClass) weights.add(s.weight);
        return weights;
    }

    @Test
    void configFileValuesTakeEffectAndTheScreenSavesAChange() throws Exception
    {
        File gameDir = TestGame.newGameDir();
        File file = new File(gameDir, "config/ultimate_unicorn_mod.cfg");
        file.getParentFile().mkdirs();
        // pegasus is left out, so its chance comes from the default.
        Files.write(file.toPath(), Arrays.asList("general {", "    I:unicornSpawnChance=0", "    I:knightVagabondSpawnChance=500",
            "    I:deerSpawnChance=lots", "    B:disableFireWand=true", "}"), StandardCharsets.UTF_8);
        // Installed before loading so that font.draw can later capture the text the screen
        // renders.
        OracleTest.Font font = OracleTest.Font.install();
        StandInLoader.Result game = TestGame.load(Side.CLIENT, gameDir);

        // A chance of 0 adds no spawn; out of range is held to 100; a bad value gets the default, as does a missing one.
        assertEquals(new HashSet<Integer>(), spawnWeights(EntityUnicorn.class));
        assertEquals(new HashSet<Integer>(Arrays.asList(100)), spawnWeights(EntityKnightVagabond.class));
        // The unreadable "lots" falls back to the deer's default of 6, and the missing pegasus
        // entry gets its default of 4.
        assertEquals(new HashSet<Integer>(Arrays.asList(6)), spawnWeights(EntityDeer.class));
        assertEquals(new HashSet<Integer>(Arrays.asList(4)), spawnWeights(EntityPegasus.class));
        // Loading writes the file back: the bad deer value is replaced by 6, the missing
        // suppressAura is added as false, and the 0 is kept as written.
        String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(written.contains("I:deerSpawnChance=6") && written.contains("B:suppressAura=false") && written.contains("I:unicornSpawnChance=0"));

        // The disabled fire wand, right-clicked, shoots nothing and wears nothing; enabled, it shoots.
        ItemStack wand = new ItemStack(CommonProxy.wandOfFireball);
        game.serverPlayer.func_184611_a(EnumHand.MAIN_HAND, wand);
        // With disableFireWand true from the file, the right-click spawns no fire projectile and
        // leaves the wand's damage at 0.
        wand.func_77973_b().func_77659_a(game.serverWorld, game.serverPlayer, EnumHand.MAIN_HAND);
        assertEquals(0, game.serverWorld.entities.stream().filter(e -> e instanceof EntityFireWind).count());
        assertEquals(0, wand.func_77952_i());
        // Changing the live config field takes effect at once, without reloading the file.
        CommonProxy.config.disableFireWand = false;
        wand.func_77973_b().func_77659_a(game.serverWorld, game.serverPlayer, EnumHand.MAIN_HAND);
        assertEquals(1, game.serverWorld.entities.stream().filter(e -> e instanceof EntityFireWind).count());

        // The mod list's config button: the screen lists every setting with its value.
        Minecraft mc = Minecraft.func_71410_x();
        // An anonymous screen stands as the mod list, so the test can check later that Done
        // returns to exactly this parent.
        GuiScreen modList = new GuiScreen() {};
        mc.func_147108_a(modList);
        GuiConfigUltimateUnicornMod screen = assertInstanceOf(GuiConfigUltimateUnicornMod.class, new UltimateUnicornGuiFactory().createConfigGui(modList));
        mc.func_147108_a(screen);
        String shown = font.draw(screen);
        assertTrue(shown.startsWith("Magical horse settings"));
        assertTrue(shown.contains("unicornSpawnChance = 0") && shown.contains("disableFireWand = true") && shown.contains("maxBunnies = 5"));
        // 39 elements, one per setting in the file.
        assertEquals(39, screen.configElements.size());

        // A changed value is saved when Done closes the screen, and the next load reads it.
        for (IConfigElement e : screen.configElements) if (e.getName().equals("disableFireWand")) e.set("false");
        // The first button is Done; clicking it saves the change and puts the parent screen back.
        OracleTest.click(screen, screen.field_146292_n.get(0));
        assertSame(modList, mc.field_71462_r);
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("B:disableFireWand=false"));
        // A new Config reads the same file: disableFireWand is now false, and unicornSpawnChance
        // is still 0, so saving kept the other values.
        Config next = new Config(new Configuration(file));
        next.load();
        assertFalse(next.disableFireWand);
        assertEquals(0, next.unicornSpawnChance);
    }
}
