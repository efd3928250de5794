/*
 * Checks that when the config's unicornId is set to the name the magical horse already uses, the
 * unicorn is registered under its backup name "MagicalUnicorn" instead. The config file is written
 * into a fresh game directory before the game is loaded, because loading reads it. The test then
 * looks up both names in the entity registry.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.EntityUnicorn;

import java.io.File;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

/** CommonProxy.registerEntityWithBackup: a taken entity name falls back to the backup name. */
class EntityNameFallbackTest
{
    @Test
    void takenUnicornNameFallsBackToItsBackupName()
    {
        File gameDir = TestGame.newGameDir();
        Configuration cfg = new Configuration(new File(gameDir, "config/ultimate_unicorn_mod.cfg"));
        // getString with the default "Magical Horse" creates the unicornId entry with that value,
        // so the unicorn asks for a name that is already taken. save must run before
        // TestGame.load, or the loader reads no such entry.
        cfg.getString("unicornId", Configuration.CATEGORY_GENERAL, "Magical Horse", "");
        cfg.save();

        TestGame.load(Side.SERVER, gameDir);

        assertEquals(EntityMagicalHorse.class, EntityRegistry.entities.get(new ResourceLocation("ultimate_unicorn_mod", "Magical Horse")).entityClass);
        EntityRegistry.EntityRegistration unicorn = EntityRegistry.entities.get(new ResourceLocation("ultimate_unicorn_mod", "MagicalUnicorn"));
        assertEquals(EntityUnicorn.class, unicorn.entityClass);
        // The unicorn keeps id 2 and the registry still holds 16 entries, so the name collision
        // neither drops an entity nor registers one twice.
        assertEquals(2, unicorn.id);
        assertEquals(16, EntityRegistry.entities.size());
    }
}
