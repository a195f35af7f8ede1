/*
 * Immutable key-hold state for a control key that has taken effect, holding its key code and the
 * ControlModifier it applies. Equality needs the same code and the same modifier object (==).
 * While ModifierKeyMapper holds this state, applyModifierFlags ORs modifier.mask into every flag
 * word it returns.
 */
package app.remote;

public final class ActiveControlKey extends KeyHoldState {
    public final int ctrlKeyCode;
    public final ControlModifier modifier;

    public ActiveControlKey(int ctrlKeyCode, ControlModifier modifier) {
        this.ctrlKeyCode = ctrlKeyCode;
        this.modifier = modifier;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        boolean equals;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActiveControlKey)) {
            return false;
        }
        ActiveControlKey activeControlKey = (ActiveControlKey) obj;
        int otherKeyCode = activeControlKey.ctrlKeyCode;
        int keyCode = this.ctrlKeyCode;
        if (keyCode != otherKeyCode) {
            equals = false;
        } else {
            equals = true;
        }
        if (!equals) {
            return false;
        }
        if (this.modifier == activeControlKey.modifier) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.modifier.hashCode() + ((Integer.hashCode(this.ctrlKeyCode) * 31) + 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints with the same Active( prefix as ActiveCommandKey, so only the ctrlKeyCode label
        // tells the two apart in logs.
        StringBuilder sb = new StringBuilder("Active(ctrlKeyCode=");
        sb.append(this.ctrlKeyCode);
        sb.append(", modifier=");
        sb.append(this.modifier);
        sb.append(")");
        return sb.toString();
    }
}
