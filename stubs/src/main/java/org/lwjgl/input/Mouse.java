// Plain stand-in for LWJGL 2's Mouse (no native device here), written from the mod's calls.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public class Mouse {
    /** Stand-in state, set by tests: buttons held, and the current event (GUI coordinates). */
    public static final Set<Integer> buttonsDown = new HashSet<Integer>();
    public static int eventX, eventY, eventButton = -1, eventDWheel;
    public static boolean eventButtonState;

    public static boolean isButtonDown(int button) { return buttonsDown.contains(button); }
    public static int getEventDWheel() { return eventDWheel; }
}
