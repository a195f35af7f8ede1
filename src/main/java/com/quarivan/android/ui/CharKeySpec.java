/*
 * Immutable value object describing a character key: a numeric code, a display label, an optional
 * top string and a name used when sending. Equality and hashing cover all four fields. top is the
 * only field that may be null; label and sendName must not be null.
 */
package com.quarivan.android.ui;

import kotlin.jvm.internal.Intrinsics;

public final class CharKeySpec implements com.quarivan.android.ui.UiMarker {
    public final int code;
    public final String label;
    public final String sendName;
    public final String top;

    /**
     * Arguments come as label, code, top, sendName; top and sendName are both Strings, so swapping
     * them still compiles.
     */
    public CharKeySpec(String label, int code, String top, String sendName) {
        this.code = code;
        this.label = label;
        this.top = top;
        this.sendName = sendName;
    }

    @Override
    public final String toString() {
        return "CharKey(code=" + this.code + ", label=" + this.label + ", top=" + this.top + ", sendName=" + this.sendName + ')';
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.code);
        // A null top contributes 0, so with top null the result is ((code*31 + label hash)*31)*31
        // + sendName hash.
        int partial = ((((result * 31) + this.label.hashCode()) * 31) + (this.top == null ? 0 : this.top.hashCode())) * 31;
        return partial + this.sendName.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CharKeySpec) {
            CharKeySpec that = (CharKeySpec) other;
            if (this.code == that.code && this.label.equals(that.label) && Intrinsics.areEqual(this.top, that.top) && this.sendName.equals(that.sendName)) {
                return true;
            }
        }
        return false;
    }
}
