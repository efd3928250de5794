/*
 * Loads the mod on the client side and checks what that load registers. After two ticks it expects
 * the combined client proxy, the client form of the custom horse data, 16 entity registrations, 11
 * message types on the mod's network channel, at least one key binding, and the renderers for the
 * horse inventory tile entity and for magical horses.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welnefen.ultimate_unicorn.blocks.TileEntityMagicalHorseInventory;
import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.renderer.RenderMagicalHorse;

import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

/** The mod loads on the client: the shared setup plus the client's keys, renderers and custom horse table. */
class ClientLoadTest
{
    @Test
    void clientLoadAddsKeysRenderersAndTheClientHorseTable()
    {
        StandInLoader.Result game = TestGame.load(Side.CLIENT);
        // Two ticks let the loaded game run its first updates before the registries are read.
        game.tick(2);

        assertInstanceOf(CombinedClientProxy.class, UltimateUnicornMod.proxy);
        assertInstanceOf(CustomHorseDataClient.class, CommonProxy.customHorseData);
        // 16 entity registrations are expected in total.
        assertEquals(16, EntityRegistry.entities.size());
        // The channel is looked up by name, and its 11 registrations are the message types it
        // carries.
        assertEquals(11, NetworkRegistry.INSTANCE.channels.get("UltimateHorseChannel").registrations.size());
        assertTrue(ClientRegistry.keyBindings.size() > 0);
        assertNotNull(ClientRegistry.tileEntityRenderers.get(TileEntityMagicalHorseInventory.class));
        assertInstanceOf(RenderMagicalHorse.class, RenderingRegistry.renderers.get(EntityMagicalHorse.class));
    }
}
