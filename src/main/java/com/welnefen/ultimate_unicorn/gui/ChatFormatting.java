package com.welnefen.ultimate_unicorn.gui;

/**
 * Chat colour codes for both sides. toString gives the section sign followed by the code
 * character, so a constant can be concatenated straight into a chat line.
 */
public enum ChatFormatting
{
    DARK_AQUA('3'),
    DARK_RED('4'),
    DARK_PURPLE('5'),
    GOLD('6'),
    BLUE('9'),
    GREEN('a'),
    RED('c'),
    LIGHT_PURPLE('d'),
    YELLOW('e'),
    RESET('r');

    private final String code;

    ChatFormatting(char code)
    {
        // The string is built once per constant, so toString allocates nothing.
        this.code = "\u00a7" + code;
    }

    @Override
    public String toString()
    {
        return code;
    }
}
