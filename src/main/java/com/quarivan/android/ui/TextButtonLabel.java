/*
 * Provides a stateless singleton row content for a text button that emits one Text with a fixed
 * label in UiColors.accentColor. The three-argument invoke unboxes the flag word and delegates to
 * the typed invoke. The typed invoke skips to the group end when it may, and otherwise draws the
 * text between matched trace start and end calls.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScope;
import kotlin.Lazy;

public final class TextButtonLabel implements Function3 {
    /**
     * Shared instance. It holds no fields, so one copy serves every use.
     */
    public static final TextButtonLabel INSTANCE = new TextButtonLabel();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxes the flag word from any Number before delegating.
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(RowScope TextButton, Composer composer, int changed) {
        // Composes unless bits 0 and 4 of the mask 17 read exactly 16 and the composer is
        // skipping. For example, 16 can skip, while 17 or 0 always composes.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing calls are made only while a trace is in progress, and every start is
                // matched by the end call below.
                ComposerKt.traceEventStart(619430516, changed, -1, "com.quarivan.android.ui.ComposableSingletons$UnlockCardOverlayKt.lambda-3.<anonymous> (UnlockCardOverlay.kt:455)");
            }
            // Reads the UiColors holder before the accent colour is used. The local itself is
            // never read.
            Lazy holder = UiColors.holder;
            T.i3.Text__4IGK_g("暂不", null, UiColors.accentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Reached only when composition may be skipped, in which case nothing is emitted.
        composer.skipToGroupEnd();
    }
}
