/*
 * Keyboard event that carries only a flags word, compared and hashed by that long value alone.
 */
package app.remote;

public final class FlagsChanged
implements KeyboardEvent {
    public final long flags;

    public FlagsChanged(long flags) {
        this.flags = flags;
    }

    @Override
    public String toString() {
        return "FlagsChanged(flags=" + this.flags + ")";
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits with XOR, so flags 1L<<32 and 1L both hash
        // to 1 yet stay unequal.
        return Long.hashCode(this.flags);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FlagsChanged)) {
            return false;
        }
        FlagsChanged other = (FlagsChanged) object;
        return this.flags == other.flags;
    }
}
