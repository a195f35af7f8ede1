/*
 * A stateless composable lambda that draws one tinted element: it passes P0.b_2.z(), a modifier
 * built with 18 and UiColors.accentColor to T.B0_2.Icon_ww6aTOc.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RemoteAppsIconLambda implements Function2 {

    /**
     * A single shared instance, which works because the class keeps no state.
     */
    public static final RemoteAppsIconLambda INSTANCE = new RemoteAppsIconLambda();

    public RemoteAppsIconLambda() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Skips drawing only when the masked flags equal 2 and the composer allows skipping. With
        // no inputs, that is the normal case on recomposition.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(532797345, i, -1, "com.quarivan.android.ui.ComposableSingletons$RemoteAppsOverlayKt.lambda-8.<anonymous> (RemoteAppsOverlay.kt:1425)");
            }
            // The second argument is null, and 432 and 0 are the flag values passed with the
            // composer.
            T.B0_2.Icon_ww6aTOc(P0.b_2.z(), null, androidx.compose.foundation.layout.c_2.m(Modifier.Companion, 18), UiColors.accentColor, composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
