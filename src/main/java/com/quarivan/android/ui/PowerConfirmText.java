/*
 * Composable that shows one of two fixed prompt texts in semi-bold, chosen by the shutDown flag
 * captured at construction.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.font.FontWeight;

public final class PowerConfirmText implements Function2 {
    public final boolean shutDown;

    @Override
    public final Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Skips the group when the low change bits report no change and the composer permits
        // skipping.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1739792573, i, -1, "com.quarivan.android.ui.SessionSettingsSheet.<anonymous>.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:563)");
            }
            // True selects the first string and false the second; the choice is fixed per
            // instance, so a different flag needs a new instance.
            String text = shutDown ? "\u5173\u95ed\u8fdc\u7aef\u7535\u8111\uff1f" : "\u91cd\u542f\u8fdc\u7aef\u7535\u8111\uff1f";
            FontWeight fontWeight = FontWeight.Companion.getSemiBold();
            // Only the text and the semi-bold weight are set here; every other argument is null,
            // zero or false.
            T.i3.Text__4IGK_g(text, null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public PowerConfirmText(boolean shutDown) {
        this.shutDown = shutDown;
    }
}
