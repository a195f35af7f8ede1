package app.remote;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds a boolean flag in an AtomicBoolean.
 */
public final class AtomicFlagHolder {
    public final AtomicBoolean flag = new AtomicBoolean(false);

    /**
     * Unconditionally clears the flag, and the change is visible to other threads at once.
     */
    public final void reset() {
        this.flag.set(false);
    }
}
