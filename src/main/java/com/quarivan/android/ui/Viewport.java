/*
 * Immutable zoom-and-pan state for a video shown inside a view, with the maths between view pixels
 * and normalized video coordinates. contentRect places the video at its aspect ratio inside the
 * view. toScreen applies zoom about the view centre plus the pan offset, and toNormalized reverses
 * it. zoomAt and panBy return new instances through copy$default and clampOffsets, so the video
 * edge never moves inside the view edge. computeLayout sizes a cursor image from the same
 * geometry.
 */
package com.quarivan.android.ui;

import kotlin.Pair;
import kotlin.ranges.RangesKt;

public final class Viewport {
    public final float height;
    /**
     * Pan in screen pixels, measured from the centred position.
     */
    public final float offsetX;
    public final float offsetY;
    /**
     * 1 means unzoomed; zoomAt keeps it within 1 to 4.
     */
    public final float scale;
    public final int videoHeight;
    /**
     * Zero or less means the video size is unknown, and contentRect then fills the whole view.
     */
    public final int videoWidth;
    public final float width;

    public Viewport() {
        this(0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0, 0);
    }

    /**
     * Each set bit in the mask keeps the existing field: 1 width, 2 height, 4 scale, 8 offsetX, 16
     * offsetY, 32 videoWidth, 64 videoHeight. For example, 99 keeps size and video and replaces
     * scale and offsets, while 103 also keeps scale.
     */
    public static Viewport copy$default(Viewport viewport, float f, float f2, float f3, float f4, float f5, int i, int i2, int i3) {
        if ((i3 & 1) != 0) {
            f = viewport.width;
        }
        if ((i3 & 2) != 0) {
            f2 = viewport.height;
        }
        float f6 = f2;
        if ((i3 & 4) != 0) {
            f3 = viewport.scale;
        }
        float f7 = f3;
        if ((i3 & 8) != 0) {
            f4 = viewport.offsetX;
        }
        float f8 = f4;
        if ((i3 & 16) != 0) {
            f5 = viewport.offsetY;
        }
        float f9 = f5;
        if ((i3 & 32) != 0) {
            i = viewport.videoWidth;
        }
        int i4 = i;
        if ((i3 & 64) != 0) {
            i2 = viewport.videoHeight;
        }
        return new Viewport(f, f6, f7, f8, f9, i4, i2);
    }

    public final Viewport clampOffsets() {
        float f = this.scale;
        // A scale just above 1 snaps back to exactly 1 with no pan.
        if (f < 1.02f) {
            return copy$default(this, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0, 0, 99);
        }
        ContentRect contentRect = contentRect();
        float f2 = this.width;
        // Example: content 1000 wide at scale 2 in a 1000-wide view gives maxX 500, which lets
        // either edge reach, but not pass, the view edge.
        float maxX = Math.max(0.0f, ((contentRect.width * f) - f2) / 2.0f);
        float height = contentRect.height * f;
        float f3 = this.height;
        float maxY = Math.max(0.0f, (height - f3) / 2.0f);
        return copy$default(this, 0.0f, 0.0f, 0.0f, RangesKt.coerceIn(this.offsetX, -maxX, maxX), RangesKt.coerceIn(this.offsetY, -maxY, maxY), 0, 0, 103);
    }

    // Cursor size and hotspot in screen pixels, kept within a visible size range.
    public final CursorDisplayMetrics computeLayout(float cursorWidthPx, float cursorHeightPx, float hotSpotX, float hotSpotY, float fallbackSubpixelQuality) {
        float f;
        // A NaN, infinite or non-positive size falls back to 24; any other size is clamped to 8 to
        // 64.
        Float validWidth = (!Float.isInfinite(cursorWidthPx) && !Float.isNaN(cursorWidthPx) && cursorWidthPx > 0.0f) ? Float.valueOf(cursorWidthPx) : null;
        float baseWidth;
        if (validWidth != null) {
            baseWidth = RangesKt.coerceIn(validWidth.floatValue(), 8.0f, 64.0f);
        } else {
            baseWidth = 24.0f;
        }
        Float validHeight = (!Float.isInfinite(cursorHeightPx) && !Float.isNaN(cursorHeightPx) && cursorHeightPx > 0.0f) ? Float.valueOf(cursorHeightPx) : null;
        float baseHeight;
        if (validHeight != null) {
            baseHeight = RangesKt.coerceIn(validHeight.floatValue(), 8.0f, 64.0f);
        } else {
            baseHeight = 24.0f;
        }
        Float validHotX = (!Float.isInfinite(hotSpotX) && !Float.isNaN(hotSpotX)) ? Float.valueOf(hotSpotX) : null;
        // An invalid hotspot becomes 0, and a valid one is kept inside the cursor box.
        float hotX = validHotX != null ? RangesKt.coerceIn(validHotX.floatValue(), 0.0f, baseWidth) : 0.0f;
        Float validHotY = (!Float.isInfinite(hotSpotY) && !Float.isNaN(hotSpotY)) ? Float.valueOf(hotSpotY) : null;
        float hotY = validHotY != null ? RangesKt.coerceIn(validHotY.floatValue(), 0.0f, baseHeight) : 0.0f;
        ContentRect contentRect = contentRect();
        float f2 = this.scale;
        // f is screen pixels per video pixel. For example, content 1000 wide at scale 1 showing a
        // 2000-wide video gives 0.5. Videos at least 2560 wide double it. With no known geometry,
        // the fallback quality is used, and it is at least 1.
        if (this.videoWidth > 0 && this.videoHeight > 0 && contentRect.width > 0.0f && contentRect.height > 0.0f) {
            float scaleX = (contentRect.width * f2) / this.videoWidth;
            float scaleY = (contentRect.height * f2) / this.videoHeight;
            float extraBoost = this.videoWidth >= 2560 ? 2.0f : 1.0f;
            f = Math.min(scaleX, scaleY) * extraBoost;
        } else {
            f = RangesKt.coerceAtLeast(fallbackSubpixelQuality, 1.0f);
        }
        float scaledWidth = baseWidth * f;
        float scaledHeight = f * baseHeight;
        // Upper bound is 12% of the smaller content side times the scale, capped at 128 and at
        // least 16; it is 96 when there is no content area.
        float minExpectedCursorPx = (contentRect.width > 0.0f && contentRect.height > 0.0f) ? RangesKt.coerceAtLeast(Math.min(Math.min(contentRect.width, contentRect.height) * f2 * 0.12f, 128.0f), 16.0f) : 96.0f;
        float maxScaledDimension = RangesKt.coerceAtLeast(Math.max(scaledWidth, scaledHeight), 1.0f);
        // The larger side is shrunk to the bound or grown to at least 12 px, keeping the aspect
        // ratio. For example, 32x32 at f 6 gives 192, and a bound of 96 halves it to 96x96.
        float correctionFactor = maxScaledDimension > minExpectedCursorPx ? minExpectedCursorPx / maxScaledDimension : maxScaledDimension < 12.0f ? 12.0f / maxScaledDimension : 1.0f;
        float displayWidth = scaledWidth * correctionFactor;
        float displayHeight = scaledHeight * correctionFactor;
        // The hotspot scales by the same ratio as the cursor, so it stays over the same image
        // point.
        return new CursorDisplayMetrics(displayWidth, displayHeight, (displayWidth / baseWidth) * hotX, (displayHeight / baseHeight) * hotY);
    }

    // Area of the view covered by the video at its aspect ratio.
    public final ContentRect contentRect() {
        // Returns an empty rect for a view with no size, and the full view when the video size is
        // unknown.
        if (this.width <= 0.0f || this.height <= 0.0f) {
            return new ContentRect(0.0f, 0.0f, 0.0f, 0.0f);
        }
        if (this.videoWidth <= 0 || this.videoHeight <= 0) {
            return new ContentRect(0.0f, 0.0f, this.width, this.height);
        }
        float videoAspect = (float) this.videoWidth / this.videoHeight;
        float viewportAspect = this.width / this.height;
        // When the view is wider than the video, bars appear left and right. For example, a
        // 2000x1000 view showing 1920x1080 gives content about 1777.8 wide starting near 111.1.
        // Otherwise the bars are top and bottom.
        if (viewportAspect > videoAspect) {
            float contentWidth = videoAspect * this.height;
            float left = (this.width - contentWidth) / 2.0f;
            return new ContentRect(left, 0.0f, contentWidth, this.height);
        }
        float contentHeight = this.width / videoAspect;
        float top = (this.height - contentHeight) / 2.0f;
        return new ContentRect(0.0f, top, this.width, contentHeight);
    }

    public final float getOffsetX() {
        return this.offsetX;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Viewport)) {
            return false;
        }
        Viewport viewport = (Viewport) other;
        // Float.compare counts NaN equal to NaN and tells 0.0 from -0.0, unlike ==.
        if (Float.compare(this.width, viewport.width) != 0 || Float.compare(this.height, viewport.height) != 0 || Float.compare(this.scale, viewport.scale) != 0 || Float.compare(this.offsetX, viewport.offsetX) != 0 || Float.compare(this.offsetY, viewport.offsetY) != 0 || this.videoWidth != viewport.videoWidth || this.videoHeight != viewport.videoHeight) {
            return false;
        }
        return true;
    }

    public final float getOffsetY() {
        return this.offsetY;
    }

    /**
     * Input is an unzoomed view-pixel position, which is what fromNormalized passes, despite the
     * parameter names. Example: width 1000, scale 2, no pan, x 750 gives (250*2)+500 = 1000.
     */
    public final Pair<Float, Float> toScreen(float normalizedX, float normalizedY) {
        float centerX = this.width / 2.0f;
        float centerY = this.height / 2.0f;
        float contentX = (normalizedX - centerX) * this.scale;
        float centeredX = contentX + (this.offsetX + centerX);
        float contentY = (normalizedY - centerY) * this.scale;
        float centeredY = contentY + (this.offsetY + centerY);
        return new Pair<>(Float.valueOf(centeredX), Float.valueOf(centeredY));
    }

    /**
     * Undoes the pan and scale, then expresses the point relative to the content rect. Points
     * outside the video are clamped to the nearest edge, and an empty content area gives (0, 0).
     */
    public final Pair<Double, Double> toNormalized(float screenX, float screenY) {
        ContentRect contentRect = contentRect();
        if (contentRect.width <= 0.0f || contentRect.height <= 0.0f) {
            return new Pair<>(Double.valueOf(0.0d), Double.valueOf(0.0d));
        }
        float centerX = this.width / 2.0f;
        float centerY = this.height / 2.0f;
        float untransformedX = ((screenX - centerX) - this.offsetX) / this.scale;
        float untransformedY = ((screenY - centerY) - this.offsetY) / this.scale;
        float left = untransformedX + centerX;
        float top = untransformedY + centerY;
        return new Pair<>(Double.valueOf(RangesKt.coerceIn((left - contentRect.left) / contentRect.width, 0.0d, 1.0d)), Double.valueOf(RangesKt.coerceIn((top - contentRect.top) / contentRect.height, 0.0d, 1.0d)));
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(this.width);
        return (((((((((((result * 31) + Float.hashCode(this.height)) * 31) + Float.hashCode(this.scale)) * 31) + Float.hashCode(this.offsetX)) * 31) + Float.hashCode(this.offsetY)) * 31) + Integer.hashCode(this.videoWidth)) * 31) + Integer.hashCode(this.videoHeight);
    }

    public final Pair<Float, Float> fromNormalized(double normalizedX, double normalizedY) {
        ContentRect contentRect = contentRect();
        // Clamps the input to 0..1, maps it into the content rect, then applies zoom and pan.
        return toScreen(contentRect.left + ((float) RangesKt.coerceIn(normalizedX, 0.0d, 1.0d) * contentRect.width), contentRect.top + ((float) RangesKt.coerceIn(normalizedY, 0.0d, 1.0d) * contentRect.height));
    }

    public final Viewport panBy(float screenDx, float screenDy) {
        // Panning does nothing unless zoomed in; the negated test also rejects a NaN scale.
        if (!(this.scale > 1.0f)) {
            return this;
        }
        return copy$default(this, 0.0f, 0.0f, 0.0f, this.offsetX + screenDx, this.offsetY + screenDy, 0, 0, 103).clampOffsets();
    }

    public final Viewport reset() {
        // Keeps the view and video sizes, and drops zoom and pan.
        return copy$default(this, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0, 0, 99);
    }

    // Part of the view where the video is visible after zoom and pan.
    public final ContentRect visibleRect() {
        ContentRect contentRect = contentRect();
        if (contentRect.width <= 0.0f || contentRect.height <= 0.0f || this.width <= 0.0f || this.height <= 0.0f) {
            return new ContentRect(0.0f, 0.0f, 0.0f, 0.0f);
        }
        float left = contentRect.left;
        float top = contentRect.top;
        // The content corners are mapped to the screen and clipped to the view; the max is held at
        // or above the min, so the size is never negative.
        Pair<Float, Float> topLeft = toScreen(left, top);
        float topLeftX = topLeft.getFirst().floatValue();
        float topLeftY = topLeft.getSecond().floatValue();
        Pair<Float, Float> bottomRight = toScreen(left + contentRect.width, top + contentRect.height);
        float bottomRightX = bottomRight.getFirst().floatValue();
        float bottomRightY = bottomRight.getSecond().floatValue();
        float minX = RangesKt.coerceIn(topLeftX, 0.0f, this.width);
        float minY = RangesKt.coerceIn(topLeftY, 0.0f, this.height);
        float maxX = RangesKt.coerceIn(bottomRightX, minX, this.width);
        float maxY = RangesKt.coerceIn(bottomRightY, minY, this.height);
        return new ContentRect(minX, minY, maxX - minX, maxY - minY);
    }

    public final Viewport zoomAt(float zoomDelta, float pivotX, float pivotY) {
        // Non-finite or non-positive zoom factors leave the viewport unchanged.
        if (Float.isInfinite(zoomDelta) || Float.isNaN(zoomDelta) || zoomDelta <= 0.0f) {
            return this;
        }
        float oldScale = this.scale;
        float nextScale = RangesKt.coerceIn(zoomDelta * oldScale, 1.0f, 4.0f);
        // When clamping leaves the scale unchanged, the same instance is returned, so no new state
        // is produced.
        if (nextScale == oldScale) {
            return this;
        }
        float centerX = this.width / 2.0f;
        float centerY = this.height / 2.0f;
        float pivotDx = pivotX - centerX;
        float pivotDy = pivotY - centerY;
        float ratio = nextScale / oldScale;
        // The content point under the pivot stays put. Example: width 1000, pivot 750, scale 1 to
        // 2 gives offset 250 - 250*2 = -250, and that point still lands at 750.
        float nextOffsetX = pivotDx - ((pivotDx - this.offsetX) * ratio);
        float nextOffsetY = pivotDy - ((pivotDy - this.offsetY) * ratio);
        return copy$default(this, 0.0f, 0.0f, nextScale, nextOffsetX, nextOffsetY, 0, 0, 99).clampOffsets();
    }

    @Override
    public String toString() {
        return "Viewport(width=" + this.width + ", height=" + this.height + ", scale=" + this.scale + ", offsetX=" + this.offsetX + ", offsetY=" + this.offsetY + ", videoWidth=" + this.videoWidth + ", videoHeight=" + this.videoHeight + ")";
    }

    /**
     * Values are stored as given; range limits come only from zoomAt and clampOffsets.
     */
    public Viewport(float width, float height, float scale, float offsetX, float offsetY, int videoWidth, int videoHeight) {
        this.width = width;
        this.height = height;
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }
}
