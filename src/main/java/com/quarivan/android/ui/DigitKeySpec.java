/*
 * Immutable value object for a digit key, with the same four fields as CharKeySpec. Here top must
 * not be null, because hashCode and equals call its methods directly and throw
 * NullPointerException on null.
 */
package com.quarivan.android.ui;

public final class DigitKeySpec implements com.quarivan.android.ui.UiMarker {
    public final int code;
    public final String label;
    public final String sendName;
    public final String top;

    public DigitKeySpec(String label, int code, String top, String sendName) {
        this.code = code;
        this.label = label;
        this.top = top;
        this.sendName = sendName;
    }

    @Override
    public final String toString() {
        return "DigitKey(code=" + this.code + ", label=" + this.label + ", top=" + this.top + ", sendName=" + this.sendName + ')';
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.code);
        // Same 31-multiplier scheme as CharKeySpec, except that top's hash is always taken, so
        // hashes of the two classes agree when all fields match.
        return (((((result * 31) + this.label.hashCode()) * 31) + this.top.hashCode()) * 31) + this.sendName.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof DigitKeySpec) {
            DigitKeySpec digitKeySpec = (DigitKeySpec) other;
            // Fields compare by value; a CharKeySpec with identical fields is never equal, since
            // the instanceof check fails first.
            if (this.code == digitKeySpec.code && this.label.equals(digitKeySpec.label) && this.top.equals(digitKeySpec.top) && this.sendName.equals(digitKeySpec.sendName)) {
                return true;
            }
        }
        return false;
    }
}
