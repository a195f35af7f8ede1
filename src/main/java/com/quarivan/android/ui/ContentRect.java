/*
 * An immutable value holding a rectangle as left, top, width and height floats, with value-based
 * equality, hashing and a readable toString.
 */
package com.quarivan.android.ui;

public final class ContentRect {
    public final float left;

    public final float top;

    public final float width;

    public final float height;

    public ContentRect(float left, float top, float width, float height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentRect)) {
            return false;
        }
        ContentRect contentRect = (ContentRect) obj;
        // Float.compare treats NaN as equal to NaN and keeps 0.0f and -0.0f distinct, so two rects
        // differing only in the sign of a zero are not equal.
        return Float.compare(this.left, contentRect.left) == 0 && Float.compare(this.top, contentRect.top) == 0 && Float.compare(this.width, contentRect.width) == 0 && Float.compare(this.height, contentRect.height) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from left's hash times 31, then folds in top, width and height in that order
        // through E.q_2.c with 31 each time. The field order here must stay in step with equals.
        return Float.hashCode(this.height) + E.q_2.c(this.width, E.q_2.c(this.top, Float.hashCode(this.left) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "ContentRect(left=" + this.left + ", top=" + this.top + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
