/*
 * Stateless composable row content that draws a single semibold text label in
 * UiColors.disabledColor, shared through one singleton instance.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class TrustDeleteLabel implements Function3 {
    /**
     * One shared instance is enough because the lambda captures nothing, so every caller gets
     * identical output.
     */
    public static final TrustDeleteLabel INSTANCE = new TrustDeleteLabel();

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Plain Function3 entry: casts the scope and composer, unboxes the changed flags and
        // returns Unit.
        invoke((RowScope) p0, (Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope textButtonScope, Composer composer, int changed) {
        // Throws when the row scope is null, naming the receiver in the message.
        Intrinsics.checkNotNullParameter(textButtonScope, "$this$TextButton");
        // With nothing changed and skipping allowed, the previous label is kept and no text is
        // emitted again.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1440401373, changed, -1, "com.quarivan.android.ui.ComposableSingletons$SecurityV3UiKt.lambda-7.<anonymous> (SecurityV3Ui.kt:561)");
            }
            // UiColors also exposes this same value as danger and alertColor, so changing it there
            // changes those too.
            long getDisabledColor = UiColors.disabledColor;
            FontWeight companion = FontWeight.Companion.getSemiBold();
            // The font weight is passed as a fresh getSemiBold() call; the other styling arguments
            // are left at their defaults.
            T.i3.Text__4IGK_g("删除信任", null, getDisabledColor, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
