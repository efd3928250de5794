package com.welnefen.ultimate_unicorn.mobs;

/**
 * A detached copy of PowerSettings: the same bitmask (one bit per EntityMagicalHorse.OrderedPower
 * ordinal) held in a plain int, so edits do not touch the horse until they are sent.
 */
public class LocalPowerSettings {

	private int bits;

	public LocalPowerSettings(int bits) {
		this.bits = bits;
	}

	public boolean isEnabled(EntityMagicalHorse.OrderedPower power) {
		// Each power maps to the bit at its ordinal. Ordinals must stay below 32, and reordering
		// OrderedPower changes which bit means which power.
		return (bits & 1 << power.ordinal()) != 0;
	}

	public void toggle(EntityMagicalHorse.OrderedPower power) {
		bits ^= 1 << power.ordinal();
	}

	public int valuesToBits() {
		return bits;
	}
}
