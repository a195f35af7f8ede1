/*
 * Draws the TextButton label for a power action in the session settings sheet. It shows "关机"
 * (power off) when the captured flag is true and "重启" (restart) otherwise. Both labels use
 * UiColors.disabledColor with semibold weight. The untyped invoke unboxes its arguments and
 * forwards them to the typed composable invoke.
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
import kotlin.Lazy;

public final class PowerActionLabel implements Function3 {
    public final boolean $isPowerOff;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public PowerActionLabel(boolean z) {
        this.$isPowerOff = z;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope textButtonScope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(textButtonScope, "$this$TextButton");
        // Drawing is skipped when bit 0 is clear, bit 4 is set and the composer allows skipping.
        // For example, i = 16 may be skipped, while i = 17 or i = 0 draws.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1038631876, i, -1, "com.quarivan.android.ui.SessionSettingsSheet.<anonymous>.<anonymous>.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:572)");
        }
        // The flag is fixed at construction, so switching to the other label needs a new instance.
        String label = this.$isPowerOff ? "关机" : "重启";
        Lazy palette = UiColors.palette;
        long labelColor = UiColors.disabledColor;
        FontWeight weight = FontWeight.Companion.getSemiBold();
        T.i3.Text__4IGK_g(label, null, labelColor, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
