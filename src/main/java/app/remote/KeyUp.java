/*
 * Key-release counterpart of KeyDown, with the same two fields and the same equality and hashing
 * rules. Being a separate class lets an instanceof check tell a release from a press.
 */
package app.remote;

public final class KeyUp
implements KeyboardEvent {
    public final int keyCode;
    public final long flags;

    public KeyUp(int keyCode, long flags) {
        this.keyCode = keyCode;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return "KeyUp(keyCode=" + this.keyCode + ", flags=" + this.flags + ")";
    }

    @Override
    public int hashCode() {
        // Uses the same formula as KeyDown, so a KeyUp and a KeyDown with equal values share a
        // hash while staying unequal.
        return Integer.hashCode(this.keyCode) * 31 + Long.hashCode(this.flags);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof KeyUp)) {
            return false;
        }
        KeyUp other = (KeyUp) object;
        if (this.keyCode != other.keyCode) {
            return false;
        }
        return this.flags == other.flags;
    }
}
