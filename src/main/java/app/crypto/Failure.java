/*
 * Holds a failed bytes result as a non-null reason string. Equality and hash come from the reason
 * alone, and the text form wraps the reason as Error(reason=...).
 */
package app.crypto;

import formatting.StringFormatter;
import kotlin.jvm.internal.Intrinsics;
import results.BytesResult;

public final class Failure extends BytesResult {
    public final String reason;

    public Failure(String reason) {
        // A null reason is rejected here, which lets hashCode call reason.hashCode() without a
        // null check.
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failure)) {
            return false;
        }

        Failure failure = (Failure) obj;
        if (!Intrinsics.areEqual(this.reason, failure.reason)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.appendClosing(new StringBuilder("Error(reason="), this.reason, ")");
    }
}
