/*
 * Composable row content that draws a fixed text label in UiColors.successColor, shared as one
 * stateless instance.
 */
package com.quarivan.android.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CancelButtonContent implements Function3 {
    public static final CancelButtonContent INSTANCE = new CancelButtonContent();

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Unboxes the generic arguments; scope must be a RowScope, composer a Composer and changed
        // a Number, or the cast throws.
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope $receiver, Composer $composer, int $changed) {
        // Skips only when the composer allows skipping and changed masked with 17 equals 16; for
        // example changed 16 can skip, while 0 or 17 always draw.
        if ((($changed & 17) == 16) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1585522494, $changed, -1, "com.quarivan.android.ui.ComposableSingletons$SessionSettingsAndDiagnosticsSheetsKt.lambda-10.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:577)");
            }
            T.i3.Text__4IGK_g("取消", null, UiColors.successColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Another reference to the same object as INSTANCE.
     */
    public static final CancelButtonContent instance = INSTANCE;
}
