/*
 * Holds the current modifier-key situation and rewrites modifier flag words from it. Four mutable
 * fields carry the state; the accessor pairs below read and write those same fields under other
 * names, so a setter in one naming is seen by a getter in the other. applyModifierFlags, also
 * reached through remapFlags, reads commandHeld and controlKeyState at call time, so callers must
 * update them before remapping a flag word.
 */
package app.remote;

import kotlin.collections.ArraysKt;
import java.util.Set;

public final class ModifierKeyMapper {
    /**
     * Fixed set of integer key codes built once from the array; ArraysKt.toSet keeps one copy of
     * each value in array order.
     */
    public static final Set typingKeyCodes = ArraysKt.toSet(new Integer[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 12, 13, 14, 15, 16, 17, 31, 32, 34, 35, 37, 38, 40, 45, 46, 18, 19, 20, 21, 22, 23, 25, 26, 28, 29, 24, 27, 30, 33, 39, 41, 42, 43, 44, 47, 50, 36, 76, 51, 117});
    public boolean enabled;
    public boolean commandHeld;
    public int keyCode;
    public KeyHoldState controlKeyState;

    /** Drops the control flags from the given flags, then adds the held command and control modifiers. */
    public final long applyModifierFlags(long flags) {
        long commandFlag;
        // Worked example: flags 0x42011 with commandHeld true and no active control key become
        // 0x10 after clearing, then 0x100010.
        long cleared = flags & ~0x42001L;
        if (this.commandHeld) {
            commandFlag = 1048576;
        } else {
            commandFlag = 0;
        }
        long result = cleared | commandFlag;
        KeyHoldState keyHoldState = this.controlKeyState;
        if (keyHoldState instanceof ActiveControlKey) {
            ActiveControlKey activeControlKey = keyHoldState instanceof ActiveControlKey ? (ActiveControlKey) keyHoldState : null;
            if (activeControlKey != null) {
                return result | activeControlKey.modifier.mask;
            }
        }
        return result;
    }

    // MainActivity's names (suppressEmit: Command already held, so a committed COMMAND is not
    // announced again); HardwareKeyboardListener says phase.
    public final KeyHoldState getState() { return this.controlKeyState; }
    public final void setState(KeyHoldState value) { this.controlKeyState = value; }
    public final KeyHoldState getPhase() { return this.controlKeyState; }
    public final boolean getEngaged() { return this.enabled; }
    public final void setEngaged(boolean value) { this.enabled = value; }
    public final boolean getSuppressEmit() { return this.commandHeld; }
    public final void setSuppressEmit(boolean value) { this.commandHeld = value; }
    public final int getControlKeyCode() { return this.keyCode; }
    public final void setControlKeyCode(int value) { this.keyCode = value; }

    public final long remapFlags(long flags) {
        return applyModifierFlags(flags);
    }
}
