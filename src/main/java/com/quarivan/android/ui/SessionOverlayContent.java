/*
 * Captures the full argument list of one SessionSpacesAndKeyboardOverlays call so the call can be
 * repeated with a new Composer. That list runs from the session controller and UI state, through
 * the layout flags and the ModifierKeyState, to both callbacks. invoke ignores its boxed int,
 * rebuilds the two change masks and re-issues the call with the stored values in their original
 * order.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.remote.RemoteUiStrings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SessionOverlayContent implements Function2 {
    /**
     * The fields mirror the call's parameters one to one, so a change to the target's signature
     * means changing this field list, the constructor and the call together. The four adjacent
     * booleans are positional, so swapping two of them still compiles without error.
     */
    public final SessionController controller;
    public final SessionUiState uiState;
    public final RemoteUiStrings layoutInsets;
    public final boolean imeVisible;
    public final boolean navVisible;
    public final boolean isTablet;
    public final boolean isLandscape;
    public final ModifierKeyState keyboardState;
    public final boolean overlayEnabled;
    public final Function0 onDismiss;
    public final Function0 onShow;
    public final int changedFlags;
    public final int changedFlags2;

    public SessionOverlayContent(SessionController controller, SessionUiState uiState, RemoteUiStrings layoutInsets,
                                 boolean imeVisible, boolean navVisible, boolean isTablet, boolean isLandscape,
                                 ModifierKeyState keyboardState, boolean overlayEnabled,
                                 Function0 onDismiss, Function0 onShow,
                                 int changedFlags, int changedFlags2) {
        this.controller = controller;
        this.uiState = uiState;
        this.layoutInsets = layoutInsets;
        this.imeVisible = imeVisible;
        this.navVisible = navVisible;
        this.isTablet = isTablet;
        this.isLandscape = isLandscape;
        this.keyboardState = keyboardState;
        this.overlayEnabled = overlayEnabled;
        this.onDismiss = onDismiss;
        this.onShow = onShow;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both masks pass through updateChangedFlags, but only the first has bit 0 set beforehand;
        // the boxed int argument is unboxed and dropped, so a null there throws.
        int i = this.changedFlags | 1;
        int updatedFlags1 = RecomposeScopeImplKt.updateChangedFlags(i);
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);

        SpaceOverviewViewKt.SessionSpacesAndKeyboardOverlays(
                this.controller,
                this.uiState,
                this.layoutInsets,
                this.imeVisible,
                this.navVisible,
                this.isTablet,
                this.isLandscape,
                this.keyboardState,
                this.overlayEnabled,
                this.onDismiss,
                this.onShow,
                composer,
                updatedFlags1,
                updatedFlags2
        );
        return Unit.INSTANCE;
    }
}
