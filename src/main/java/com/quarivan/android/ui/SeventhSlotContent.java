package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Virtual-display preset label (ResolutionPresetAction 0).
 */
public final class SeventhSlotContent implements Function2 {
    public static final SeventhSlotContent INSTANCE = new SeventhSlotContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(917356749, changed, -1, "com.quarivan.android.ui.ComposableSingletons$SessionSettingsAndDiagnosticsSheetsKt.lambda-7.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt)");
        }
        T.i3.Text__4IGK_g("1920 × 1080", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
