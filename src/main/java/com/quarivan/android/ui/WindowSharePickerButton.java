/*
 * Composable content that draws a TextButton wired to the stored onClick, with
 * ComposableLambdas.lambda12 as the button's content.
 */
package com.quarivan.android.ui;

import kotlin.jvm.functions.Function3;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WindowSharePickerButton implements Function2 {
    public final Function0 onClick;

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    public final void invoke(Composer composer, int changed) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the whole
        // group is skipped and nothing is drawn.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end are emitted only while a trace is in progress, and they bracket
            // the button call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1811501236, changed, -1, "com.quarivan.android.ui.WindowSharePickerDialog.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:681)");
            }
            Function0 noArgAction = this.onClick;
            ComposableLambda l = ComposableLambdas.lambda12;
            ButtonKt.TextButton(noArgAction, null, false, null, null, null, null, null, null, (Function3) l, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The generic entry point unboxes the changed value as a Number and delegates to the typed
        // invoke.
        invoke((Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public WindowSharePickerButton(Function0 noArgAction) {
        this.onClick = noArgAction;
    }
}
