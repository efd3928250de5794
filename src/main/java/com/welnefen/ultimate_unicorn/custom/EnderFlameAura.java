package com.welnefen.ultimate_unicorn.custom;

import net.minecraft.util.text.translation.I18n;

/**
 * A flame aura under its own name.
 */
public class EnderFlameAura extends FlameAura
{
	public EnderFlameAura(boolean superP)
	{
		super(superP);
		// This replaces FlameAura's name; the burning and the ordered power stay FlameAura's.
		name = I18n.func_74838_a("power.enderFlameAura");
	}
}
