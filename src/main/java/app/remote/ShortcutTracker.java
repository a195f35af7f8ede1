package app.remote;

public final class ShortcutTracker {

    public final long doubleTapWindowMs = 2500;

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

    public final boolean handlePress(long nowMs, boolean isShift, boolean modifierHeld, boolean pendingKeyNeedsRelease, boolean skipOnce) {
        // A skip consumes itself and forgets the previous press, so the next press cannot complete
        // a double tap.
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
        this.lastPressAt = null;
        if (previousPress != null) {
            long elapsed = nowMs - previousPress.longValue();
            // A negative elapsed time never counts. For example, a press at 1000 ms followed by
            // one at 3500 triggers; one at 3501 does not.
            if (0 <= elapsed && elapsed <= this.doubleTapWindowMs) {
                this.triggered = true;
                return true;
            }
        }
        Long previousTrigger = this.lastTriggerAt;
        if (previousTrigger != null) {
            long elapsedSinceTrigger = nowMs - previousTrigger.longValue();
            if (0 <= elapsedSinceTrigger && elapsedSinceTrigger <= this.recentWindowMs) {
                // Only flags recentRepeat. This method never sets lastTriggerAt.
                this.recentRepeat = true;
            }
        }
        return false;
    }
}
