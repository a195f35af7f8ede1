/*
 * Composable content lambda that draws one Material3 button. A click runs the stored onConfirm
 * callback, the colors come from UiColors.infoColor and UiColors.primaryColor, and the label is a
 * remembered PasswordButtonLabel given the save-enabled flag.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;

public final class SaveUnlockPasswordButton implements Function2 {
    public final Function0 onConfirm;
    public final boolean isSaveEnabled;

    public SaveUnlockPasswordButton(boolean saveEnabled, Function0 onConfirmAction) {
        this.onConfirm = onConfirmAction;
        this.isSaveEnabled = saveEnabled;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Entry point for callers holding a plain Function2: unboxes the changed flags and returns
        // Unit. A second argument that isn't a Number throws ClassCastException.
        invoke((Composer) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int changed) {
        // Skips the whole body when the changed flags report no change and the composer allows
        // skipping, which leaves the previously emitted button in place.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1273600651, changed, -1, "com.quarivan.android.ui.SaveUnlockPasswordDialog.<anonymous> (UnlockCardOverlay.kt:442)");
            }
            ButtonColors colors = T.C_2.a.buttonColors_ro_MJ88(UiColors.infoColor, UiColors.primaryColor, 0L, 0L, composer, 0, 12);
            RoundedCornerShape shape = H.e_2.a(10);
            // isSaveEnabled reaches only the label lambda, not the Button call itself. The label
            // is remembered under a fixed key, so recomposition updates its captured flag instead
            // of creating a new lambda identity.
            ButtonKt.Button(
                this.onConfirm, null, false, shape, colors, null, null, null, null,
                (Function3) ComposableLambdaKt.rememberComposableLambda(1980156261, true, new PasswordButtonLabel(this.isSaveEnabled), composer, 54),
                composer, 805306368, 486
            );
            // Closes the trace section opened at the start of this branch; both calls use the same
            // guard.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
