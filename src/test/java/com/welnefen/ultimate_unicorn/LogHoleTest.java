package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welnefen.ultimate_unicorn.blocks.ContainerLogHole;
import com.welnefen.ultimate_unicorn.blocks.TileEntityLogHole;
import com.welnefen.ultimate_unicorn.gui.GuiLogHoleInventory;

import net.minecraft.client.Minecraft;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

/** The log hole stores items, also over a save and load. */
class LogHoleTest
{
    @Test
    void itemsStoredInTheLogHoleStayThereAlsoAfterASaveAndLoad() throws Exception
    {
        // Installed before the game loads, so the screen's drawn text can be read back.
        OracleTest.Font font = OracleTest.Font.install();
        StandInLoader.Result game = TestGame.load(Side.CLIENT);
        BlockPos pos = new BlockPos(-2, 64, 0);
        OracleTest.placeAndRightClick(game, CommonProxy.logHoleBlock.func_176223_P(), pos);

        ContainerLogHole container = assertInstanceOf(ContainerLogHole.class, game.serverPlayer.field_71070_bA);
        GuiLogHoleInventory screen = assertInstanceOf(GuiLogHoleInventory.class, Minecraft.func_71410_x().field_71462_r);
        assertTrue(font.draw(screen).startsWith("Log Hole Inventory"));
        TileEntityLogHole log = (TileEntityLogHole) game.serverWorld.func_175625_s(pos);

        // Shift-click the apples in the hotbar's first slot (container slot 9 + 27): they go into the log.
        game.serverPlayer.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151034_e, 10));
        // The returned stack holds all 10 moved apples, and the hotbar slot is left empty.
        assertEquals(10, container.func_82846_b(game.serverPlayer, 36).func_190916_E());
        assertTrue(game.serverPlayer.field_71071_by.func_70301_a(0).func_190926_b());
        // Ticks the server before reading the tile entity, so the log itself is checked, not only
        // the container's view.
        game.tick(20);
        assertSame(Items.field_151034_e, log.func_70301_a(0).func_77973_b());
        assertEquals(10, log.func_70301_a(0).func_190916_E());

        // Saved and read back into a new tile entity of the registered class, the apples are still in slot 0.
        NBTTagCompound saved = log.func_189515_b(new NBTTagCompound());
        // Built from the name it is registered under, so a wrong registration name or class fails
        // here, not on a real world load.
        TileEntity loaded = GameRegistry.tileEntities.get("containerLogHoleInventory").newInstance();
        loaded.func_145839_a(saved);
        assertEquals(10, ((TileEntityLogHole) loaded).func_70301_a(0).func_190916_E());

        // Shift-clicking the log's slot gives them back; a player 20 blocks off can no longer use it.
        assertEquals(10, container.func_82846_b(game.serverPlayer, 0).func_190916_E());
        assertTrue(log.func_70301_a(0).func_190926_b());
        // They land in hotbar slot 8, not slot 0 where they came from.
        assertEquals(10, game.serverPlayer.field_71071_by.func_70301_a(8).func_190916_E());
        // Usable where the player stands now; after the move 20 blocks along z it is not.
        assertTrue(container.func_75145_c(game.serverPlayer));
        game.serverPlayer.func_70107_b(-2.5, 64, 20);
        assertFalse(container.func_75145_c(game.serverPlayer));
    }
}
