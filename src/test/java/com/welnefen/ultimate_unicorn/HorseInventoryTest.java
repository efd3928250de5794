/*
 * Exercises the magical horse's inventory: opening it with a sneaking, empty-handed click; which
 * slots accept which items; how equipment changes armour and AI tasks; and what survives NBT. tame
 * spawns a horse and tames it for the shared server player. open empties that player's inventory
 * and hand, sneaks for the click, and returns the container the server opened. shiftIn places one
 * item in player slot 20, shift-clicks it and reports whether it moved. has scans the horse's task
 * entries for an exact class. Container sizes are read as horse slots plus the player's 36.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.*;

import com.welnefen.ultimate_unicorn.blocks.ContainerMagicalHorseInventory;
import com.welnefen.ultimate_unicorn.gui.GuiMagicalHorseInventory;
import com.welnefen.ultimate_unicorn.mobs.*;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.ai.*;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

/** The horse's inventory opened through GuiHandler, its slots, what equipment does, and NBT. */
class HorseInventoryTest
{
    static StandInLoader.Result game = TestGame.load(Side.CLIENT);
    static EntityPlayerMP player = game.serverPlayer;

    static <T extends EntityMagicalHorse> T tame(T horse)
    {
        TestGame.spawn(game.serverWorld, horse, 2, 64, 2).func_110263_g(player);
        return horse;
    }

    /** Sneak-right-click with an empty hand (and an empty inventory): the container the server opened. */
    static Container open(EntityMagicalHorse horse)
    {
        // Emptying all 36 player slots and the hand makes the click empty-handed, so items
        // shift-clicked out land in predictable slots.
        for (int i = 0; i < 36; i++) player.field_71071_by.func_70299_a(i, ItemStack.field_190927_a);
        player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        // Sneaking makes the click open the inventory. It is switched off right after because the
        // player is shared.
        player.func_70095_a(true);
        assertTrue(horse.func_184645_a(player, EnumHand.MAIN_HAND));
        player.func_70095_a(false);
        return player.field_71070_bA;
    }

    /** Shift-clicks the item from the player's inventory; true when it left the player. */
    static boolean shiftIn(Container c, Item item)
    {
        player.field_71071_by.func_70299_a(20, new ItemStack(item));
        // The container lists the player's main rows (player slots 9-35) before the hotbar, so
        // player slot 20 sits at offset 11 within the last 36. For a 41-slot container that is
        // index 16.
        Slot s = c.func_75139_a(c.field_75151_b.size() - 36 + 11); // the container's slot for player slot 20
        c.func_82846_b(player, s.field_75222_d);
        boolean moved = s.func_75211_c().func_190926_b();
        // The slot is emptied afterwards so a refused item doesn't linger for the next call.
        s.func_75215_d(ItemStack.field_190927_a);
        return moved;
    }

    static boolean has(EntityMagicalHorse horse, Class<?> task)
    {
        // Classes are compared exactly, so a subclass of the task doesn't count.
        for (EntityAITasks.Entry e : horse.field_70714_bg.entries) if (e.task.getClass() == task) return true;
        return false;
    }

    @Test
    void sneakClickOpensTheInventoryAndEquippingChangesTheHorse()
    {
        EntityUnicorn horse = tame(new EntityUnicorn(game.serverWorld));
        EntityUnicorn clientHorse = TestGame.clientCopy(game.clientWorld, horse);
        game.tick(1);
        // After one tick, an unequipped unicorn has the melee attack task.
        assertTrue(has(horse, EntityAIAttackMelee.class));

        Container c = open(horse);
        assertInstanceOf(ContainerMagicalHorseInventory.class, c);
        assertSame(horse.horseInventory, c.func_75139_a(0).field_75224_c);
        GuiMagicalHorseInventory screen = (GuiMagicalHorseInventory) Minecraft.func_71410_x().field_71462_r;
        assertSame(clientHorse.horseInventory, screen.field_147002_h.func_75139_a(0).field_75224_c);
        // The client opened the matching screen on the client copy's inventory. Drawing it once at
        // mouse position 10,10 checks that it renders.
        screen.func_73863_a(10, 10, 0.0F);

        // Each item is routed by shift-click to its own slot: saddle, armour, horseshoes, slotted
        // helm, then the wand into the horn slot.
        for (Item item : new Item[] {Items.field_151141_av, Items.field_151125_bZ, CommonProxy.horseshoesIron, CommonProxy.horseHelmIronSlotted, CommonProxy.wandOfFireball})
            assertTrue(shiftIn(c, item), item.getRegistryName().toString());
        game.tick(1);
        // The slotted helm adds 1, since the value drops back to 11 once the helm is taken out.
        assertEquals(11 + 1, horse.func_70658_aO());
        assertTrue(horse.func_110257_ck());
        assertEquals(1, horse.getHorseshoes());
        assertEquals(6, horse.getHelm());
        assertEquals(Item.func_150891_b(CommonProxy.wandOfFireball), horse.getHornSlot());
        // With the slotted helm and the wand both in, the ranged task replaces melee. Removing
        // only the helm, with the wand still in the horn slot, brings melee back.
        assertTrue(has(horse, EntityAIAttackRanged.class));
        assertFalse(has(horse, EntityAIAttackMelee.class));

        // the helm shift-clicked out: armour value down, melee again
        c.func_82846_b(player, 3);
        game.tick(1);
        assertEquals(11, horse.func_70658_aO());
        assertTrue(has(horse, EntityAIAttackMelee.class));
        assertFalse(has(horse, EntityAIAttackRanged.class));
    }

    @Test
    void eachSlotTakesOnlyItsEquipment()
    {
        EntityPegasus pegasus = tame(new EntityPegasus(game.serverWorld));
        Container c = open(pegasus);
        // A pegasus has 6 horse slots. The unicorn below has 5 because it has no wing slot.
        assertEquals(6 + 36, c.field_75151_b.size());
        Item[] fits = {Items.field_151141_av, Items.field_151138_bX, CommonProxy.horseshoesGold, CommonProxy.horseHelmIron};
        // Slots 0-3 take saddle, armour, horseshoes and helm, in that order. Each slot is checked
        // against its own item and against the next slot's item, wrapping from 3 back to 0.
        for (int i = 0; i < 4; i++)
        {
            assertTrue(c.func_75139_a(i).func_75214_a(new ItemStack(fits[i])), "slot " + i);
            assertFalse(c.func_75139_a(i).func_75214_a(new ItemStack(fits[(i + 1) % 4])), "slot " + i);
        }
        // a hornless horse carries a horn item only under a slotted helm
        assertFalse(shiftIn(c, CommonProxy.wandOfFireball));
        assertTrue(shiftIn(c, CommonProxy.wingTipsIron));
        assertFalse(shiftIn(c, Items.field_151034_e));
        assertTrue(shiftIn(c, CommonProxy.horseHelmIronSlotted));
        // Wing tips go to the wing slot and an apple fits nowhere. The wand is refused until the
        // slotted helm is in.
        assertTrue(shiftIn(c, CommonProxy.wandOfFireball));
        assertEquals(1, pegasus.getWingTips());
        // Index 5 is the wing-tip slot, as taking it out resets getWingTips to 0.
        c.func_82846_b(player, 5);
        assertEquals(CommonProxy.wingTipsIron, player.field_71071_by.func_70301_a(8).func_77973_b(), "to the last hotbar slot");
        assertEquals(0, pegasus.getWingTips());

        // a wingless horse has no wing slot and its horn takes anything; a chest adds 12 slots
        EntityUnicorn unicorn = tame(new EntityUnicorn(game.serverWorld));
        c = open(unicorn);
        assertEquals(5 + 36, c.field_75151_b.size());
        assertTrue(shiftIn(c, CommonProxy.wingTipsIron));
        // Inventory index 4 is the horn slot. With no wing slot on a unicorn, the wing tips land
        // there.
        assertEquals(CommonProxy.wingTipsIron, unicorn.horseInventory.func_70301_a(4).func_77973_b());
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Item.func_150898_a(Blocks.field_150486_ae)));
        unicorn.func_184645_a(player, EnumHand.MAIN_HAND);
        c = open(unicorn);
        // The chest given by the click adds 12 slots between the horse's and the player's.
        assertEquals(5 + 12 + 36, c.field_75151_b.size());
        assertTrue(shiftIn(c, Items.field_151034_e));
        // The apple lands at index 6, past index 5, which holds wing tips on a pegasus.
        assertEquals(Items.field_151034_e, unicorn.horseInventory.func_70301_a(6).func_77973_b());
    }

    @Test
    void inventoryDnaNameAndSettingsSurviveNbt()
    {
        EntityPegasus pegasus = tame(new EntityPegasus(game.serverWorld));
        pegasus.func_110207_m(true);
        pegasus.func_174820_d(400, new ItemStack(Items.field_151141_av));
        pegasus.func_174820_d(401, new ItemStack(Items.field_151136_bY));
        pegasus.horseInventory.func_70299_a(5, new ItemStack(CommonProxy.wingTipsGold));
        // Slot numbers 400, 401 and 509 end up at inventory indices 0, 1 and 11, which the loop
        // compares after the round trip.
        pegasus.func_174820_d(509, new ItemStack(Items.field_151034_e, 5));
        pegasus.setDna2(12345);
        pegasus.func_96094_a("Star Dust");
        pegasus.powerSettings.toggle(1);

        // A plain EntityMagicalHorse is the target, so the pegasus archetype dna1 read back can
        // only come from the NBT.
        EntityMagicalHorse loaded = new EntityMagicalHorse(game.serverWorld);
        loaded.func_70020_e(pegasus.func_189511_e(new NBTTagCompound()));

        assertEquals(EntityPegasus.archetypeDna1, loaded.getDna1());
        assertEquals(12345, loaded.getDna2());
        assertEquals("Star Dust", loaded.func_95999_t());
        // ~2 is every bit set except bit 1, the one toggled.
        assertEquals(~2, loaded.powerSettings.valuesToBits());
        assertTrue(loaded.func_110248_bS() && loaded.func_190695_dh() && loaded.func_110257_ck());
        // The stacks are distinct objects after loading, so they are compared by their toString.
        for (int slot : new int[] {0, 1, 5, 11})
            assertEquals(pegasus.horseInventory.func_70301_a(slot).toString(), loaded.horseInventory.func_70301_a(slot).toString(), "slot " + slot);
        // The armour value is recomputed from the restored equipment, giving 7.
        assertEquals(7, loaded.func_70658_aO());
    }
}
