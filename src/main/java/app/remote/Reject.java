/*
 * Value pairing a rejection reason with an error code; two instances are equal only when both
 * fields match, and both appear in the text form.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class Reject extends ProtocolHelpersKt {

    public final String reason;

    public final String errorCode;

    public Reject(String reason, String errorCode) {
        this.reason = reason;
        this.errorCode = errorCode;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Reject)) return false;
        Reject failureResult = (Reject) other;
        return Intrinsics.areEqual(reason, failureResult.reason) && Intrinsics.areEqual(errorCode, failureResult.errorCode);
    }

    public final int hashCode() {
        // Computes reason times 31 plus errorCode; both fields must be non-null here or this
        // throws a NullPointerException.
        return errorCode.hashCode() + (reason.hashCode() * 31);
    }

    public final String toString() {
        return "Reject(reason=" + reason + ", errorCode=" + errorCode + ")";
    }
}
