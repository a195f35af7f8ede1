/*
 * Wraps one capture status text as a StatusMessage. Instances are equal exactly when their texts
 * are equal, and the hash is taken from the text so it stays consistent with equals.
 */
package app.remote;

import kotlin.jvm.internal.Intrinsics;

public final class CaptureStatus extends StatusMessage {

    public final String text;

    public CaptureStatus(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CaptureStatus)) {
            return false;
        }
        CaptureStatus that = (CaptureStatus) other;
        // The class check comes first, so a LockReason or AudioStatus with the same text is still
        // not equal to this one.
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
        sb.append("CaptureStatus(text=").append(this.text).append(")");
        return sb.toString();
    }
}
