/*
 * Wraps a non-null reason string as a ProtocolHelpersKt value that is compared and hashed by that
 * reason alone.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class RejectedState extends ProtocolHelpersKt {
    public final String reason;

    public RejectedState(String reason) {
        // This check is what lets hashCode call reason.hashCode without a null guard, and a null
        // reason fails here instead.
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RejectedState)) {
            return false;
        }
        RejectedState rejectedState = (RejectedState) obj;
        if (!Intrinsics.areEqual(this.reason, rejectedState.reason)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.reason.hashCode();
    }

    public final String toString() {
        return E.q_2.p(new StringBuilder("Rejected(reason="), this.reason, ")");
    }
}
