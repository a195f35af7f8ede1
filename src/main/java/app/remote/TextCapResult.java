/*
 * Holds the outcome of capping text to a byte limit: the text that was kept, its UTF-8 byte counts
 * before and after the cap, and whether anything was cut. Equality and hashing cover all four
 * fields.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

/** Result of text size-cap enforcement. */
public final class TextCapResult {
    public final String text;
    public final int originalBytes;
    public final int finalBytes;
    /**
     * When this is false, finalBytes equals originalBytes and the text is the input unchanged.
     */
    public final boolean truncated;

    public TextCapResult(final String text, final int originalBytes, final int finalBytes, final boolean truncated) {
        this.text = text;
        this.originalBytes = originalBytes;
        this.finalBytes = finalBytes;
        this.truncated = truncated;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof TextCapResult) {
                TextCapResult that = (TextCapResult)other;
                if (!Intrinsics.areEqual(this.text, that.text)) {
                    return false;
                }
                if (this.originalBytes != that.originalBytes) {
                    return false;
                }
                if (this.finalBytes != that.finalBytes) {
                    return false;
                }
                return this.truncated == that.truncated;
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // The text is dereferenced here, so a result with null text throws when hashed.
        int result = this.text.hashCode() * 31;
        result = hashing.HashUtil.mixInt(this.originalBytes, result, 31);
        result = hashing.HashUtil.mixInt(this.finalBytes, result, 31);
        return Boolean.hashCode(this.truncated) + result;
    }

    @Override
    public String toString() {
        return "TextCapResult(text=" + this.text + ", originalBytes=" + this.originalBytes + ", finalBytes=" + this.finalBytes + ", truncated=" + this.truncated + ")";
    }
}
