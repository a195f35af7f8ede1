/*
 * Implements a one-argument lambda whose mode is fixed by which constructor builds it. The State
 * constructor sets kind 0, which draws a rounded outline in the DrawScope it is given. That
 * outline is inset by half the stroke width and uses the State's current value, read on each draw.
 * The CursorDisplayMetrics constructor sets kind 1. Kind 1 subtracts the hot spot from a target
 * point, rounds each axis to an int and returns the packed offset through P0.k_2.a.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffsetKt;
import kotlin.math.MathKt;
import androidx.compose.ui.geometry.CornerRadiusKt;

public final class DrawModifierLambda implements Function1 {

    // 0 draws a rounded outline; 1 computes a cursor offset from its hot spot
    public final int kind;

    // Stroke width for kind 0, target x for kind 1
    public final float first;

    // Corner radius for kind 0, target y for kind 1
    public final float second;

    /**
     * A State for kind 0 and a CursorDisplayMetrics for kind 1; each branch casts it to that type.
     */
    public final Object source;

    /**
     * Builds kind 0 from the stroke width, the corner radius and the State that is read on each
     * draw.
     */
    public DrawModifierLambda(float first, float second, State state) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.source = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DrawScope drawBehind = (DrawScope) obj;
                float strokePx = f0.d_2.S(drawBehind, this.first);
                // For a 4px stroke the offset is (2,2) and the size shrinks by 4px on each axis,
                // so the stroke stays within the draw area.
                float halfStroke = 0.5f * strokePx;
                float radiusPx = f0.d_2.S(drawBehind, this.second);
                // The outline is inset by half the stroke so it stays inside the bounds
                f0.d_2.k0(drawBehind, d0.w_2.a(((State) this.source).getValue()), OffsetKt.Offset(halfStroke, halfStroke), SizeKt.Size(c0.f_2.d(f0.d_2.l(drawBehind)) - strokePx, c0.f_2.b(f0.d_2.l(drawBehind)) - strokePx), CornerRadiusKt.CornerRadius(radiusPx, radiusPx), f0.h_2.a(strokePx, 0.0f, 0, 0, null, 30), 224);
                return Unit.INSTANCE;
            default:
                Density offset = (Density) obj;
                // For example, with a target x of 100.4 and a hot spot x of 10, the result is
                // 90.4, which rounds to 90.
                int roundToInt = MathKt.roundToInt(this.first - ((CursorDisplayMetrics) this.source).hotSpotXPx);
                int round = MathKt.roundToInt(this.second - ((CursorDisplayMetrics) this.source).hotSpotYPx);
                long IntOffset = IntOffsetKt.IntOffset(roundToInt, round);
                return P0.k_2.a(IntOffset);
        }
    }

    /**
     * Builds kind 1. The metrics sit between the two coordinates in the argument list, unlike the
     * field order.
     */
    public DrawModifierLambda(float first, CursorDisplayMetrics cursorDisplayMetrics, float second) {
        this.kind = 1;
        this.first = first;
        this.source = cursorDisplayMetrics;
        this.second = second;
    }
}
