package app.remote;

import common.StringFormatter;

/**
 * Two rejections are equal exactly when their reason strings are equal.
 */
public final class RejectedState extends ProtocolHelpersKt {
    public final String reason;

    public RejectedState(String reason) {
        X1.k_2.e(reason, "reason");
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
        if (!X1.k_2.a(this.reason, rejectedState.reason)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.reason.hashCode();
    }

    public final String toString() {
        return StringFormatter.concat(new StringBuilder("Rejected(reason="), this.reason, ")");
    }
}
