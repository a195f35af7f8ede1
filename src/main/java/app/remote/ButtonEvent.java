/*
 * Immutable pair of a ButtonEventKind and an int button number, with value equality.
 */
package app.remote;

import org.jetbrains.annotations.NotNull;

public final class ButtonEvent {
    /**
     * The button number is stored as given, with no range check.
     */
    public ButtonEvent(@NotNull ButtonEventKind kind, int button) {
        this.kind = kind;
        this.button = button;
    }

    @NotNull
    public final ButtonEventKind kind;
    public final int button;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonEvent)) {
            return false;
        }
        ButtonEvent buttonEvent = (ButtonEvent) obj;
        // The kind is compared by reference with !=, not with equals().
        if (this.kind != buttonEvent.kind) {
            return false;
        }
        return this.button == buttonEvent.button;
    }

    public final int hashCode() {
        // Example: a kind hash h and button 3 give h * 31 + 3.
        return Integer.hashCode(this.button) + (this.kind.hashCode() * 31);
    }

    @NotNull
    public final String toString() {
        return "ButtonEvent(kind=" + this.kind + ", button=" + this.button + ")";
    }
}
