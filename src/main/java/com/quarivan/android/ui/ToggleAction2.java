/*
 * A click action that switches between two input modes held in shared MutableState, chosen by
 * kind. Kind 0 treats owner as the desktop keyboard state: when expanded it releases all keys and
 * collapses, and otherwise it hides the proxy keyboard, clears the pending and overlay flags, and
 * expands. Any other kind runs owner as an action first and then flips the flag stored in expanded
 * through helpers.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction2 implements Function0 {

    public final int kind;
    public final Object owner;
    public final MutableState expanded;
    public final MutableState proxyViewState;
    public final MutableState pendingState;
    public final MutableState overlayState;

    public ToggleAction2(Object owner, MutableState expanded,
                  MutableState proxyViewState,
                  MutableState pendingState,
                  MutableState overlayState,
                  int kind) {
        this.kind = kind;
        this.owner = owner;
        this.expanded = expanded;
        this.proxyViewState = proxyViewState;
        this.pendingState = pendingState;
        this.overlayState = overlayState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MutableState expandedState = expanded;

                // Unboxing throws if the state holds null, so it must always hold a Boolean.
                boolean isExpanded = (Boolean) expandedState.getValue();
                if (isExpanded) {
                    ((DesktopKeyboardState) owner).releaseAll();
                    expandedState.setValue(Boolean.FALSE);
                } else {
                    MutableState proxyViewState = this.proxyViewState;
                    // The proxy view may be null, in which case only the flags are updated.
                    RemoteImeProxyView value = (RemoteImeProxyView) proxyViewState.getValue();
                    if (value != null) {
                        value.hideKeyboard();
                    }
                    MutableState pendingState = this.pendingState;
                    Boolean falseVal = Boolean.FALSE;
                    // Both flags are cleared before expanded is set, so expansion is always the
                    // last write.
                    pendingState.setValue(falseVal);
                    overlayState.setValue(falseVal);

                    Boolean trueVal = Boolean.TRUE;
                    expandedState.setValue(trueVal);
                }
                return Unit.INSTANCE;
            }
            // Here owner must be a Function0; it runs before the flag is read.
            default: {
                ((Function0) owner).invoke();
                MutableState overlay = expanded;
                boolean isOn = LiveSessionScreenKt.readBoolean(overlay);
                // When the flag is on, only that flag is cleared; when it is off, the helper
                // receives all four states, with this flag passed last.
                if (isOn) {
                    LiveSessionScreenKt.setBoolean(overlay, false);
                } else {
                    LiveSessionScreenKt.dismissKeyboard(
                            proxyViewState, pendingState, overlayState, overlay);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
