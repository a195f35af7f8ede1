/*
 * Immutable value of four floats with field-by-field equality, a matching hash and a short text
 * form.
 */
package com.quarivan.android.ui;

public final class NormalizedRect {
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public NormalizedRect(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NormalizedRect)) {
            return false;
        }
        NormalizedRect rect = (NormalizedRect) other;
        // Float.compare is used instead of ==, so NaN equals NaN while 0.0f and -0.0f are unequal.
        return Float.compare(this.x, rect.x) == 0 &&
            Float.compare(this.y, rect.y) == 0 &&
            Float.compare(this.width, rect.width) == 0 &&
            Float.compare(this.height, rect.height) == 0;
    }

    @Override
    public final int hashCode() {
        // Float.hashCode(x) times 31 seeds the chain, y and width are folded in by E.q_2.c with
        // 31, and height's hash is added last.
        return Float.hashCode(this.height) + E.q_2.c(this.width, E.q_2.c(this.y, Float.hashCode(this.x) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        float f = this.x;
        float f2 = this.y;
        float f3 = this.width;
        float f4 = this.height;
        // The text uses the labels w and h rather than the field names width and height.
        StringBuilder sb = new StringBuilder("NormalizedRect(x=");
        sb.append(f);
        sb.append(", y=");
        sb.append(f2);
        sb.append(", w=");
        sb.append(f3);
        sb.append(", h=");
        sb.append(f4);
        sb.append(")");
        return sb.toString();
    }
}
