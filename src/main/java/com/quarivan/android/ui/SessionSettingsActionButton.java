/*
 * Composable lambda that renders a text button. Its content is the shared
 * ComposableLambdas.lambda10, and its click runs a StateSetterAction with variant 4 on the
 * captured MutableState. The action is remembered without any input keys, so it is created once
 * per composition slot and never rebuilt.
 */
package com.quarivan.android.ui;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.ButtonKt;

public final class SessionSettingsActionButton implements Function2 {
    /**
     * The state the click action writes to. A remembered action keeps the state it was first
     * created with, even if a later instance carries another one.
     */
    public final MutableState state;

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
                ComposerKt.traceEventStart(-68979647, flags, -1,
                        "com.quarivan.android.ui.SessionSettingsSheet.<anonymous>.<anonymous> (SessionSettingsAndDiagnosticsSheets.kt:576)");
            }
            composer.startReplaceGroup(995608033);
            Object cached = composer.rememberedValue();
            // Only the empty marker seen on first composition triggers creation; every later
            // recomposition reuses the same action.
            if (cached == Composer.Companion.getEmpty()) {
                cached = new StateSetterAction(state, 4);
                composer.updateRememberedValue(cached);
            }
            Function0 action = (Function0) cached;
            composer.endReplaceGroup();
            // Only onClick and content are really supplied: the default mask 510 sets bits 1 to 8,
            // so every parameter in between takes its default.
            ButtonKt.TextButton(action, null, false, null, null, null, null, null, null, (Function3) ComposableLambdas.lambda10, composer, 805306374, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public SessionSettingsActionButton(MutableState state) {
        this.state = state;
    }
}
