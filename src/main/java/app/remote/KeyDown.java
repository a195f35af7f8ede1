/*
 * Key-press keyboard event pairing a key code with a flags word. Two instances are equal only when
 * both values match, and a KeyUp with the same values is never equal because the instanceof check
 * differs.
 */
package app.remote;

public final class KeyDown
implements KeyboardEvent {
    public final int keyCode;
    public final long flags;

    public KeyDown(int keyCode, long flags) {
        this.keyCode = keyCode;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return "KeyDown(keyCode=" + this.keyCode + ", flags=" + this.flags + ")";
    }

    @Override
    public int hashCode() {
        // Example: keyCode 4 and flags 0 give 4 * 31 + 0 = 124.
        return Integer.hashCode(this.keyCode) * 31 + Long.hashCode(this.flags);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof KeyDown)) {
            return false;
        }
        KeyDown other = (KeyDown) object;
        if (this.keyCode != other.keyCode) {
            return false;
        }
        return this.flags == other.flags;
    }
}
