package app.remote;

public final class ModifierState {

    public boolean chorded;

    public boolean armed;

    public boolean held;

    public boolean handled;

    public boolean triggered;

    public final boolean isArmed() {
        return this.armed;
    }

    /**
     * Reports whether a trigger happened and clears all five flags, so each trigger is returned
     * once.
     */
    public final boolean consumeTriggered() {
        boolean wasTriggered = this.triggered;
        this.triggered = false;
        this.handled = false;
        this.chorded = false;
        this.held = false;
        this.armed = false;
        return wasTriggered;
    }

    public final void onModifierChanged(boolean isModifier) {
        if (isModifier) {
            if (!this.held) {
                this.held = true;
            }
        } else {
            if (this.held) {
                this.held = false;
            }
            // Releasing the modifier drops chorded and armed. handled and triggered stay set until
            // consumeTriggered.
            this.chorded = false;
            this.armed = false;
        }
    }

    // The session's auto-unlock gate, as SessionController uses this class.

    /** The last auto-unlock left the host locked, so the password must be typed again. */
    public boolean pressed;

    /** The host screen is locked, per the last streamInfo. */
    public boolean locked;

    public boolean isManualUnlockInFlight;

    /** A typed password is being entered that may be saved once the host unlocks. */
    public boolean isUnlockOnConnectInjection;

    public boolean unlockAttempted;
    public boolean unlockInProgress;
    public boolean unlockRejected;

    // Modifier keys held on the host, released on disconnect.
    public boolean commandDown;
    public boolean functionDown;
    public boolean shiftDown;
    public boolean controlDown;
    public boolean optionDown;

    public final boolean isLocked() {
        return this.locked;
    }

    public final void setLocked(boolean z) {
        this.locked = z;
    }

    public final boolean isPressed() {
        return this.pressed;
    }

    /**
     * Called on every host lock change: reports whether a typed, saveable password was being
     * entered, and clears the gate so the next lock starts fresh.
     */
    public final boolean consume() {
        boolean offerSave = this.isUnlockOnConnectInjection;
        this.isUnlockOnConnectInjection = false;
        this.isManualUnlockInFlight = false;
        this.pressed = false;
        consumeTriggered();
        return offerSave;
    }

    // The unlock prompt's flags under the names SessionActionHandler3 uses: requested (armed),
    // queued (chorded), in flight (triggered), and no further automatic prompt (pressed).
    public final boolean getPromptRequested() {
        return this.armed;
    }

    public final void setPromptRequested(boolean z) {
        this.armed = z;
    }

    public final boolean getPromptQueued() {
        return this.chorded;
    }

    public final void setPromptQueued(boolean z) {
        this.chorded = z;
    }

    public final boolean getPromptInFlight() {
        return this.triggered;
    }

    public final void setPromptInFlight(boolean z) {
        this.triggered = z;
    }

    public final boolean getSkipAutoPrompt() {
        return this.pressed;
    }

    public final void setSkipAutoPrompt(boolean z) {
        this.pressed = z;
    }
}
