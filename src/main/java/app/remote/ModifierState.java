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
}
