/*
 * Shared through the single INSTANCE with no captured state, this composable passes a fixed
 * Chinese-language confirmation question and the bold font weight to the T.i3 call each time it
 * runs.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.font.FontWeight;

public final class HostTrustPromptLambda implements Function2 {
    public static final HostTrustPromptLambda INSTANCE = new HostTrustPromptLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // The group is skipped when the low two flag bits equal 2 and the composer reports it may
        // skip; then no text call is made. With flags whose low bits are 0, 1 or 3 (for example 3
        // & 3 = 3), the body runs again. Trace start and end are guarded by the same check, so
        // each started trace event is closed.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1332984479, i, -1, "com.quarivan.android.ui.ComposableSingletons$SecurityV3UiKt.lambda-5.<anonymous> (SecurityV3Ui.kt:208)");
        }
        FontWeight fontWeights = FontWeight.Companion.getBold();
        T.i3.Text__4IGK_g("确认重新信任此主机？", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
