/*
 * Holds two small Compose lambdas in one class, chosen by kind. Kind 0 is a drawWithContent body
 * that paints a horizontal gradient band over the trailing fadeWidth of the content. Every other
 * kind is an offset body that moves content down by fadeWidth rounded to whole pixels.
 */
package com.quarivan.android.ui;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffsetKt;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class EdgeFadeLambda implements Function1 {
    // Selects which lambda body runs
    public final int kind;
    /**
     * Serves as the band width for kind 0 and as the downward shift for every other kind.
     */
    public final float fadeWidth;

    public EdgeFadeLambda(int kind, float fadeWidth) {
        this.kind = kind;
        this.fadeWidth = fadeWidth;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    ContentDrawScope $this$drawWithContent = (ContentDrawScope) obj;
                    Intrinsics.checkNotNullParameter($this$drawWithContent, "$this$drawWithContent");
                    // Content is drawn first so the gradient rectangle lands on top of it.
                    $this$drawWithContent.drawContent();
                    DrawScope drawScope = $this$drawWithContent;
                    // Clamped at 0. Example: fullWidth 300 with fadeWidth 48 gives 252, a 48-wide
                    // band at the right edge; fullWidth 30 gives 0, so the band covers the whole
                    // width.
                    float fadeStart = RangesKt.coerceAtLeast(c0.f_2.d(f0.d_2.l(drawScope)) - fadeWidth, 0.0F);
                    Color[] colors = new Color[2];
                    long startColor = d0.w_2.b;
                    colors[0] = d0.w_2.box(startColor);
                    long endColor = d0.w_2.f;
                    colors[1] = d0.w_2.box(endColor);
                    List colorList = CollectionsKt.listOf(colors);
                    float fullWidth = c0.f_2.d(f0.d_2.l(drawScope));
                    // The gradient spans fadeStart to fullWidth at y 0, the same span as the
                    // rectangle. Its first colour therefore sits at the band's left edge and its
                    // second at the right edge.
                    long gradientStart = OffsetKt.Offset(fadeStart, 0.0F);
                    long gradientEnd = OffsetKt.Offset(fullWidth, 0.0F);
                    f0.d_2.t0($this$drawWithContent, d0.I_2.a(colorList, null, gradientStart, gradientEnd, 0),
                            OffsetKt.Offset(fadeStart, 0.0F),
                            SizeKt.Size(c0.f_2.d(f0.d_2.l(drawScope)) - fadeStart, c0.f_2.b(f0.d_2.l(drawScope))), 0.0F, null, 6, 56);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter((Density) obj, "$this$offset");
                    // x stays 0; for example, fadeWidth 12.5 rounds to a shift of 13.
                    long offset = IntOffsetKt.IntOffset(0, MathKt.roundToInt(fadeWidth));
                    return P0.k_2.a(offset);
                }
        }
    }
}
