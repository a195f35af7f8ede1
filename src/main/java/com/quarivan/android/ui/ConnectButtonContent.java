/*
 * Draws the inside of a row-scoped button. When connecting is true, a progress indicator and a
 * spacer come first, then a fixed text label at 17 sp semi-bold, another spacer and an icon.
 * invoke(Object, Object, Object) unboxes the flag int and forwards to the composable invoke, which
 * owns the skip check, tracing and the replace group around the optional part.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.font.FontWeight;

// Content of the connect button: optional progress indicator, label and trailing icon.
public final class ConnectButtonContent implements Function3 {
    /**
     * Read once per composition; toggling it changes whether the indicator and its spacer are
     * emitted.
     */
    public final boolean connecting;

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        invoke((RowScope) o1, (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope $this$LimePrimaryButton, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$LimePrimaryButton, "$this$LimePrimaryButton");
        // Skips only when bit 0x1 of changed is clear, bit 0x10 is set and the composer allows
        // skipping. For example, changed 16 masks to 16 and may skip, while changed 17 masks to 17
        // and always runs the body.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1243127585, changed, -1,
                        "com.quarivan.android.ui.InlineFirstRunConnectCard.<anonymous>.<anonymous> (ConnectHomeScreen.kt:1534)");
            }
            // The optional indicator sits in its own replace group, so toggling connecting swaps
            // only that group; the start and end calls must stay paired.
            composer.startReplaceGroup(-116018603);
            Modifier.Companion companion = Modifier.Companion;
            if (this.connecting) {
                T.u2.CircularProgressIndicator_LxG7B9w(androidx.compose.foundation.layout.c_2.m(companion, 18),
                        UiColors.progressIndicator, 2, 0L, 0, composer, 390, 24);
                SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.q(companion, 8), composer, 6);
            }
            composer.endReplaceGroup();
            T.i3.Text__4IGK_g("\u8fde\u63a5", null, 0L, TextUnitKt.getSp(17), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 199686, 0, 131030);
            SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.q(companion, 8), composer, 6);
            T.B0_2.Icon_ww6aTOc(Z1.a_2.w(), null, androidx.compose.foundation.layout.c_2.m(companion, 18), 0L, composer,
                    432, 8);
            // Closes the trace event only when tracing is active, matching the guarded start.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public ConnectButtonContent(boolean connecting) {
        this.connecting = connecting;
    }
}
