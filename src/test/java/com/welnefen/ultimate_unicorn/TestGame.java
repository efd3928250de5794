package com.welnefen.ultimate_unicorn;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Loads the mod the way the host does, through the stand-in loader, into a fresh game folder.
 * The mod keeps static state, so a test class loads it once (each test class runs in its own JVM).
 */
public final class TestGame
{
    public static File newGameDir()
    {
        try
        {
            return Files.createTempDirectory("ultimate_unicorn_test").toFile();
        }
        catch (IOException e)
        {
            // Unchecked so load can run from a static field initialiser, which may not throw
            // checked exceptions.
            throw new UncheckedIOException(e);
        }
    }

    public static StandInLoader.Result load(Side side)
    {
        return load(side, newGameDir());
    }

    public static StandInLoader.Result load(Side side, File gameDir)
    {
        return StandInLoader.load(UltimateUnicornMod.class, side, gameDir);
    }

    /** Puts the entity at x, y, z and spawns it. */
    public static <T extends Entity> T spawn(World world, T entity, double x, double y, double z)
    {
        entity.func_70107_b(x, y, z);
        world.func_72838_d(entity);
        return entity;
    }

    /** The client world's copy of a server entity: same class, same id, same place. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> T clientCopy(World clientWorld, T serverEntity)
    {
        try
        {
            // The entity class needs a public constructor taking a World; otherwise this fails
            // with IllegalStateException.
            T copy = (T) serverEntity.getClass().getConstructor(World.class).newInstance(clientWorld);
            // Same id as the server copy, so code pairing server and client entities by id finds
            // this one.
            copy.func_145769_d(serverEntity.func_145782_y());
            return spawn(clientWorld, copy, serverEntity.field_70165_t, serverEntity.field_70163_u, serverEntity.field_70161_v);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** Seats both copies of the player on a horse and its client copy, both tamed and saddled or not; returns the copy. */
    public static <T extends EntityMagicalHorse> T ride(StandInLoader.Result game, T server, boolean tameAndSaddled)
    {
        T client = clientCopy(game.clientWorld, server);
        // Both copies get the same tame and saddle state, so the server and client sides agree.
        for (T horse : Arrays.asList(server, client))
        {
            horse.func_110234_j(tameAndSaddled);
            horse.func_110251_o(tameAndSaddled);
        }
        game.serverPlayer.func_184220_m(server);
        game.clientPlayer.func_184220_m(client);
        return client;
    }

    /** Presses the key and lets go of it. */
    public static void press(KeyBinding key)
    {
        // Down and up at once: only code that reacts to the press itself sees it, and nothing
        // checking on a later tick finds the key held.
        key.setDown(true);
        key.setDown(false);
    }

    /** Undoes ride: both players get off and both copies leave their worlds. */
    public static void unride(StandInLoader.Result game, Entity server, Entity client)
    {
        game.serverPlayer.func_184210_p();
        game.clientPlayer.func_184210_p();
        game.serverWorld.func_72900_e(server);
        game.clientWorld.func_72900_e(client);
    }
}
