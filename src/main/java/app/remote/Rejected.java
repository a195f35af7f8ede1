/*
 * AuthParseResult for a rejected authentication, holding a reason, an error code and a retry delay
 * in seconds. Any of the three may be null, and all of them take part in equality.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;


public final class Rejected extends AuthParseResult {

    public final String reason;

    public final String errorCode;

    public final Integer retryAfterSeconds;

    /**
     * No argument is checked, so each may be null.
     */
    public Rejected(String reason, String errorCode, Integer retryAfterSeconds) {
        this.reason = reason;
        this.errorCode = errorCode;
        this.retryAfterSeconds = retryAfterSeconds;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Rejected)) {
            return false;
        }
        Rejected rejected = (Rejected) o;
        // Intrinsics.areEqual makes a null field match only a null one. retryAfterSeconds compares
        // the boxed Integer values with equals.
        return Intrinsics.areEqual(this.reason, rejected.reason) && Intrinsics.areEqual(this.errorCode, rejected.errorCode) && Intrinsics.areEqual(this.retryAfterSeconds, rejected.retryAfterSeconds);
    }

    public int hashCode() {
        // A null reason, errorCode or retryAfterSeconds adds 0.
        int hashCode = (this.reason == null ? 0 : this.reason.hashCode()) * 31;
        String str = this.errorCode;
        int i = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.retryAfterSeconds;
        return i + (num == null ? 0 : num.hashCode());
    }

    public String toString() {
        return "Rejected(reason=" + this.reason + ", errorCode=" + this.errorCode + ", retryAfterSeconds=" + this.retryAfterSeconds + ")";
    }
}
