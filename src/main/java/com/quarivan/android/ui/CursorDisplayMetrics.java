/*
 * Immutable value of four floats, a width, a height and two hot-spot coordinates, with value
 * equality, hashing and a readable toString. equals compares each field with Float.compare, so NaN
 * matches NaN and 0.0f differs from -0.0f. This keeps equals consistent with the Float.hashCode
 * values that hashCode is built from.
 */
package com.quarivan.android.ui;

import helpers.StringFormatter;

public final class CursorDisplayMetrics {

    public final float widthPx;
    public final float heightPx;
    public final float hotSpotXPx;
    public final float hotSpotYPx;

    public CursorDisplayMetrics(float widthPx, float heightPx, float hotSpotXPx, float hotSpotYPx) {
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.hotSpotXPx = hotSpotXPx;
        this.hotSpotYPx = hotSpotYPx;
    }

    /**
     * Only width and height have getters; the hot-spot values are read through the public fields.
     */
    public final float getHeightPx() {
        return heightPx;
    }

    public final float getWidthPx() {
        return widthPx;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CursorDisplayMetrics)) {
            return false;
        }

        CursorDisplayMetrics otherMetrics = (CursorDisplayMetrics) other;
        float widthCompare = Float.compare(this.widthPx, otherMetrics.widthPx);
        if (widthCompare != 0) {
            return false;
        }
        float heightCompare = Float.compare(this.heightPx, otherMetrics.heightPx);
        if (heightCompare != 0) {
            return false;
        }
        float hotSpotXCompare = Float.compare(this.hotSpotXPx, otherMetrics.hotSpotXPx);
        if (hotSpotXCompare != 0) {
            return false;
        }
        float hotSpotYCompare = Float.compare(this.hotSpotYPx, otherMetrics.hotSpotYPx);
        return hotSpotYCompare == 0;
    }

    @Override
    public final int hashCode() {
        int widthHash = Float.hashCode(this.widthPx);
        // The width hash is weighted by 31. The height and hot-spot X steps are delegated to
        // StringFormatter.accumulateFloatHash with the same multiplier, and the hot-spot Y hash is
        // added last without weighting.
        int result = widthHash * 31;
        result = StringFormatter.accumulateFloatHash(this.heightPx, result, 31);
        result = StringFormatter.accumulateFloatHash(this.hotSpotXPx, result, 31);
        int hotSpotYHash = Float.hashCode(this.hotSpotYPx);
        return result + hotSpotYHash;
    }

    @Override
    public final String toString() {
        float widthValue = this.widthPx;
        float heightValue = this.heightPx;
        float hotSpotXValue = this.hotSpotXPx;
        float hotSpotYValue = this.hotSpotYPx;
        // Example output: CursorDisplayMetrics(widthPx=32.0, heightPx=32.0, hotSpotXPx=4.0,
        // hotSpotYPx=2.0).
        String text = "CursorDisplayMetrics(widthPx=" + widthValue + ", heightPx=" + heightValue + ", hotSpotXPx=" + hotSpotXValue + ", hotSpotYPx=" + hotSpotYValue + ")";
        return text;
    }
}
