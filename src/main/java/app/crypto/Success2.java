/*
 * Carries the successful value of an UnlockResult, which may be null, with equality and hashing
 * based only on that value and a printed form labelled Success.
 */
package app.crypto;

import kotlin.jvm.internal.Intrinsics;

public final class Success2 extends UnlockResult {

    public final Object value;

    public Success2(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Success2)) {
            return false;
        }
        return Intrinsics.areEqual(
                this.value, ((Success2) other).value);
    }

    @Override
    public int hashCode() {
        // Null maps to hash 0, consistent with the null-safe equals above.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Success(value=" + this.value + ")";
    }
}
