/*
 * Serves two actions on the shared ViewportState, chosen by classId: 0 reports whether the view
 * has moved or zoomed away from rest, and any other value resets it.
 */
package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DragGestureHandler implements Function0 {
    public final int classId;
    public final ViewportState $animState;

    public DragGestureHandler(ViewportState viewportState, int i) {
        this.classId = i;
        this.$animState = viewportState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:

                ViewportState offsetX = this.$animState; float by_offset = offsetX.offsetX.getFloatValue(); float by_offset2 = offsetX.offsetY.getFloatValue();
                float zoom = offsetX.zoom.getFloatValue();

                // Returns true when the offset distance exceeds 70 or the zoom differs from 1 by
                // more than 0.12. An offset of (60, 40) gives about 72.1, so true; a zero offset
                // with zoom 1.1 differs by 0.1, so false.
                return (float) Math.hypot(by_offset, by_offset2) > 70.0F || Math.abs(zoom - 1.0F) > 0.12F;
            default:

                this.$animState.reset();

                return Unit.INSTANCE;
        }

    }
}
