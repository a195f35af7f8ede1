/*
 * Re-invokes UnlockCardOverlayKt.UnlockCardOverlay with the exact arguments of an earlier call, in
 * the (Composer, Int) form Compose uses to restart a recompose scope.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UnlockCardOverlayLambda implements Function2 {
    public final SessionUiState uiState;
    public final Function0 onUnlock;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function1 onDismiss;
    public final Function0 onRetry;
    public final Function0 onHelp;
    public final Modifier modifier;
    /**
     * changedFlags is the caller's original change mask; defaultFlags records which parameters
     * used defaults and is forwarded unchanged.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public UnlockCardOverlayLambda(SessionUiState uiState, Function0 onUnlock, Function0 onCancel, Function0 onConfirm, Function1 onDismiss, Function0 onRetry, Function0 onHelp, Modifier modifier, int changedFlags, int defaultFlags) {
        this.uiState = uiState;
        this.onUnlock = onUnlock;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onHelp = onHelp;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is ignored. The stored mask is OR-ed with 1, the force bit, and
        // normalized by updateChangedFlags so the restarted call does not skip; for example, a
        // stored mask of 0 becomes 1 before normalization.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // All ten stored values go back in their original order, so the restarted call sees the
        // same state, callbacks and Modifier instances captured at construction.
        UnlockCardOverlayKt.UnlockCardOverlay(uiState, onUnlock, onCancel, onConfirm, onDismiss, onRetry, onHelp, modifier, composer, updateChangedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
