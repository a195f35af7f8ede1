/*
 * Key-hold state carrying only a control key code and no modifier. Equality and hashCode use that
 * code alone, so code 59 hashes to 59. Stored as ModifierKeyMapper.controlKeyState it adds no bits
 * in applyModifierFlags, which reacts only to ActiveControlKey.
 */
package app.remote;

public final class PendingControlKey extends KeyHoldState {
    public final int ctrlKeyCode;

    public PendingControlKey(int ctrlKeyCode) {
        this.ctrlKeyCode = ctrlKeyCode;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingControlKey)) {
            return false;
        }
        PendingControlKey pendingControlKey = (PendingControlKey) obj;
        return this.ctrlKeyCode == pendingControlKey.ctrlKeyCode;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Integer.hashCode(this.ctrlKeyCode);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Pending(ctrlKeyCode=");
        sb.append(this.ctrlKeyCode);
        sb.append(")");
        return sb.toString();
    }
}
