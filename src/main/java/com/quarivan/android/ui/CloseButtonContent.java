/*
 * Supplies the content of a text button: one fixed label tinted with UiColors.infoColor. It holds
 * no state, so a single shared instance serves every use. The boxed invoke unboxes the row scope,
 * composer and flags, and the composable overload either skips or emits the label between optional
 * trace markers.
 */
package com.quarivan.android.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class CloseButtonContent implements Function3 {
    /**
     * Shared singleton; since the class has no fields, one instance can be reused for every
     * composition.
     */
    public static final CloseButtonContent INSTANCE = new CloseButtonContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(final RowScope $this$TextButton, Composer composer, int i) {
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // Returning early when skipping means no trace event is started, so the end call below is
        // reached only on paths that may have begun one.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(601838473, i, -1, "com.quarivan.android.ui.ComposableSingletons$SessionSettingsAndDiagnosticsSheetsKt.lambda-12.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:682)");
        }
        Lazy palette = UiColors.extraPalette;
        // Only the text and its colour are supplied; every other styling argument is left at zero
        // or null, and 131066 is passed through as the default mask.
        T.i3.Text__4IGK_g("\u5173\u95ed", null, UiColors.infoColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
