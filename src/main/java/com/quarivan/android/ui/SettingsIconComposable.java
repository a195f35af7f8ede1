/*
 * Stateless singleton composable that draws the rounded check icon, so callers share one instance
 * instead of creating new ones. The generic invoke unboxes the flags and delegates to the typed
 * one.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.CheckKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class SettingsIconComposable implements Function2 {
    public static final SettingsIconComposable instance = new SettingsIconComposable();

    @Override
    public final Object invoke(Object s, Object s2) {
        invoke((Composer) s, ((Number) s2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int z) {
        // Drawing is skipped only when the low two flag bits equal 2 and the composer allows
        // skipping; with no inputs, a skipped pass keeps the previous icon.
        if ((z & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1850107048, z, -1, "com.quarivan.android.ui.ComposableSingletons$SessionSettingsAndDiagnosticsSheetsKt.lambda-3.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:171)");
            }

            ImageVector icon = CheckKt.getCheck(Icons.Rounded.INSTANCE);
            long tint = UiColors.infoColor;
            // Draws the check mark at size 16, tinted with the info colour, with no
            // content description.
            T.B0_2.Icon_ww6aTOc(icon, null, androidx.compose.foundation.layout.c_2.m(Modifier.Companion, 16), tint, composer, 432, 0);

            // Both exits return with no further work; the trace event is closed only if one was
            // started on entry.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
