package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welnefen.ultimate_unicorn.blocks.ContainerMagicalHorseInventory;
import com.welnefen.ultimate_unicorn.gui.GuiAIChat;
import com.welnefen.ultimate_unicorn.gui.GuiMagicalHorseInventory;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Mouse;

/** The oracle block's screen, its Talk button and the oracle's answers (and screen helpers for other tests). */
class OracleTest
{
    /** A font that keeps what the screens draw with it. */
    static final class Font extends FontRenderer
    {
        final List<String> drawn = new ArrayList<String>();

        @Override
        public int func_78276_b(String text, int x, int y, int color) { drawn.add(text); return super.func_78276_b(text, x, y, color); }

        /** What the screen writes when drawn, joined by spaces. */
        String draw(GuiScreen screen)
        {
            drawn.clear();
            screen.func_73863_a(0, 0, 0F);
            return String.join(" ", drawn);
        }

        static Font install()
        {
            Font font = new Font();
            Minecraft.func_71410_x().field_71466_p = font;
            return font;
        }
    }

    /** A left click on the button, handed to the screen as the host does. */
    static void click(GuiScreen screen, GuiButton button) throws Exception
    {
        Mouse.eventX = button.field_146128_h + 1;
        Mouse.eventY = button.field_146129_i + 1;
        Mouse.eventButton = 0;
        Mouse.eventButtonState = true;
        screen.func_146274_d();
        Mouse.eventButtonState = false;
    }

    /** Types the text, then Enter, handed to the screen as the host does. */
    static void typeAndEnter(GuiScreen screen, String text) throws Exception
    {
        Method keyTyped = GuiScreen.class.getDeclaredMethod("func_73869_a", char.class, int.class);
        keyTyped.setAccessible(true);
        for (char c : text.toCharArray()) keyTyped.invoke(screen, c, 0);
        keyTyped.invoke(screen, '\r', 28);
    }

    /** Places the block in both worlds and right-clicks it on the server. */
    static void placeAndRightClick(StandInLoader.Result game, IBlockState state, BlockPos pos)
    {
        for (World w : new World[] {game.serverWorld, game.clientWorld}) w.func_175656_a(pos, state);
        state.func_177230_c().func_180639_a(game.serverWorld, pos, state, game.serverPlayer, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
    }

    /** Drops the item into the slot, as the player does with the mouse. */
    static void put(Container container, int slot, Item item)
    {
        Slot s = container.func_75139_a(slot);
        ItemStack stack = new ItemStack(item);
        assertTrue(s.func_75214_a(stack), item + " fits slot " + slot);
        s.func_75215_d(stack);
    }

    @Test
    void theOracleAnswersWhenHideHoofHornAndFeatherAreIn() throws Exception
    {
        Font font = Font.install();
        StandInLoader.Result game = TestGame.load(Side.CLIENT);
        Minecraft mc = Minecraft.func_71410_x();
        placeAndRightClick(game, CommonProxy.magicalHorseInventoryBlock.func_176223_P(), new BlockPos(2, 64, 0));

        Container server = assertInstanceOf(ContainerMagicalHorseInventory.class, game.serverPlayer.field_71070_bA);
        GuiMagicalHorseInventory inventory = assertInstanceOf(GuiMagicalHorseInventory.class, mc.field_71462_r);
        assertTrue(font.draw(inventory).contains("Horse Oracle"));
        GuiButton talk = inventory.field_146292_n.get(0);

        Item[] parts = {CommonProxy.destrierHide, CommonProxy.nightmareHoof, CommonProxy.unicornHorn, CommonProxy.pegasusFeather};
        int[] slots = {1, 2, 3, 5};
        for (int i = 0; i < 3; i++)
            for (Container c : new Container[] {server, inventory.field_147002_h}) put(c, slots[i], parts[i]);
        // Three of the four parts: Talk stays off and a click does nothing.
        font.draw(inventory);
        assertFalse(talk.field_146124_l);
        click(inventory, talk);
        assertSame(inventory, mc.field_71462_r);

        for (Container c : new Container[] {server, inventory.field_147002_h}) put(c, 5, CommonProxy.pegasusFeather);
        font.draw(inventory);
        assertTrue(talk.field_146124_l);
        click(inventory, talk);
        GuiAIChat chat = assertInstanceOf(GuiAIChat.class, mc.field_71462_r);
        assertTrue(font.draw(chat).contains("Speak, traveller. The oracle answers what it can."));

        // An empty or blank question keeps Speak off, and Enter gets no answer.
        GuiButton speak = chat.field_146292_n.get(0);
        assertFalse(speak.field_146124_l);
        typeAndEnter(chat, "   ");
        assertFalse(speak.field_146124_l);
        assertTrue(font.draw(chat).contains("Speak, traveller."));

        // Phrase, &&-set and word keys of the shipped speech file, and the default.
        typeAndEnter(chat, "How do I tame a horse?");
        assertTrue(font.draw(chat).contains("Ride the horse again and again. When its temper is full it accepts you as its owner."));
        typeAndEnter(chat, "Will my horse have a foal?");
        assertTrue(font.draw(chat).contains("Two tame magical horses in love find each other."));
        typeAndEnter(chat, "hello oracle");
        assertTrue(font.draw(chat).contains("Greetings, traveller. Ask me about the magical horses."));
        typeAndEnter(chat, "what is the weather");
        assertTrue(font.draw(chat).contains("Speak, traveller. The oracle answers what it can."));

        // The language setting picks the Portuguese file; a language without a file falls back to English.
        FMLCommonHandler.instance().language = "pt_br";
        typeAndEnter(chat, "Olá oráculo");
        assertTrue(font.draw(chat).contains("Saudações, viajante. Pergunte-me sobre os cavalos mágicos."));
        FMLCommonHandler.instance().language = "de_de";
        typeAndEnter(chat, "hello");
        assertTrue(font.draw(chat).contains("Greetings, traveller."));
        FMLCommonHandler.instance().language = "en_us";

        // Cancel goes back to the oracle's inventory screen.
        click(chat, chat.field_146292_n.get(1));
        assertSame(inventory, mc.field_71462_r);
    }
}
