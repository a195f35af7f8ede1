/*
 * A click action over shared keyboard and overlay state, chosen by index. Index 0, when the
 * session UI state allows the space overview, hides the proxy keyboard, clears a flag, releases
 * all held desktop keys if a release was pending, and enables the overlay. Any other index runs
 * the wrapped action first and then toggles the expanded flag, clearing the other keyboard state
 * before it expands. The four MutableState fields play different roles in the two branches.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpaceOverviewDismissAction2 implements Function0 {
    public SpaceOverviewDismissAction2(Object obj, DesktopKeyboardState desktopKeyboardState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        this.index = i;
        this.source = obj;
        this.controller = desktopKeyboardState;
        this.expandedState = mutableState;
        this.proxyViewState = mutableState2;
        this.pendingState = mutableState3;
        this.overlayState = mutableState4;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // When the overview cannot be shown nothing changes, and Unit is returned either
                // way.
                if (((SessionUiState) this.source).getCanShowSpaceOverview()) {
                    // In this branch expandedState holds the proxy view, which may be null.
                    RemoteImeProxyView remoteImeProxyView = (RemoteImeProxyView) this.expandedState.getValue();
                    if (remoteImeProxyView != null) {
                        remoteImeProxyView.hideKeyboard();
                    }
                    this.proxyViewState.setValue(Boolean.FALSE);
                    // Keys are released only while the pending flag is true, and the flag is
                    // cleared straight after, so a second call does not release them again.
                    if (((Boolean) this.pendingState.getValue()).booleanValue()) {
                        this.controller.releaseAll();
                        this.pendingState.setValue(Boolean.FALSE);
                    }
                    LiveSessionScreenKt.setEnabled(this.overlayState, true);
                }
                return Unit.INSTANCE;
            // Here source must be a Function0; it runs before any state changes.
            default:
                ((Function0) this.source).invoke();
                MutableState mutableState = this.expandedState;
                // When expanded, the branch releases keys and collapses; otherwise it hides the
                // soft keyboard, clears the pending and overlay flags, and then expands.
                if (LiveSessionScreenKt.readToggle(mutableState)) {
                    this.controller.releaseAll();
                    mutableState.setValue(Boolean.FALSE);
                } else {
                    RemoteImeProxyView remoteImeProxyView2 = (RemoteImeProxyView) this.proxyViewState.getValue();
                    if (remoteImeProxyView2 != null) {
                        remoteImeProxyView2.hideKeyboard();
                    }
                    this.pendingState.setValue(Boolean.FALSE);
                    this.overlayState.setValue(Boolean.FALSE);
                    mutableState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }

    public final Object source;
    public final int index;
    public final DesktopKeyboardState controller;
    public final MutableState expandedState;
    public final MutableState proxyViewState;
    public final MutableState pendingState;
    public final MutableState overlayState;
}
