/*
 * Maps a breed number to a colour-coded display name for the special breeds, and returns null for
 * any number that has none.
 */
package com.welnefen.ultimate_unicorn.gui;

public class ViewableBreedNames {
	protected static final String zebraDisplayName = "Zebra";
	/**
	 * Each letter of "Rainbow" gets its own colour prefix, and "Smash" is gold.
	 */
	protected static final String rainbowSmashDisplayName = ChatFormatting.RED+"R"+ChatFormatting.GOLD+"a"+ChatFormatting.YELLOW+"i"+ChatFormatting.GREEN+"n"+ChatFormatting.BLUE+"b"+ChatFormatting.LIGHT_PURPLE+"o"+ChatFormatting.DARK_PURPLE+"w "+ChatFormatting.GOLD+"Smash";
	protected static final String blueBelleDisplayName = ChatFormatting.BLUE+"Blue Belle";
	protected static final String redrumDisplayName = ChatFormatting.DARK_RED+"Redrum";
	protected static final String blackbirdDisplayName = ChatFormatting.RED+"Red-winged Blackbird";
	protected static final String celestialSeahorseDisplayName = ChatFormatting.GOLD+"Celestial "+ChatFormatting.GREEN+"Sea Horse";
	
	/**
	 * The array is indexed by breed number: 0 is Zebra, 5 to 8 and 10 have names, and 1 to 4 and 9
	 * hold null.
	 */
	protected static final String[] specialBreedNames = new String[]{
		zebraDisplayName, null, null, null, null, rainbowSmashDisplayName, blueBelleDisplayName, redrumDisplayName, blackbirdDisplayName, null, celestialSeahorseDisplayName
	};
	
	public static String getSpecialBreedName( int breed ) {
		// Numbers past the last index, such as 11, return null. Negative numbers are not checked
		// here, so they reach the array access and throw ArrayIndexOutOfBoundsException.
		if( breed > specialBreedNames.length-1 ) return null;		
		return specialBreedNames[breed];
	}
}
