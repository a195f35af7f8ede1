/*
 * Composes a TextButton whose click handler is an action object built from a shared
 * dismissed-state holder and whose label comes from the shared dismissButtonContent lambda. The
 * handler is cached in the slot table and rebuilt only when a different holder is passed in.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.ButtonKt;

public final class IdentityMismatchDismissButton implements Function2 {
    /**
     * The holder handed to the click action; its identity is the only input that makes the action
     * be rebuilt.
     */
    public final MutableState $dismissedState;

    public IdentityMismatchDismissButton(MutableState dismissedState) {
        this.$dismissedState = dismissedState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // When the masked change bits equal 2 and skipping is allowed, the previous button is kept
        // and nothing below runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(862244387, changed, -1, "com.quarivan.android.ui.HostIdentityMismatchDialog.<anonymous> (SecurityV3Ui.kt:225)");
            }

            composer.startReplaceGroup(-1797105319);
            MutableState dismissedState = this.$dismissedState;
            // changed compares the holder with the one stored at this slot, so passing the same
            // holder again reuses the cached action.
            boolean stateChanged = composer.changed(dismissedState);
            Object remembered = composer.rememberedValue();
            if (stateChanged || remembered == Composer.Companion.getEmpty()) {
                // The action is built from the holder and the fixed argument 17, and is stored
                // until the holder changes.
                remembered = new StateSetterAction2(dismissedState, 17);
                composer.updateRememberedValue(remembered);
            }

            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, ComposableSingletons2.dismissButtonContent, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }
}
