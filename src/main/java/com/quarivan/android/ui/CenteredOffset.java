/*
 * Offset lambda for a Density receiver: subtracts half of size from both components read out of
 * diameter, rounds each with roundToInt and returns the boxed IntOffset.
 */
package com.quarivan.android.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffsetKt;
import kotlin.math.MathKt;

// Offsets by a center point minus half the given size
public final class CenteredOffset implements Function1 {
    public final float size;
    public final long diameter;

    public CenteredOffset(float size, long diameter) {
        this.size = size;
        this.diameter = diameter;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Density) obj, "$this$offset");
        long diameter = this.diameter;
        float x = c0.c_2.e(diameter);
        // Example: components 100 and 60 with size 41 give 79.5 and 39.5, which round to 80 and
        // 40. A NaN makes roundToInt throw.
        float half = this.size * 0.5F;
        long offset = IntOffsetKt.IntOffset(MathKt.roundToInt(x - half), MathKt.roundToInt(c0.c_2.f(diameter) - half));
        return P0.k_2.a(offset);
    }
}
