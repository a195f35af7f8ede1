/*
 * Carries the failure branch of an UnlockResult as a single message string, with value-style
 * equality, hashing and a printed form built from that message.
 */
package app.crypto;

import formatting.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class Failure2 extends UnlockResult {

    public final String message;

    public Failure2(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Failure2)) {
            return false;
        }
        // Intrinsics.areEqual compares the two messages null-safely, so equality depends only on
        // the message text.
        return Intrinsics.areEqual(
                this.message, ((Failure2) other).message);
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(
                "Failure(message=");
        String message =
                this.message;
        return StringFormatter.appendClosing(builder, message, ")");
    }
}
