/*
 * Draws one fixed icon, with a fixed string argument and UiColors.accentColor, as a stateless
 * Compose lambda shared through INSTANCE. The object-typed invoke unboxes the flags and calls the
 * typed invoke, which skips or draws between optional trace markers.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class UnlockCardIconLambda implements Function2 {
    public static final UnlockCardIconLambda INSTANCE = new UnlockCardIconLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        // Only flags whose low two bits are 10, such as 2 or 6, let a skipping composer jump past
        // the icon; flags 3 or 0 draw it.
        if ((($changed & 3) == 2 && $composer.getSkipping())) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1933863624, $changed, -1, "com.quarivan.android.ui.ComposableSingletons$UnlockCardOverlayKt.lambda-1.<anonymous> (UnlockCardOverlay.kt:178)");
            }
            T.B0_2.Icon_ww6aTOc(P0.b_2.o(), "\u76f4\u63a5\u770b\u5c4f\u5e55", androidx.compose.foundation.layout.c_2.m(Modifier.Companion, 18), UiColors.accentColor, $composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public UnlockCardIconLambda() {
        super();
    }
}
