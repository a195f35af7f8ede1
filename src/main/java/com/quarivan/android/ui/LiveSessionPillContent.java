/*
 * Content for an animated-visibility block that shows the reopen-unlock-card pill. It reads from
 * the UI state whether the session host is a Mac. It also gives the pill an action, built from the
 * shared password state, that is remembered across recompositions.
 */
package com.quarivan.android.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class LiveSessionPillContent implements Function3 {
    public final SessionUiState uiState;
    /**
     * Shared Compose state that the remembered action writes to. It is captured only when the
     * action is first created, so a later different state object is not picked up.
     */
    public final MutableState passwordState;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        invoke((AnimatedVisibilityScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void invoke(AnimatedVisibilityScope $this$AnimatedVisibility, Composer composer, int i) {
        // A null receiver throws here before any composition work.
        Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-985716005, i, -1, "com.quarivan.android.ui.LiveSessionScreen.<anonymous>.<anonymous> (MainActivity.kt:3247)");
        }
        boolean macHost = uiState.isMacHost();
        // The replace group scopes the remembered slot, so the lookup below finds the value stored
        // by the previous composition.
        composer.startReplaceGroup(-1496309901);
        Object value = composer.rememberedValue();
        // Empty means this is the first composition of the slot. The StateSetterAction2 of kind 8
        // is created once and stored, so every later recomposition hands the pill the same
        // instance.
        if (value == Composer.Companion.getEmpty()) {
            value = new StateSetterAction2(passwordState, 8);
            composer.updateRememberedValue(value);
        }
        Function0 action = (Function0) value;
        composer.endReplaceGroup();
        UnlockCardOverlayKt.ReopenUnlockCardPill(macHost, action, null, composer, 48, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    public LiveSessionPillContent(SessionUiState uiState, MutableState passwordState) {
        this.uiState = uiState;
        this.passwordState = passwordState;
    }
}
