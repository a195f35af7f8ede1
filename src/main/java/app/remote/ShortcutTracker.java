/*
 * Detects a double press of a shortcut key within a short window, and flags a press that comes
 * soon after a recorded trigger time. handlePress is the entry point. The triggered and suppressed
 * flags block further triggers until a caller resets them through the setters. Each field has two
 * accessor names for different callers.
 */
package app.remote;

public final class ShortcutTracker {

    /**
     * A second qualifying press at most this many milliseconds after the first one triggers.
     */
    public final long doubleTapWindowMs = 2500;

    /**
     * A press within this many milliseconds after lastTriggerAt sets recentRepeat. Only
     * setLastReleaseTime writes lastTriggerAt.
     */
    public final long recentWindowMs = 15000;

    public Long lastPressAt;

    public Long lastTriggerAt;

    public boolean skipNext;

    public boolean triggered;

    public boolean suppressed;

    public boolean recentRepeat;

    public final boolean canTrigger(boolean isShift, boolean modifierHeld, boolean pendingKeyNeedsRelease) {
        return isShift && modifierHeld && !pendingKeyNeedsRelease && !this.suppressed && !this.triggered;
    }

    /**
     * A skip request consumes skipNext and forgets the last press, and so does a press that cannot
     * trigger, so both taps must qualify. Presses at 1000 and 3000 ms are 2000 apart, within 2500,
     * so triggered is set and true is returned. Presses at 1000 and 4000 are 3000 apart, so 4000
     * becomes the new first press. A negative elapsed time never triggers.
     */
    public final boolean handlePress(long nowMs, boolean isShift, boolean modifierHeld, boolean pendingKeyNeedsRelease, boolean skipOnce) {
        if (this.skipNext || skipOnce) {
            this.skipNext = false;
            this.lastPressAt = null;
            return false;
        }
        if (!canTrigger(isShift, modifierHeld, pendingKeyNeedsRelease)) {
            this.lastPressAt = null;
            return false;
        }
        Long previousPress = this.lastPressAt;
        this.lastPressAt = nowMs;
        if (previousPress != null) {
            long elapsed = nowMs - previousPress.longValue();
            if (0 <= elapsed && elapsed <= this.doubleTapWindowMs) {
                this.triggered = true;
                return true;
            }
        }
        Long previousTrigger = this.lastTriggerAt;
        if (previousTrigger != null) {
            long elapsedSinceTrigger = nowMs - previousTrigger.longValue();
            if (0 <= elapsedSinceTrigger && elapsedSinceTrigger <= this.recentWindowMs) {
                this.recentRepeat = true;
            }
        }
        return false;
    }

    // MainActivity's names (MainActivityCallback says hintSuppressed, metaDownPending and expectingFocusLoss).
    public final boolean getIgnoreNext() { return this.skipNext; }
    /**
     * ignoreNext and expectingFocusLoss share skipNext, so setting one sets the other. Likewise
     * modifierHeld and hintSuppressed share suppressed, and holdPending and metaDownPending share
     * recentRepeat.
     */
    public final void setIgnoreNext(boolean value) { this.skipNext = value; }
    public final boolean getExpectingFocusLoss() { return this.skipNext; }
    public final void setExpectingFocusLoss(boolean value) { this.skipNext = value; }
    public final boolean getSawTrigger() { return this.triggered; }
    public final void setSawTrigger(boolean value) { this.triggered = value; }
    public final boolean getModifierHeld() { return this.suppressed; }
    public final void setModifierHeld(boolean value) { this.suppressed = value; }
    public final boolean getHintSuppressed() { return this.suppressed; }
    public final void setHintSuppressed(boolean value) { this.suppressed = value; }
    public final boolean getHoldPending() { return this.recentRepeat; }
    public final void setHoldPending(boolean value) { this.recentRepeat = value; }
    public final boolean getMetaDownPending() { return this.recentRepeat; }
    public final void setMetaDownPending(boolean value) { this.recentRepeat = value; }
    public final Long getLastPressTime() { return this.lastPressAt; }
    public final void setLastPressTime(Long value) { this.lastPressAt = value; }
    public final Long getLastReleaseTime() { return this.lastTriggerAt; }
    public final void setLastReleaseTime(Long value) { this.lastTriggerAt = value; }

    /**
     * Forwards to canTrigger by position: isMacHost is taken as isShift, hardwareKeyboard as
     * modifierHeld and mapCtrlToCommand as pendingKeyNeedsRelease.
     */
    public final boolean canArm(boolean isMacHost, boolean hardwareKeyboard, boolean mapCtrlToCommand) {
        return canTrigger(isMacHost, hardwareKeyboard, mapCtrlToCommand);
    }

    /**
     * Forwards to handlePress by position, with blocked acting as skipOnce.
     */
    public final boolean onEvent(long nowMs, boolean isMacHost, boolean hardwareKeyboard, boolean mapCtrlToCommand, boolean blocked) {
        return handlePress(nowMs, isMacHost, hardwareKeyboard, mapCtrlToCommand, blocked);
    }
}
