/*
 * Draws one fixed label as a stateless Compose lambda shared through INSTANCE, using
 * UiColors.dangerColor at 14 sp. The object-typed invoke unboxes the flags and calls the typed
 * invoke, which skips or emits the text between optional trace markers.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Lazy;

public final class UnlockCardLabelLambda implements Function2 {
    public static final UnlockCardLabelLambda INSTANCE = new UnlockCardLabelLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        // Flags whose low bits are 10, for example 2, skip when the composer allows it; any other
        // low bits emit the text again.
        if ((($changed & 3) == 2 && $composer.getSkipping())) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-555171400, $changed, -1, "com.quarivan.android.ui.ComposableSingletons$UnlockCardOverlayKt.lambda-2.<anonymous> (UnlockCardOverlay.kt:268)");
            }
            Lazy labelStyle = UiColors.labelStyle;
            // Only the text, colour and size are given; every other argument is a constant, so the
            // output depends only on the fixed string and UiColors.dangerColor.
            T.i3.Text__4IGK_g("\u767b\u5f55\u5bc6\u7801", null, UiColors.dangerColor, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131058);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public UnlockCardLabelLambda() {
        super();
    }
}
