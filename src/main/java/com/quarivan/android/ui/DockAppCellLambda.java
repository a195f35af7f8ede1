/*
 * Renders one dock cell's label for a window: the window title, or the app name when that title is
 * blank, in the primary text colour.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import kotlin.text.StringsKt;

public final class DockAppCellLambda implements Function2 {
    public final app.remote.RemoteAppInfo appInfo;
    public final app.remote.RemoteWindowInfo windowInfo;

    public DockAppCellLambda(app.remote.RemoteAppInfo appInfo, app.remote.RemoteWindowInfo windowInfo) {
        this.windowInfo = windowInfo;
        this.appInfo = appInfo;
    }

    /**
     * Generic entry point: unboxes the change flags and calls the typed overload below.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer $composer, int $changed) {
        // When the low change bits report nothing new and the composer is skipping, the previous
        // output is kept and no text is emitted again.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-849780026, $changed, -1, "com.quarivan.android.ui.DockAppCell.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BottomDockView.kt:1001)");
            }
            // Example: a title of "  " is blank, so the app's name is shown instead.
            String label = StringsKt.isBlank(this.windowInfo.title) ? this.appInfo.name : this.windowInfo.title;
            Lazy lazy = UiColors.lazyPalette;
            T.i3.Text__4IGK_g(label, null, UiColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, $composer, 0, 3120, 120826);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
