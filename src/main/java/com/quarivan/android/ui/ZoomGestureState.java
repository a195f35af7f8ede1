/*
 * Mutable holder for a zoom and pan gesture: offsets, scale bounds, velocities, touch and focus
 * points, a timestamp, pinch distance and mode flags. It has no logic, so callers must keep the
 * fields consistent with each other.
 */
package com.quarivan.android.ui;

/**
 * Fields start at Java defaults, so minScale and maxScale are both 0 and every flag is false until
 * a caller sets them.
 */
public final class ZoomGestureState {
    public float offsetX;
    public float offsetY;
    public float minScale;
    public boolean isZooming;
    public boolean isDragging;
    public float maxScale;
    public float velocityX;
    public float velocityY;
    public float touchX;
    public boolean isPanning;
    public float touchY;
    public float focusX;
    public double timestamp;
    public boolean isFlinging;
    public boolean isPinching;
    public float focusY;
    public float pinchDistance;
    // The panel width floor PanelWidthCoroutine sets (at least 80).
    public float width;
}
