/*
 * Records what a stream-info update changed about the screen lock: whether the lock state changed
 * and whether the screen was just unlocked. It is compared on both flags.
 */
package app.remote;

public final class StreamInfoTransition {
    public final boolean screenLockChanged;
    public final boolean unlockedJustNow;

    public StreamInfoTransition(boolean screenLockChanged, boolean unlockedJustNow) {
        this.screenLockChanged = screenLockChanged;
        this.unlockedJustNow = unlockedJustNow;
    }

    public final boolean isScreenLockChanged() {
        return screenLockChanged;
    }

    public final boolean isUnlockedJustNow() {
        return unlockedJustNow;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StreamInfoTransition)) {
            return false;
        }
        StreamInfoTransition streamInfoTransition = (StreamInfoTransition) o;
        return this.screenLockChanged == streamInfoTransition.screenLockChanged && this.unlockedJustNow == streamInfoTransition.unlockedJustNow;
    }

    public int hashCode() {
        return Boolean.hashCode(this.unlockedJustNow) + (Boolean.hashCode(this.screenLockChanged) * 31);
    }

    public String toString() {
        return "StreamInfoTransition(screenLockChanged=" + this.screenLockChanged + ", unlockedJustNow=" + this.unlockedJustNow + ")";
    }

    /**
     * True only for a lock change that was not an unlock. The pair (true, false) gives true, while
     * (true, true) and any case with screenLockChanged false give false.
     */
    public final boolean getBecameLocked() {
        return this.screenLockChanged && !this.unlockedJustNow;
    }
}
