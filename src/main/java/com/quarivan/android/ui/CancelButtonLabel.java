package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * Cancel label for a TextButton. It captures nothing, so one shared instance serves every use.
 */
public final class CancelButtonLabel implements W1.f_2 {
    public static final CancelButtonLabel INSTANCE = new CancelButtonLabel();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((B.f0_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return J1.n_2.a;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(B.f0_2 textButtonScope, Composer composer, int i) {
        X1.k_2.e(textButtonScope, "$this$TextButton");
        // Skips when nothing changed and skipping is allowed. The scope argument is not read.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1069162661, i, -1, "com.quarivan.android.ui.ComposableSingletons$SecurityV3UiKt.lambda-8.<anonymous> (SecurityV3Ui.kt:566)");
        }
        J1.k_2 palette = UiColors.palette;
        T.i3.Text__4IGK_g("取消", null, UiColors.accentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
