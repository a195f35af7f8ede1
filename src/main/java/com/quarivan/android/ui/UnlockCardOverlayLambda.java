package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart body that calls UnlockCardOverlay again with the arguments captured at construction.
 */
public final class UnlockCardOverlayLambda implements W1.e_2 {
    public final SessionUiState uiState;
    public final W1.a_2 onUnlock;
    public final W1.a_2 onCancel;
    public final W1.a_2 onConfirm;
    public final W1.c_2 onDismiss;
    public final W1.a_2 onRetry;
    public final W1.a_2 onHelp;
    public final W.r_2 modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public UnlockCardOverlayLambda(SessionUiState uiState, W1.a_2 onUnlock, W1.a_2 onCancel, W1.a_2 onConfirm, W1.c_2 onDismiss, W1.a_2 onRetry, W1.a_2 onHelp, W.r_2 modifier, int changedFlags, int defaultFlags) {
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
        // The int passed in is ignored; the changedFlags saved at construction are reused with the
        // lowest bit set, and defaultFlags passes through unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        UnlockCardOverlayKt.UnlockCardOverlay(uiState, onUnlock, onCancel, onConfirm, onDismiss, onRetry, onHelp, modifier, composer, updateChangedFlags, defaultFlags);
        return J1.n_2.a;
    }
}
