/*
 * StatusMessage subtype that stores a single text. getText returns it, and equality, hash and
 * printed form all follow that text.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class InputBlocked extends StatusMessage {
    public final String text;

    public InputBlocked(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test keeps other StatusMessage subtypes unequal even when their text
        // matches.
        if (!(other instanceof InputBlocked)) {
            return false;
        }
        InputBlocked that = (InputBlocked) other;
        if (!Intrinsics.areEqual(this.text, that.text)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes only the text, which matches equals because equals compares nothing else.
        return this.text.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InputBlocked(text=").append(this.text).append(")");
        return sb.toString();
    }
}
