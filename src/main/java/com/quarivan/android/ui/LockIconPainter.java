/*
 * Draws an icon made of two stroked paths onto a Canvas draw scope. It derives a scale unit from
 * the scope, builds both paths on a 64-unit grid and strokes each in its own colour with one
 * shared stroke. The constructor fixes the stroke width in grid units and the two colours, and
 * nothing is kept between draws.
 */
package com.quarivan.android.ui;

import android.graphics.RectF;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LockIconPainter implements Function1 {
    /**
     * Given in grid units and multiplied by unit at draw time, so the line thickness scales with
     * the icon.
     */
    public final float strokeWidth;
    public final long bodyColor;
    public final long shackleColor;

    public LockIconPainter(float strokeWidth, long bodyColor, long shackleColor) {
        this.strokeWidth = strokeWidth;
        this.bodyColor = bodyColor;
        this.shackleColor = shackleColor;
    }

    @Override
    public final Object invoke(Object o) {
        DrawScope drawScope = (DrawScope) o;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        // the icon is laid out on a 64x64 grid centred in the canvas
        float unit = Math.min(c0.f_2.d(f0.d_2.l(drawScope)), c0.f_2.b(f0.d_2.l(drawScope))) / 64.0F;
        float halfWidth = c0.f_2.d(f0.d_2.l(drawScope)) * 0.5F;
        // Example: if the two measured values are 128 and 200, unit is 2 and radius is 64, so left
        // is 64 − 64 = 0 and top is 100 − 64 = 36.
        float radius = 32.0F * unit;
        float left = halfWidth - radius;
        float top = c0.f_2.b(f0.d_2.l(drawScope)) * 0.5F - radius;
        Stroke stroke = f0.h_2.a(strokeWidth * unit, 0.0F, 1, 1, null, 18);
        AndroidPath body = (AndroidPath) AndroidPath_androidKt.Path();
        // The first path starts at grid point (46, 12) and runs left to (26, 12) before the arc.
        float y0 = 12.0F * unit + top;
        body.moveTo(46.0F * unit + left, y0);
        body.lineTo(26.0F * unit + left, y0);
        float x0 = 16.0F * unit + left;
        float x1 = 36.0F * unit + left;
        float y1 = radius + top;
        // The arc bounds.
        RectF bounds = new RectF();
        Intrinsics.checkNotNull(bounds);
        bounds.set(x0, y0, x1, y1);
        RectF arcBounds = bounds;
        Intrinsics.checkNotNull(arcBounds);
        // The arc fits the grid rectangle 16..36 by 12..32. It starts at the top (26, 12) and
        // sweeps −180 degrees counterclockwise through (16, 22) to (26, 32). False joins it to the
        // current point instead of starting a new contour.
        body.getInternalPath().arcTo(arcBounds, -90.0F, -180.0F, false);
        AndroidPath shackle = (AndroidPath) AndroidPath_androidKt.Path();
        // The second path starts at (38, 32), on the row where the first path's arc ends.
        shackle.moveTo(38.0F * unit + left, y1);
        float x2 = 28.0F * unit + left;
        float x3 = 48.0F * unit + left;
        float y2 = 52.0F * unit + top;
        RectF shackleBounds = new RectF();
        Intrinsics.checkNotNull(shackleBounds);
        shackleBounds.set(x2, y1, x3, y2);
        RectF shackleArcBounds = shackleBounds;
        Intrinsics.checkNotNull(shackleArcBounds);
        // The arc fits 28..48 by 32..52 and sweeps +180 degrees clockwise from (38, 32) through
        // (48, 42) to (38, 52); the following line then runs left to (18, 52).
        shackle.getInternalPath().arcTo(shackleArcBounds, -90.0F, 180.0F, false);
        shackle.lineTo(unit * 18.0F + left, y2);
        // The first path is stroked before the second, so the second covers it wherever they
        // overlap.
        f0.d_2.X(drawScope, body, bodyColor, stroke, 52);
        f0.d_2.X(drawScope, shackle, this.shackleColor, stroke, 52);
        return Unit.INSTANCE;
    }
}
