/*
 * Chat command that edits every magical horse in a box around the sender. Up to four positional
 * arguments set two DNA integers, a tamed-and-saddled flag and a custom name, and "~" leaves that
 * field unchanged. Every argument is parsed before any horse is touched, so a bad number stops the
 * command without changing anything. Use is gated by permission level 3.
 */
package com.welnefen.ultimate_unicorn.commands;

import com.welnefen.ultimate_unicorn.mobs.EntityMagicalHorse;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

public class ChangeHorseCommand implements ICommand
{
    private List<String> aliases;

    /**
     * Both the full name and the short form "ch" are registered as aliases.
     */
    public ChangeHorseCommand()
    {
        aliases = new ArrayList<>();
        aliases.add("changeHorse");
        aliases.add("ch");
    }

    @Override
    public String func_71517_b()
    {
        return "changeHorse";
    }

    @Override
    public String func_71518_a(ICommandSender sender)
    {
        return "changeHorse <dna1> <dna2> <tamedAndSaddled> <name>\n Use ~ for 'no change'";
    }

    @Override
    public List<String> func_71514_a()
    {
        return aliases;
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos)
    {
        return null;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
    {
        if (args.length == 0)
        {
            sender.func_145747_a(new TextComponentString("Invalid arguments"));
            return;
        }

        Entity entity = sender.func_174793_f();

        // hasArg[i] is true only for an argument that is present and is not "~". Missing trailing
        // arguments stay false, so "changeHorse 5" changes only dna1.
        boolean[] hasArg = new boolean[]{false, false, false, false};

        for(int i = 0; i < args.length && i < 4; i++)
        {
            System.out.println("arg "+i+" = "+args[i]);
            if(!args[i].equals("~"))
                hasArg[i] = true;
        }

        int dna1 = 0;
        int dna2 = 0;
        String name = null;
        boolean saddled = false;

        System.out.println("A1");

        try
        {
            if (hasArg[0])
                dna1 = Integer.parseInt(args[0]);
            if (hasArg[1])
                dna2 = Integer.parseInt(args[1]);
            if (hasArg[2])
            {
                // "0", "false" and "no" (the words in any case) clear the flag. Any other text,
                // such as "yes" or "maybe", sets it.
                if (args[2].equals("0") || args[2].toLowerCase().equals("false") || args[2].toLowerCase().equals("no"))
                    saddled = false;
                else
                    saddled = true;
            }
            if (hasArg[3])
            {
                // Every argument after the fourth is joined back with single spaces, so
                // "changeHorse ~ ~ ~ Star Dust" gives each horse the name "Star Dust".
                name = args[3];
                for (int i = 4; i < args.length; i++)
                {
                    name += " " + args[i];
                }
            }

            System.out.println("A");
            // The search box is the sender entity's bounding box grown by 2, 1, 2, and each horse
            // found gets the same changes.
            for (EntityMagicalHorse horse : sender.func_130014_f_().func_72872_a(EntityMagicalHorse.class, entity.func_174813_aQ().func_72314_b(2, 1, 2)))
            {
                System.out.println("B");
                if (hasArg[0])
                    horse.setDna1(dna1);
                if (hasArg[1])
                    horse.setDna2(dna2);
                if (hasArg[2])
                {
                    if(saddled)
                    {
                        // The true branch passes true to both setters and puts an item stack into
                        // inventory slot 400. The false branch passes false to both and puts null
                        // into that slot.
                        horse.func_110234_j(true);
                        horse.func_110251_o(true);
                        horse.func_174820_d(400, new ItemStack(Items.field_151141_av));
                    }
                    else
                    {
                        horse.func_110234_j(false);
                        horse.func_110251_o(false);
                        horse.func_174820_d(400, null);
                    }
                }
                if (hasArg[3])
                {
                    horse.func_96094_a(name);
                }
            }
        } catch (NumberFormatException ex)
        {
            // This is reached when a DNA value is not an integer. Parsing happens before the loop,
            // so no horse has been modified by then.
            sender.func_145747_a(new TextComponentString("Invalid arguments"));
        }
    }

    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender)
    {
        // Passes level 3 and the command's own name to the sender's permission check.
        return sender.func_70003_b(3, this.func_71517_b());
    }

    @Override
    public boolean func_82358_a(String[] args, int index)
    {
        return false;
    }

    @Override
    public int compareTo(ICommand o)
    {
        // Always returns 0, so this command sorts as equal to any other.
        return 0;
    }
}
