/*
 * Supplies the content of an outlined button: a fixed label string, a semibold weight and a color
 * chosen from the host input in the captured MutableState are passed to Text__4IGK_g.
 */
package com.quarivan.android.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.text.StringsKt;

public final class ConnectButtonLabel implements Function3 {
    public final MutableState<String> $wakeMagicPacketHostInput;

    @Override
    public final Object invoke(Object OutlinedButton, Object composer, Object i) {
        invoke((RowScope) OutlinedButton, (Composer) composer, ((Number) i).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope $this$OutlinedButton, Composer $composer, int $changed) {
        // Skipping needs bit 16 set, bit 0 clear and a skipping composer. The RowScope receiver is
        // never compared.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1390466057, $changed, -1, "com.quarivan.android.ui.HomeSettingsBottomSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ConnectHomeScreen.kt:2521)");
            }
            // Reading the state value during composition makes this label recompose whenever the
            // input changes. A non-blank input such as "host" picks infoColor; an empty or
            // whitespace-only input such as "  " picks accentColor.
            T.i3.Text__4IGK_g("发送唤醒魔术包", null, !StringsKt.isBlank((String) $wakeMagicPacketHostInput.getValue()) ? UiColors.infoColor : UiColors.accentColor, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public ConnectButtonLabel(MutableState<String> mutableState) {
        $wakeMagicPacketHostInput = mutableState;
    }
}
