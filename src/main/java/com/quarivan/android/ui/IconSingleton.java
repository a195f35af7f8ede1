/*
 * Draws one icon as a stateless composable singleton adapted to the two-argument W1.e_2 interface.
 * It passes UiColors.infoColor and a null description to T.B0_2.Icon_ww6aTOc.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class IconSingleton implements W1.e_2 {
    public static final IconSingleton INSTANCE = new IconSingleton();

    @Override
    public final Object invoke(Object composer, Object num) {
        // Unboxes the change flags for the typed overload and returns J1.n_2.a as the result.
        invoke((Composer) composer, ((Number) num).intValue());
        return J1.n_2.a;
    }

    @Composable
    public final void invoke(Composer composer, int i) {
        // (i & 3) == 2 with skipping allowed means nothing changed, so the previously emitted
        // content is kept. Returning before traceEventStart keeps start and end calls paired.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(641103059, i, -1, "com.quarivan.android.ui.ComposableSingletons$ConnectHomeScreenKt.lambda-2.<anonymous> (ConnectHomeScreen.kt:1212)");
        }
        T.B0_2.Icon_ww6aTOc(P0.e_2.l(), (String) null, androidx.compose.foundation.layout.c_2.m(W.o_2.d, 18), UiColors.infoColor, composer, 432, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
