/*
 * Tests the DNA tester item and the changeHorse command (alias ch) in a shared server world. The
 * tester reports a horse's two DNA numbers in chat in the form the command accepts, so the
 * reported text can be fed straight back. run finds a command by name or alias, checks the
 * player's permission and executes it with the remaining words. Other tests cover the command's
 * reach around the player, "~" to keep a value, rejection of bad arguments, and the permission
 * level it asks for.
 */
package com.welnefen.ultimate_unicorn;

import static org.junit.jupiter.api.Assertions.*;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;
import com.welnefen.ultimate_unicorn.mobs.EntityUnicorn;

import net.minecraft.command.ICommand;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

/** The DNA tester, and /changeHorse dna1 dna2 tamedAndSaddled name... (alias /ch). */
class DnaTesterAndChangeHorseTest
{
    /**
     * One server game and player for all tests; each test removes its horses and clears the chat
     * it leaves.
     */
    static StandInLoader.Result game = TestGame.load(Side.SERVER);
    static EntityPlayerMP player = game.serverPlayer;

    /** The server's command found by name or alias, its permission checked, run with the line's arguments. */
    static void run(String line) throws Exception
    {
        // Drops the leading slash and splits on single spaces, so a multi-word name such as "Star
        // Dust" arrives as separate arguments.
        String[] words = line.substring(1).split(" ");
        ICommand c = command(words[0]);
        // The permission check is asserted before executing, so a command the player may not use
        // fails the test instead of running.
        assertTrue(c.func_184882_a(game.server, player));
        c.func_184881_a(game.server, player, java.util.Arrays.copyOfRange(words, 1, words.length));
    }

    static ICommand command(String name)
    {
        // Matches the command whose name list holds the word, which is how "ch" finds changeHorse;
        // returns null when nothing matches.
        for (ICommand c : game.commands) if (c.func_71514_a().contains(name)) return c;
        return null;
    }

    static EntityUnicorn unicorn(double x, double z)
    {
        return TestGame.spawn(game.serverWorld, new EntityUnicorn(game.serverWorld), x, 64, z);
    }

    @Test
    void theTesterTellsTheDnaNumbersTheCommandTakes() throws Exception
    {
        // A negative second word (-7) checks that the tester prints the signed value.
        EntityMagicalHorse horse = TestGame.spawn(game.serverWorld, new EntityMagicalHorse(game.serverWorld, 0x0310033C, -7), 1, 64, 1);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(CommonProxy.dnaTester));
        assertEquals(EnumActionResult.SUCCESS, player.func_190775_a(horse, EnumHand.MAIN_HAND));
        String told = player.chat.get(0).func_150260_c();
        assertEquals("DNA: " + 0x0310033C + " -7", told);
        game.serverWorld.func_72900_e(horse);

        EntityUnicorn other = unicorn(1, 1);
        run("/changeHorse " + told.substring("DNA: ".length()));
        assertEquals(0x0310033C, other.getDna1());
        assertEquals(-7, other.getDna2());
        game.serverWorld.func_72900_e(other);
        player.chat.clear();
    }

    @Test
    void changeHorseChangesTheHorsesNearThePlayer() throws Exception
    {
        // Only the horse 1.5 blocks out along x is changed; the one 6.5 blocks out stays
        // untouched.
        EntityUnicorn near = unicorn(1.5, 0.5), far = unicorn(6.5, 0.5);
        // "yes" both tames and saddles, putting the saddle in inventory slot 0, and the last two
        // words are joined back into the name "Star Dust".
        run("/changeHorse 123 456 yes Star Dust");
        assertEquals(123, near.getDna1());
        assertEquals(456, near.getDna2());
        assertTrue(near.func_110248_bS() && near.func_110257_ck());
        assertEquals(Items.field_151141_av, near.horseInventory.func_70301_a(0).func_77973_b());
        assertEquals("Star Dust", near.func_95999_t());
        // The far horse keeps the unicorn archetype DNA, stays untamed and gets no custom name.
        assertEquals(EntityUnicorn.archetypeDna1, far.getDna1());
        assertFalse(far.func_110248_bS() || far.func_145818_k_());
        game.serverWorld.func_72900_e(near);
        game.serverWorld.func_72900_e(far);
    }

    @Test
    void tildeKeepsAndBadArgumentsChangeNothing() throws Exception
    {
        EntityUnicorn horse = unicorn(0.5, 1.5);
        // "~" keeps the current second word. The second call keeps dna1 at 77, sets dna2 to 5 and,
        // with "no", leaves the horse untamed and unsaddled; it gives no name, so "Blaze" stays.
        run("/ch 77 ~ 1 Blaze");
        run("/ch ~ 5 no");
        assertEquals(77, horse.getDna1());
        assertEquals(5, horse.getDna2());
        assertFalse(horse.func_110248_bS() || horse.func_110257_ck());
        assertTrue(horse.horseInventory.func_70301_a(0).func_190926_b());
        assertEquals("Blaze", horse.func_95999_t());
        // Valid runs send nothing to chat.
        assertTrue(player.chat.isEmpty());

        // A bad number ("x12") and an empty argument list each print "Invalid arguments" and
        // change nothing: dna1 stays 77 even though the first argument, 9, was valid.
        run("/ch 9 x12 yes Other");
        run("/ch");
        assertEquals(2, player.chat.size());
        for (int i = 0; i < 2; i++) assertEquals("Invalid arguments", player.chat.get(i).func_150260_c());
        assertEquals(77, horse.getDna1());
        assertFalse(horse.func_110248_bS());
        assertEquals("Blaze", horse.func_95999_t());
        player.chat.clear();
        game.serverWorld.func_72900_e(horse);
    }

    @Test
    void onlySendersWithPermissionLevelThreeMayUseIt()
    {
        // asked records the level the command asks for; this guest grants only levels up to 2, so
        // asking for 3 fails.
        final int[] asked = {-1};
        EntityPlayerMP guest = new EntityPlayerMP(game.serverWorld)
        {
            public boolean func_70003_b(int level, String name)
            {
                asked[0] = level;
                return level <= 2;
            }
        };
        assertFalse(command("ch").func_184882_a(game.server, guest));
        assertEquals(3, asked[0]);
    }
}
