package com.welnefen.ultimate_unicorn.mobs;

import com.welnefen.ultimate_unicorn.CombinedClientProxy;
import com.welnefen.ultimate_unicorn.UpdateHorseSettingsMessage;

import net.minecraft.network.datasync.EntityDataManager;

/**
 * Stores the settings for your Magic Horse's powers. 
 */
public class PowerSettings {

    /** Bitmask of enabled powers, one bit per EntityMagicalHorse.OrderedPower ordinal. */
	private EntityDataManager dataWatcher;

	public PowerSettings(EntityDataManager datawatcher) {
		this.dataWatcher = datawatcher;
		// -1 sets all 32 bits, so every power starts enabled. This overwrites any value already
		// stored under SETTINGS.
		this.dataWatcher.func_187227_b(EntityMagicalHorse.SETTINGS, -1);
	}


	/**
	 * Returns true if the specified power is enabled.
	 */
	public boolean isEnabled(EntityMagicalHorse.OrderedPower power) {
		// << binds tighter than &. Java keeps only the low 5 bits of an int shift count, so
		// ordinal 32 would share bit 0.
		return ((dataWatcher.func_187225_a(EntityMagicalHorse.SETTINGS)).intValue() & 1 << power
				.ordinal()) != 0;
	}

	/**
	 * Enables the specified power.
	 */
	public void setEnabled(EntityMagicalHorse.OrderedPower power) {
		int val = dataWatcher.func_187225_a(EntityMagicalHorse.SETTINGS).intValue() | 1 << power.ordinal();
		dataWatcher.func_187227_b(EntityMagicalHorse.SETTINGS, val);
	}

	/**
	 * Disables the specified power.
	 */
	public void setDisabled(EntityMagicalHorse.OrderedPower power) {
		// For ordinal 2, ~(1 << 2) is all ones except bit 2, so only that power is cleared.
		int val = dataWatcher.func_187225_a(EntityMagicalHorse.SETTINGS).intValue() & ~ (1 << power.ordinal());
		dataWatcher.func_187227_b(EntityMagicalHorse.SETTINGS, val);
	}

	/**
	 * Toggles the status of the specified power.
	 */
	public void toggle(EntityMagicalHorse.OrderedPower power) {
		if (this.isEnabled(power)) {
			this.setDisabled(power);
		} else {
			this.setEnabled(power);
		}

	}

	/**
	 * Toggles the power with the specified index in EntityMagicalHorse.OrderedPower.
	 */
	public void toggle(int index) {
		// index must be from 0 to values().length - 1, or the array access throws.
		this.toggle(EntityMagicalHorse.OrderedPower.values()[index]);
	}

	/**
	 * Returns a LocalPowerSettings copy of these settings. 
	 */
	public LocalPowerSettings copy() {
		// SETTINGS is read once here, so later changes to it do not show in the returned object.
		return new LocalPowerSettings(dataWatcher.func_187225_a(EntityMagicalHorse.SETTINGS));
	}

	/**
	 * Sends the given settings to the server if they differ from these.
	 */
	public void diffAndMessage(LocalPowerSettings localPowerSettings) {
		int otherBits = localPowerSettings.valuesToBits();
		int myBits = this.valuesToBits();
		// XOR is nonzero exactly when any bit differs. The full new mask is sent, not the
		// difference, and the local data manager is left unchanged.
		if ((otherBits ^ myBits) != 0) {
			CombinedClientProxy.network.sendToServer(
					new UpdateHorseSettingsMessage(otherBits)); 
		}
	}

	public int valuesToBits() {
		return dataWatcher.func_187225_a(EntityMagicalHorse.SETTINGS);
	}

	public void updateSettings(int newValsBits) {
		// Replaces all power bits at once.
		dataWatcher.func_187227_b(EntityMagicalHorse.SETTINGS, newValsBits);
	}
}
