/*
 * Adds drag deltas into two float refs owned by the caller, one per axis, as a callback that takes
 * a pointer change and an Offset. Totals keep growing until the caller resets the refs.
 */
package com.quarivan.android.ui;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class DragOffsetUpdater implements Function2 {
    public final int variant;
    public final Ref.FloatRef $totalDragX;
    public final Ref.FloatRef $totalDragY;

    public DragOffsetUpdater(Ref.FloatRef totalDragX, Ref.FloatRef totalDragY, int variant) {
        this.variant = variant;
        this.$totalDragX = totalDragX;
        this.$totalDragY = totalDragY;
    }

    @Override
    public final Object invoke(Object change, Object dragAmount) {
        PointerInputChange pointerChange = (PointerInputChange) change;
        Offset offset = (Offset) dragAmount;
        // Variant 0 consumes the pointer change before adding it, so later handlers see it as
        // consumed; other variants add the same deltas without consuming.
        switch (this.variant) {
            case 0:
                pointerChange.consume();
                // The first ref gets c0.c_2.e of the offset and the second gets c0.c_2.f. For
                // example, deltas of 3 and then -5 leave the first total 2 lower than it started.
                this.$totalDragX.element += c0.c_2.e(offset);
                this.$totalDragY.element += c0.c_2.f(offset);
                break;
            default:
                this.$totalDragX.element += c0.c_2.e(offset);
                this.$totalDragY.element += c0.c_2.f(offset);
                break;
        }
        return Unit.INSTANCE;
    }
}
