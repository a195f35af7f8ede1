/*
 * Immutable float rectangle given by its four edges, with a midpoint helper and an emptiness test;
 * EMPTY is the all-zero rectangle.
 */
package app.remote;


public final class BoundsRect {

    public final float left;

    public final float top;

    public final float right;

    public final float bottom;

    public static final BoundsRect EMPTY = new BoundsRect(0.0f, 0.0f, 0.0f, 0.0f);

    public BoundsRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Midpoint of the two horizontal edges, so left 10 and right 30 give 20.
     */
    public final float centerX() {
        return 0.5f * (this.left + this.right);
    }

    /**
     * Empty when either extent is zero or negative. With top 50 and bottom 20 the height clamps to
     * 0, so the rectangle counts as empty rather than as an inverted one.
     */
    public final boolean isEmpty() {
        return Math.max(0.0f, this.bottom - this.top) <= 0.0f || Math.max(0.0f, this.right - this.left) <= 0.0f;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BoundsRect)) {
            return false;
        }
        BoundsRect other = (BoundsRect) o;
        // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which matches
        // Float.hashCode.
        return Float.compare(this.left, other.left) == 0 && Float.compare(this.top, other.top) == 0 && Float.compare(this.right, other.right) == 0 && Float.compare(this.bottom, other.bottom) == 0;
    }

    public int hashCode() {
        return Float.hashCode(this.bottom) + format.StringFormatter.hashFloat(this.right, format.StringFormatter.hashFloat(this.top, Float.hashCode(this.left) * 31, 31), 31);
    }

    public String toString() {
        return "BoundsRect(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
    }
}
