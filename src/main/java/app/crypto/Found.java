/*
 * Wraps the successful value of a TrustState; TrustStore returns it holding a Snapshot, a list of
 * summaries, a single pin or Unit, so callers cast getValue to the type they expect.
 */
package app.crypto;

import kotlin.jvm.internal.Intrinsics;

public final class Found extends TrustState {

    public final Object value;

    public Found(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Found)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((Found) other).value);
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Found(value=" + this.value + ")";
    }
}
