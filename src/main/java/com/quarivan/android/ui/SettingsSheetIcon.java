/*
 * A stateless singleton composable lambda that draws one icon tinted infoColor, with the composer
 * as its only real input.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class SettingsSheetIcon implements Function2 {

    /**
     * One shared instance is enough because the lambda captures nothing.
     */
    public static final SettingsSheetIcon INSTANCE = new SettingsSheetIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // Skips only when the flags mark the call as not forced and the composer allows skipping;
        // otherwise the icon is emitted.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1021064676, changed, -1,
                        "com.quarivan.android.ui.ComposableSingletons$SessionSettingsAndDiagnosticsSheetsKt.lambda-6.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:285)");
            }

            ImageVector icon = P0.b_2.n();
            long tint = UiColors.infoColor;
            // The content description is null, so accessibility services get no label for this
            // icon.
            T.B0_2.Icon_ww6aTOc(icon, null, androidx.compose.foundation.layout.c_2.m(Modifier.Companion, 16), tint, composer,
                    432, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
