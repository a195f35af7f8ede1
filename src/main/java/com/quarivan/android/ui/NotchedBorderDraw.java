package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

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
        f0.h_2 stroke = new f0.h_2(strokePx, 0.0F, 1, 1, null, 18);
        d0.j_2 path = AndroidPath_androidKt.Path();
        // Each bracket runs cornerPx along one edge into the corner and cornerPx along the other.
        // For width 100 and cornerPx 10, the top edge gets 0 to 10 and 90 to 100.
        path.e(0.0F, cornerPx);
        path.d(0.0F, 0.0F);
        path.d(cornerPx, 0.0F);
        // If cornerPx exceeds half the width or height, the brackets on that side overlap.
        float rightEdge = width - cornerPx;
        path.e(rightEdge, 0.0F);
        path.d(width, 0.0F);
        path.d(width, cornerPx);
        float bottomEdge = height - cornerPx;
        path.e(width, bottomEdge);
        path.d(width, height);
        path.d(rightEdge, height);
        path.e(cornerPx, height);
        path.d(0.0F, height);
        path.d(0.0F, bottomEdge);
        f0.d_2.X(drawScope, path, UiColors.infoColor, stroke, 52);
        return Unit.INSTANCE;
    }
}
