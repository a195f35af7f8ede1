/*
 * Renders the confirm button of the save-unlock-password dialog. It is a Material3 TextButton that
 * runs the captured onConfirm on click and shows the shared CachedLambdas.confirmLabel as its
 * content. The untyped invoke unboxes the flag word and forwards it to the typed composable
 * invoke.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.ButtonKt;

public final class SaveUnlockPasswordButton2 implements Function2 {
    public final Function0 $onConfirm;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public SaveUnlockPasswordButton2(Function0 onConfirm) {
        this.$onConfirm = onConfirm;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Drawing is skipped when the low two flag bits read 2 and the composer allows skipping.
        // For example, i = 2 may be skipped, while i = 3 draws.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1429581193, i, -1, "com.quarivan.android.ui.SaveUnlockPasswordDialog.<anonymous> (UnlockCardOverlay.kt:454)");
        }
        ComposableLambda confirmLabel = CachedLambdas.confirmLabel;
        // Only the click handler and the content are given real values; the other TextButton
        // arguments are null or false.
        ButtonKt.TextButton(this.$onConfirm, null, false, null, null, null, null, null, null, (Function3) confirmLabel, composer, 805306368, 510);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
