/*
 * Immutable value describing one special key: a numeric code, a display label, a send name, a
 * small flag and an optional KeyCode glyph. Equality, hashing and toString cover all five fields,
 * so keys built from the same values match as map keys or set members.
 */
package com.quarivan.android.ui;

public final class SpecialKey implements UiMarker {
    public final int code;
    public final String label;
    public final String sendName;
    public final boolean small;
    public final KeyCode glyph;

    public SpecialKey(int code, String label, String sendName, boolean small, KeyCode glyph) {
        this.code = code;
        this.label = label;
        this.sendName = sendName;
        this.small = small;
        this.glyph = glyph;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpecialKey)) {
            return false;
        }
        SpecialKey other = (SpecialKey) o;
        int code = other.code;
        if (this.code != code) {
            return false;
        }
        // label and sendName are dereferenced directly, so they must be non-null here. glyph is
        // compared by reference and may be null.
        if (!label.equals(other.label)) {
            return false;
        }
        if (!sendName.equals(other.sendName)) {
            return false;
        }
        if (small != other.small) {
            return false;
        }
        return glyph == other.glyph;
    }

    @Override
    public final int hashCode() {
        // The hash of code times 31 is combined with label, sendName and small through helper
        // calls. The glyph's hash is then added, using 0 for a null glyph, so it agrees with
        // equals.
        int hash = s.Z_2.b(E.q_2.e(E.q_2.e(Integer.hashCode(code) * 31, this.label, 31), sendName, 31), 31, small);
        KeyCode glyphKey = this.glyph;
        return hash + (glyphKey == null ? 0 : glyphKey.hashCode());
    }

    @Override
    public final String toString() {
        return "SpecialKey(code=" + code + ", label=" + label + ", sendName=" + sendName + ", small=" + small + ", glyph=" + glyph + ")";
    }
}
