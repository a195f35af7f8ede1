/*
 * Immutable text wrapper implementing Marker, with equality and hashing taken from the string, so
 * two instances holding equal text compare equal; toString gives Text(value=...).
 */
package com.quarivan.android.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TextValue implements Marker {
    public final String value;

    public TextValue(String str) {
        // A null value fails here, so value is never null afterwards.
        Intrinsics.checkNotNullParameter(str, "value");
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextValue)) {
            return false;
        }
        if (Intrinsics.areEqual(this.value, ((TextValue) obj).value)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Text(value=" + this.value + ")";
    }
}
