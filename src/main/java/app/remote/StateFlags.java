/*
 * Tracks modifier state from a keyboard flag word and rewrites modifier bits. update records four
 * modifier booleans and resets the pending state and the key map. applyHeldModifier, and
 * remapFlags through it, clears the command bits and puts in the mask of any active command key.
 * The extra accessors give the same fields other names, so both names read and write one value.
 */
package app.remote;

import java.util.HashMap;

public final class StateFlags {

    /**
     * Only update changes this, and only to 54 or 55. shiftKeyCode likewise takes only 56 or 60.
     */
    public int commandKeyCode = 55;

    public int shiftKeyCode = 56;

    public ProtocolHelpersKt state = EmptyKeyState.INSTANCE;

    public final HashMap keyStates = new HashMap<>();

    public boolean commandDown;

    public boolean controlDown;

    public boolean optionDown;

    public boolean shiftDown;

    // Moves flag 0x100000 onto 0x40000, and its side bits 8 and 0x10 onto 1 and 0x2000.
    public static long commandToControl(long flags) {
        // For example, 0x100008 loses 0x100000 and gains 0x40000, then its 8 bit is swapped for 1,
        // giving 0x40001.
        if ((flags & 1048576) == 0) {
            return flags;
        }
        long result = (flags & (-1048577)) | 262144;
        if ((result & 8) != 0) {
            result = (result & (-9)) | 1;
        }
        return (result & 16) != 0 ? (result & (-17)) | 8192 : result;
    }

    public final long applyHeldModifier(long flags, boolean dropShift) {
        // The mask clears the 0x100000 bit and the 8 and 0x10 bits before any held command key's
        // flagMask is OR-ed in.
        long result = flags & ((long) (-1048601));
        ProtocolHelpersKt current = this.state;
        ActiveCommandKey held = current instanceof ActiveCommandKey ? (ActiveCommandKey) current : null;
        if (held != null) {
            result |= held.modifier.flagMask;
        }
        if (dropShift) {
            // Clears 0x20000, the bit that update reads as shiftDown.
            return result & ((long) (-131073));
        }
        return result;
    }

    public final void update(int keycode, long flags) {
        this.commandDown = (1048576 & flags) != 0;
        this.controlDown = (262144 & flags) != 0;
        this.optionDown = (524288 & flags) != 0;
        this.shiftDown = (flags & 131072) != 0;
        if (keycode == 54 || keycode == 55) {
            this.commandKeyCode = keycode;
        }
        if (keycode == 56 || keycode == 60) {
            this.shiftKeyCode = keycode;
        }
        // Every update discards the pending key state and empties keyStates, whatever keycode
        // arrives.
        this.state = EmptyKeyState.INSTANCE;
        this.keyStates.clear();
    }

    // MainActivity's names (suppressEmit: Control already held, so a committed CONTROL is not
    // announced again); HardwareKeyboardListener says pendingOutcome and pendingKeys.
    public final boolean getEngaged() { return this.commandDown; }
    public final void setEngaged(boolean value) { this.commandDown = value; }
    public final boolean getSuppressEmit() { return this.controlDown; }
    public final void setSuppressEmit(boolean value) { this.controlDown = value; }
    public final boolean getLeftHeld() { return this.optionDown; }
    public final void setLeftHeld(boolean value) { this.optionDown = value; }
    public final boolean getRightHeld() { return this.shiftDown; }
    public final void setRightHeld(boolean value) { this.shiftDown = value; }
    /**
     * Both getters return the same live map, so a change made through either is shared, and
     * update's clear empties it for both.
     */
    public final HashMap getHeldKeys() { return this.keyStates; }
    public final HashMap getPendingKeys() { return this.keyStates; }
    public final ProtocolHelpersKt getPendingOutcome() { return this.state; }

    public final long remapFlags(long flags, boolean dropShift) {
        return applyHeldModifier(flags, dropShift);
    }
}
