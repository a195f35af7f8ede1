/*
 * A StatusMessage holding one audio status text that getText returns. Equality, hashing and
 * printing depend only on that text, so two instances with equal text act as the same value in
 * sets or as map keys.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class AudioStatus extends StatusMessage {

    public final String text;

    public AudioStatus(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return this.text;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioStatus)) {
            return false;
        }
        AudioStatus that = (AudioStatus) other;
        // Intrinsics.areEqual compares with equals but treats two null texts as equal.
        if (!Intrinsics.areEqual(this.text, that.text)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.text.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AudioStatus(text=").append(this.text).append(")");
        return sb.toString();
    }
}
