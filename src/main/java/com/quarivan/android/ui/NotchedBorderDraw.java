/*
 * Canvas draw callback that strokes four L-shaped corner marks around the draw area and leaves the
 * middle of each side empty. The corner length and stroke width are stored at construction. They
 * are turned into drawing lengths through helper calls on the draw scope every time it runs, so
 * the marks follow the current size.
 */
package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.graphics.Path;

public final class NotchedBorderDraw implements Function1 {
    public final float cornerSize;
    public final float strokeWidth;

    public NotchedBorderDraw(float cornerSize, float strokeWidth) {
        this.cornerSize = cornerSize;
        this.strokeWidth = strokeWidth;
    }

    // Draws only the four corner brackets of the canvas border.
    @Override
    public final Object invoke(Object scope) {
        DrawScope drawScope = (DrawScope) scope;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float width = c0.f_2.d(f0.d_2.l(drawScope));
        float height = c0.f_2.b(f0.d_2.l(drawScope));
        float cornerPx = f0.d_2.S(drawScope, this.cornerSize);
        float strokePx = f0.d_2.S(drawScope, this.strokeWidth);
        Stroke stroke = f0.h_2.a(strokePx, 0.0F, 1, 1, null, 18);
        Path path = AndroidPath_androidKt.Path();
        // Each corner is its own subpath started with moveTo, so no line joins one bracket to the
        // next. For example, with width 100 and cornerPx 10, the top-right bracket runs (90,0) to
        // (100,0) to (100,10).
        path.moveTo(0.0F, cornerPx);
        path.lineTo(0.0F, 0.0F);
        path.lineTo(cornerPx, 0.0F);
        float rightEdge = width - cornerPx;
        path.moveTo(rightEdge, 0.0F);
        path.lineTo(width, 0.0F);
        path.lineTo(width, cornerPx);
        // If cornerPx exceeds half the width or height, rightEdge or bottomEdge drops below
        // cornerPx and neighbouring brackets overlap; nothing fails.
        float bottomEdge = height - cornerPx;
        path.moveTo(width, bottomEdge);
        path.lineTo(width, height);
        path.lineTo(rightEdge, height);
        path.moveTo(cornerPx, height);
        path.lineTo(0.0F, height);
        path.lineTo(0.0F, bottomEdge);
        // The whole path is stroked once in UiColors.infoColor with the stroke built above.
        f0.d_2.X(drawScope, path, UiColors.infoColor, stroke, 52);
        return Unit.INSTANCE;
    }
}
