/*
 * Composable lambda that renders a text button whose content is a remembered PowerActionLabel
 * built from the enabled flag. Its click runs a DialogDismissAction, variant 1, built from
 * onClick, label and state. That action is cached across recompositions and rebuilt only when
 * onClick or label change.
 */
package com.quarivan.android.ui;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.ButtonKt;

public final class SessionSettingsButton implements Function2 {
    public final Function1 onClick;
    public final String label;
    public final MutableState state;
    /**
     * Passed to PowerActionLabel to build the button's content; it does not gate the click.
     */
    public final boolean enabled;

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(Composer composer, int flags) {
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1601833279, flags, -1,
                        "com.quarivan.android.ui.SessionSettingsSheet.<anonymous>.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:566)");
            }
            composer.startReplaceGroup(995596673);
            Function1 onClick = this.onClick;
            boolean changed = composer.changed(onClick);
            String label = this.label;
            // Non-short-circuit | makes both changed calls run on every pass, so the same slots
            // are read each time. State is not checked, so the cached action keeps the state it
            // was created with.
            boolean inputsChanged = changed | composer.changed(label);
            Object cached = composer.rememberedValue();
            if (inputsChanged || cached == Composer.Companion.getEmpty()) {
                cached = new DialogDismissAction(onClick, label, state, 1);
                composer.updateRememberedValue(cached);
            }
            Function0 action = (Function0) cached;
            composer.endReplaceGroup();
            // The content lambda is remembered under its own key around the current enabled flag.
            // The default mask 510 marks every parameter except onClick and content as defaulted.
            ButtonKt.TextButton(action, null, false, null, null, null, null, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1038631876, true, new PowerActionLabel(enabled), composer, 54), composer,
                    805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public SessionSettingsButton(Function1 onClick, String label, MutableState state, boolean enabled) {
        this.onClick = onClick;
        this.label = label;
        this.state = state;
        this.enabled = enabled;
    }
}
