/*
 * Draws a fixed search prompt, "搜索 App 或窗口", as a stateless composable held in one shared
 * instance. The untyped invoke unboxes the Compose changed flags and passes them to the typed
 * invoke, which either skips or emits the text.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Lazy;

public final class AppSearchPlaceholder implements Function2 {
    public static final AppSearchPlaceholder INSTANCE = new AppSearchPlaceholder();

    /**
     * Compose calls this untyped entry point, with the boxed changed-flags integer as the second
     * argument.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // If the low two changed bits equal 2 and the composer is skipping, nothing this output
        // depends on has changed. In that case skipToGroupEnd reuses the earlier text instead of
        // emitting it again.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1443677088, i, -1, "com.quarivan.android.ui.ComposableSingletons$RemoteAppsOverlayKt.lambda-7.<anonymous> (RemoteAppsOverlay.kt:1424)");
            }
            Lazy gradientBrush = UiColors.gradientBrushTwo;
            // Only the prompt string, UiColors.inkColor and a 13.5 sp size are set here; the other
            // arguments are passed as null, zero or literal flags.
            T.i3.Text__4IGK_g("搜索 App 或窗口", null, UiColors.inkColor, TextUnitKt.getSp(13.5d), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3078, 3120, 120818);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
