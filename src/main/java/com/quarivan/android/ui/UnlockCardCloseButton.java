/*
 * Composes an icon button whose click runs a remembered StateSetterAction on the shared
 * $visibility state. The button's content is PasswordVisibilityIcon, built from that same state.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.IconButtonKt;

public final class UnlockCardCloseButton implements Function2 {
    public final MutableState $visibility;

    public UnlockCardCloseButton(MutableState mutableState) {
        this.$visibility = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Entry point required by Function2: casts the composer and changed flags, then delegates.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Skips everything through skipToGroupEnd when the changed flags match the tested pattern
        // and the composer allows skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1729523770, i, -1, "com.quarivan.android.ui.UnlockCardOverlay.<anonymous>.<anonymous>.<anonymous> (UnlockCardOverlay.kt:280)");
            }
            composer.startReplaceGroup(-1247529025);
            Object objRememberedValue = composer.rememberedValue();
            Object objEmpty = Composer.Companion.getEmpty();
            final MutableState mutableState = this.$visibility;
            // The click action is built only while the slot is Empty and has no keys. It keeps the
            // MutableState from the first composition even if a different one is passed later.
            if (objRememberedValue == objEmpty) {
                objRememberedValue = new StateSetterAction(mutableState, 7);
                composer.updateRememberedValue(objRememberedValue);
            }
            composer.endReplaceGroup();
            // The icon lambda is remembered under a fixed key and gets the same MutableState as
            // the click action.
            IconButtonKt.IconButton((Function0) objRememberedValue, null, false, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(499818647, true, new PasswordVisibilityIcon(mutableState), composer, 54), composer, 196614, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
