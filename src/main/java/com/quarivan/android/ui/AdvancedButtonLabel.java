/*
 * Supplies the content of a TextButton as a Function3 composable lambda. The boxed generic invoke
 * unboxes the change mask and forwards to the typed overload. That overload reads the expanded
 * MutableState and shows one of two fixed label texts at 12 sp in UiColors.infoColor. Reading
 * expanded during composition ties this label to that state, so toggling it recomposes the text.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class AdvancedButtonLabel implements Function3 {
    public final MutableState expanded;

    public AdvancedButtonLabel(MutableState state) {
        this.expanded = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope TextButton, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // Skips only when the mask, restricted to bits 0x11, equals 16 and the composer allows
        // skipping; otherwise the text is emitted again.
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1563265014, i, -1, "com.quarivan.android.ui.AddDeviceBottomSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ConnectHomeScreen.kt:1883)");
        }
        String text = ((Boolean) this.expanded.getValue()).booleanValue() ? "收起高级设置" : "高级设置";
        long fontSize = TextUnitKt.getSp(12);

        T.i3.Text__4IGK_g(text, null, UiColors.infoColor, fontSize, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 3072, 0, 131058);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
