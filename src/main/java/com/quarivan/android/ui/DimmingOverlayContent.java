/*
 * Content block taking an AnimatedVisibilityScope that emits a single BoxKt.Box. The Box gets all
 * of its behaviour from a modifier chain built around the stored onDismiss callback. The scope
 * argument is not read, so when the block shows is decided by the caller. There is no skip check,
 * so the Box is rebuilt each time this runs.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.animation.AnimatedVisibilityScope;

public final class DimmingOverlayContent implements Function3 {

    public final Function0 onDismiss;

    public DimmingOverlayContent(Function0 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        this.invoke((AnimatedVisibilityScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(AnimatedVisibilityScope animatedVisibility, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                1301746390,
                changed,
                -1,
                "com.quarivan.android.ui.LiveSessionScreen.<anonymous>.<anonymous> (MainActivity.kt:2852)"
            );
        }
        // 全屏半透明遮罩，点击时调用 onDismiss
        Modifier fill = androidx.compose.foundation.layout.c_2.c;
        // The color passed to the background step is built by d0.w_2.c from d0.w_2.b and 0.42F.
        long bColor = d0.w_2.c(0.42F, d0.w_2.b);
        Modifier background = androidx.compose.foundation.a_2.b(fill, bColor, RectangleShapeKt.getRectangleShape());
        Function0 dismiss = this.onDismiss;
        // The chain runs in this order: fill, then background with RectangleShape, then
        // androidx.compose.foundation.a_2.f carrying dismiss. The Box itself gets no content.
        BoxKt.Box(androidx.compose.foundation.a_2.f(background, false, null, dismiss, 7), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
