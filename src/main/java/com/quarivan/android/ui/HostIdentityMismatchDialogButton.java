/*
 * Draws the text button inside the host identity mismatch dialog, with its label taken from
 * ComposableSingletons2.buttonLabel. Its click handler is built from onDismiss, the mismatch info
 * and the dialog visibility state, and is kept in the composer's remembered slot until any of
 * those three changes.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.quarivan.android.protocol.HostIdentityMismatchInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.ButtonKt;

public final class HostIdentityMismatchDialogButton implements Function2 {
    public final MutableState dialogVisible;
    public final Function1 onDismiss;
    public final HostIdentityMismatchInfo mismatchInfo;

    public HostIdentityMismatchDialogButton(MutableState state, Function1 oneArgAction, HostIdentityMismatchInfo hostIdentityMismatchInfo) {
        this.dialogVisible = state;
        this.onDismiss = oneArgAction;
        this.mismatchInfo = hostIdentityMismatchInfo;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int i) {
        // Bits 1 and 2 of the flags: when they equal 2 and the composer allows skipping, nothing
        // is redrawn.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1237494043, i, -1, "com.quarivan.android.ui.HostIdentityMismatchDialog.<anonymous> (SecurityV3Ui.kt:215)");
            }
            composer.startReplaceGroup(-1797115916);
            MutableState visibleState = this.dialogVisible;
            // All three captured values are keys, checked with a non-short-circuit or so each slot
            // is updated; a new state object, dismiss callback or mismatch info yields a new
            // handler.
            boolean changed = composer.changed(visibleState) | composer.changed(this.onDismiss) | composer.changed(this.mismatchInfo);
            Function1 onDismiss = this.onDismiss;
            HostIdentityMismatchInfo mismatchInfo = this.mismatchInfo;
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                // Arguments go in as onDismiss, mismatchInfo, visibleState, then 11, which is
                // passed as is.
                rememberedValue = new DisplayItemClickLambda(onDismiss, mismatchInfo, visibleState, 11);
                composer.updateRememberedValue(rememberedValue);
            }

            composer.endReplaceGroup();
            // Only the click handler and the label content are supplied; the other arguments are
            // passed as null or false.
            ButtonKt.TextButton(
                    (Function0) rememberedValue,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ComposableSingletons2.buttonLabel,
                    composer,
                    805306368,
                    510
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Untyped bridge: casts the composer, unboxes the flags to int and returns Unit.
        this.invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
