/*
 * Reports a TrustState failure as a readable reason; TrustStore builds it from keystore, envelope
 * and JSON-validation failures and passes it unchanged from readState to its callers.
 */
package app.crypto;

import formatting.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class StorageError extends TrustState {

    public final String reason;

    public StorageError(String reason) {
        super();
        this.reason = reason;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StorageError)) {
            return false;
        }
        return Intrinsics.areEqual(
                this.reason, ((StorageError) other).reason);
    }

    @Override
    public int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public String toString() {
        // The printed label reads StorageOrIntegrityError rather than the class name, so log text
        // searched by class name won't match it.
        StringBuilder builder = new StringBuilder(
                "StorageOrIntegrityError(reason=");
        String reason =
                this.reason;
        return StringFormatter.appendClosing(builder, reason, ")");
    }
}
