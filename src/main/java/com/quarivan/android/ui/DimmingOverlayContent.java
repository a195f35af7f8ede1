package com.quarivan.android.ui;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * Unlike the settings and label content, there is no skip check here, so the overlay body runs on
 * every invocation. onDismiss is read fresh each time; nothing is remembered.
 */
public final class DimmingOverlayContent implements W1.f_2 {

    public final W1.a_2 onDismiss;

    public DimmingOverlayContent(W1.a_2 onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        this.invoke((s.z_2) p1, (Composer) p2, ((Number) p3).intValue());
        return J1.n_2.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(s.z_2 animatedVisibility, Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                1301746390,
                changed,
                -1,
                "com.quarivan.android.ui.LiveSessionScreen.<anonymous>.<anonymous> (MainActivity.kt:2852)"
            );
        }
        // 全屏半透明遮罩，点击时调用 onDismiss
        FillElement fill = androidx.compose.foundation.layout.c_2.c;
        long bColor = d0.w_2.c(0.42F, d0.w_2.b);
        W.r_2 background = androidx.compose.foundation.a_2.b(fill, bColor, d0.S_2.a);
        W1.a_2 dismiss = this.onDismiss;
        B.o_2.Box(androidx.compose.foundation.a_2.f(background, false, null, dismiss, 7), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
