/*
 * Draws one fixed icon as a Compose content lambda that takes only a Composer and change flags.
 * The shared INSTANCE holds no state, so every caller reuses it. The object-typed invoke unboxes
 * the flags and delegates to the typed invoke, which either skips or emits the icon between
 * optional trace markers.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ConnectHomeIconLambda implements Function2 {
    public static final ConnectHomeIconLambda INSTANCE = new ConnectHomeIconLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        // Skips only when the low two flag bits equal 2 and the composer allows skipping; for
        // example flags 2 skip, while flags 3 or 0 draw the icon again.
        if ((($changed & 3) == 2 && $composer.getSkipping())) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-622105846, $changed, -1, "com.quarivan.android.ui.ComposableSingletons$ConnectHomeScreenKt.lambda-4.<anonymous> (ConnectHomeScreen.kt:1222)");
            }
            T.B0_2.Icon_ww6aTOc(P0.b_2.q(), null, androidx.compose.foundation.layout.c_2.m(Modifier.Companion, 18), UiColors.disabledColor, $composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public ConnectHomeIconLambda() {
        super();
    }
}
