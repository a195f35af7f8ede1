/*
 * Immutable pair of float coordinates with value equality. Each axis is compared with
 * Float.compare, so NaN equals NaN and 0.0f differs from -0.0f, matching the Float.hashCode values
 * used by hashCode.
 */
package com.quarivan.android.ui;

public final class SpiralPoint {

    public final float x;
    public final float y;

    public SpiralPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpiralPoint)) {
            return false;
        }
        SpiralPoint spiralPoint = (SpiralPoint) other;
        float actualX = spiralPoint.x;
        if (Float.compare(this.x, actualX) != 0) {
            return false;
        }
        float actualY = spiralPoint.y;
        if (Float.compare(this.y, actualY) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The x hash is weighted by 31 before y is added, so swapping the coordinates usually
        // changes the hash.
        int floatHash = Float.hashCode(this.x) * 31;
        int actualHash = Float.hashCode(this.y);
        return floatHash + actualHash;
    }

    @Override
    public final String toString() {
        float xVal = this.x;
        float yVal = this.y;
        return "SpiralPoint(x=" + xVal + ", y=" + yVal + ")";
    }
}
