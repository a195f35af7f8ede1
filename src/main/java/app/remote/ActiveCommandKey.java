/*
 * Immutable key-hold state that pairs a command key code with its CommandModifier. Two instances
 * are equal only when both the code and the very same modifier object (compared with ==) match,
 * and hashCode mixes the same two fields. ModifierKeyMapper.applyModifierFlags adds a modifier
 * mask only for ActiveControlKey, so while this state is held it adds no bits there.
 */
package app.remote;

public final class ActiveCommandKey extends KeyHoldState {
    public final int commandKeyCode;
    public final CommandModifier modifier;

    public ActiveCommandKey(int commandKeyCode, CommandModifier modifier) {
        this.commandKeyCode = commandKeyCode;
        this.modifier = modifier;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        boolean equals;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActiveCommandKey)) {
            return false;
        }
        ActiveCommandKey activeCommandKey = (ActiveCommandKey) obj;
        int otherKeyCode = activeCommandKey.commandKeyCode;
        int keyCode = this.commandKeyCode;
        if (keyCode != otherKeyCode) {
            equals = false;
        } else {
            equals = true;
        }
        if (!equals) {
            return false;
        }
        if (this.modifier == activeCommandKey.modifier) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Integer.hashCode returns the code itself, so code 55 gives 1705 plus the modifier's
        // hash.
        return this.modifier.hashCode() + ((Integer.hashCode(this.commandKeyCode) * 31) + 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Active(commandKeyCode=");
        sb.append(this.commandKeyCode);
        sb.append(", modifier=");
        sb.append(this.modifier);
        sb.append(")");
        return sb.toString();
    }
}
