/*
 * Supplies the content of a TextButton row that shows the fixed label "取消" (Cancel) in
 * UiColors.accentColor. The class holds no state, so the single INSTANCE can serve every caller.
 * The untyped invoke unboxes its three arguments and forwards them to the typed composable invoke.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class CancelButtonLabel implements Function3 {
    public static final CancelButtonLabel INSTANCE = new CancelButtonLabel();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope textButtonScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(textButtonScope, "$this$TextButton");
        // Drawing is skipped when the flags have bit 0 clear and bit 4 set and the composer allows
        // skipping. For example, i = 16 gives 16 & 17 = 16, so the call may be skipped, while i =
        // 17 gives 17 and the label is drawn.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1069162661, i, -1, "com.quarivan.android.ui.ComposableSingletons$SecurityV3UiKt.lambda-8.<anonymous> (SecurityV3Ui.kt:566)");
        }
        Lazy palette = UiColors.palette;
        T.i3.Text__4IGK_g("取消", null, UiColors.accentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
