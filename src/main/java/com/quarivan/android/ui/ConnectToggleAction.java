/*
 * Runs one of two click behaviours, chosen by kind, on four MutableState holders captured at
 * construction. Kind 0 always passes the holders to LiveSessionScreenKt.dismissKeyboard; any other
 * kind first checks the expanded state.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConnectToggleAction implements Function0 {
    public final int kind;
    public final MutableState expandedState;
    public final MutableState pendingState;
    public final MutableState menuState;
    public final MutableState errorState;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LiveSessionScreenKt.dismissKeyboard(this.expandedState, this.pendingState, this.menuState, this.errorState);
                return Unit.INSTANCE;
            default:
                MutableState mutableState = this.expandedState;
                // When expandedState reads true it is only set to false; dismissKeyboard runs only
                // when it was already false, and then expandedState moves to the last argument.
                if (LiveSessionScreenKt.readBoolean(mutableState)) {
                    LiveSessionScreenKt.setBoolean(mutableState, false);
                } else {
                    LiveSessionScreenKt.dismissKeyboard(this.pendingState, this.menuState, this.errorState, mutableState);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Arguments are stored by position: the four states become expanded, pending, menu and error
     * in that order, and the int becomes kind.
     */
    public ConnectToggleAction(MutableState draft, MutableState allowFocus, MutableState destinationRecord, MutableState disconnectRequestedBySwitchSpace, int historyIndex) {
        super();
        this.kind = historyIndex;
        this.expandedState = draft;
        this.pendingState = allowFocus;
        this.menuState = destinationRecord;
        this.errorState = disconnectRequestedBySwitchSpace;
    }
}
