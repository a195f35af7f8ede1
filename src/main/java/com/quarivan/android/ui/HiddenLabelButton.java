/*
 * Draws the content of a TextButton: a single 12 sp text in UiColors.infoColor, reading 隐藏 (hide)
 * while hidden is true and 显示 (show) while it is false.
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
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Lazy;

public final class HiddenLabelButton implements Function3 {
    public final boolean hidden;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope $this$TextButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
        // When the changed bits say nothing changed and the composer permits skipping, the body is
        // skipped and the label keeps its earlier text.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1137283223, changed, -1, "com.quarivan.android.ui.CustomRelayFields.<anonymous>.<anonymous>.<anonymous> (ConnectHomeScreen.kt:2240)");
            }
            String str = this.hidden ? "隐藏" : "显示";
            long fontSize = TextUnitKt.getSp(12);
            Lazy lazyBrush = UiColors.gradientBrushOne;
            // Only the text, the color and the font size are set; the nulls and zeros in the other
            // positions are covered by the default mask passed last.
            T.i3.Text__4IGK_g(str, null, UiColors.infoColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public HiddenLabelButton(boolean hidden) {
        this.hidden = hidden;
    }
}
