/*
 * Wraps the byte array of a successful bytes result, hashing and printing it by its contents.
 */
package app.crypto;

import format.StringFormatter;
import kotlin.jvm.internal.Intrinsics;
import results.BytesResult;

import java.util.Arrays;

public final class Success extends BytesResult {
    public final byte[] bytes;

    public Success(byte[] bytes) {
        // The array is stored as given, not copied, so later changes made by the caller show
        // through this result.
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }

        Success success = (Success) obj;
        if (!Intrinsics.areEqual(this.bytes, success.bytes)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        // Each byte prints as a signed decimal; for example, bytes {1, -1} give Ok(bytes=[1, -1]).
        return StringFormatter.concat("Ok(bytes=", Arrays.toString(this.bytes), ")");
    }
}
