/*
 * Immutable snapshot of a viewport: pixel width and height, four pixel insets, a float density and
 * a smallest width in dp. It offers value equality and a validity check on size and density.
 */
package app.remote;

import org.jetbrains.annotations.NotNull;

public final class ViewportMetrics {
    public final int widthPx;
    public final int heightPx;
    public final int insetLeftPx;
    public final int insetTopPx;
    public final int insetRightPx;
    public final int insetBottomPx;
    public final float density;
    public final int smallestWidthDp;

    public ViewportMetrics(
        int widthPx,
        int heightPx,
        int insetLeftPx,
        int insetTopPx,
        int insetRightPx,
        int insetBottomPx,
        float density,
        int smallestWidthDp) {
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.insetLeftPx = insetLeftPx;
        this.insetTopPx = insetTopPx;
        this.insetRightPx = insetRightPx;
        this.insetBottomPx = insetBottomPx;
        this.density = density;
        this.smallestWidthDp = smallestWidthDp;
    }

    /**
     * Requires both dimensions above 1 and a positive density; the insets and smallestWidthDp are
     * not checked. Example: 1080 x 2400 at density 2.75 is valid, while width 1 or density 0 is
     * not. A NaN density also fails because NaN > 0 is false.
     */
    public final boolean isValid() {
        return this.widthPx > 1 && this.heightPx > 1 && this.density > 0.0f;
    }

    @NotNull
    public final String toString() {
        return "ViewportMetrics(widthPx=" + this.widthPx + ", heightPx=" + this.heightPx + ", insetLeftPx=" + this.insetLeftPx + ", insetTopPx=" + this.insetTopPx + ", insetRightPx=" + this.insetRightPx + ", insetBottomPx=" + this.insetBottomPx + ", density=" + this.density + ", smallestWidthDp=" + this.smallestWidthDp + ")";
    }

    @Override
    public final int hashCode() {
        // The hash seeds with widthPx * 31 and mixes in height, then the left, top, right and
        // bottom insets, then density. It adds smallestWidthDp unchanged at the end.
        int hash = Integer.hashCode(this.widthPx) * 31;
        return this.smallestWidthDp + format.StringFormatter.hashFloat(this.density, hashing.HashUtil.mixInt(this.insetBottomPx, hashing.HashUtil.mixInt(this.insetRightPx, hashing.HashUtil.mixInt(this.insetTopPx, hashing.HashUtil.mixInt(this.insetLeftPx, hashing.HashUtil.mixInt(this.heightPx, hash, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewportMetrics)) {
            return false;
        }
        ViewportMetrics other = (ViewportMetrics) obj;
        // Fields are compared in declaration order, and the first difference returns false.
        if (this.widthPx != other.widthPx) {
            return false;
        }
        if (this.heightPx != other.heightPx) {
            return false;
        }
        if (this.insetLeftPx != other.insetLeftPx) {
            return false;
        }
        if (this.insetTopPx != other.insetTopPx) {
            return false;
        }
        if (this.insetRightPx != other.insetRightPx) {
            return false;
        }
        if (this.insetBottomPx != other.insetBottomPx) {
            return false;
        }
        // Unlike ==, Float.compare makes NaN equal to NaN and keeps 0.0f and -0.0f distinct.
        if (Float.compare(this.density, other.density) != 0) {
            return false;
        }
        return this.smallestWidthDp == other.smallestWidthDp;
    }
}
