/*
 * Draws the content of the unlock button: a small progress indicator while the session reports
 * unlocking, otherwise a fixed text label in semibold at 14.5 sp. The choice is re-read from
 * SessionUiState on every recomposition.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.font.FontWeight;

public final class UnlockButtonContent2 implements Function3 {
    public final SessionUiState $state;

    public UnlockButtonContent2(SessionUiState sessionUiState) {
        this.$state = sessionUiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Entry point required by Function3: casts its arguments, then delegates to the typed
        // overload.
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope textButtonScope, Composer composed, int i) {
        Intrinsics.checkNotNullParameter(textButtonScope, "$this$Button");
        // The body is skipped through skipToGroupEnd only when the changed flags match the tested
        // pattern and the composer allows skipping.
        if ((i & 17) != 16 || !composed.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(167442017, i, -1, "com.quarivan.android.ui.UnlockCardOverlay.<anonymous>.<anonymous>.<anonymous> (UnlockCardOverlay.kt:317)");
            }
            // Each branch opens its own replace group with a distinct key. Switching between the
            // indicator and the label therefore replaces the content instead of reusing the other
            // branch's slots.
            if (this.$state.getUnlocking()) {
                composed.startReplaceGroup(-16798614);
                // The indicator uses UiColors.primaryColor and takes the label's place while
                // unlocking is in progress.
                T.u2.CircularProgressIndicator_LxG7B9w(
                    androidx.compose.foundation.layout.c_2.m(Modifier.Companion, 18), 
                    UiColors.primaryColor, 
                    2, 
                    0L, 
                    0, 
                    composed, 
                    390, 
                    24);
                composed.endReplaceGroup();
            } else {
                composed.startReplaceGroup(-16544135);
                T.i3.Text__4IGK_g("\u89e3\u9501", null, 0L, TextUnitKt.getSp(14.5), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composed, 199686, 0, 131030);
                composed.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composed.skipToGroupEnd();
    }
}
