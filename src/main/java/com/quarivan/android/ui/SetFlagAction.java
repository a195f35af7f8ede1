/*
 * Zero-argument action that writes true for kind 0, or false for any other kind, into a Compose
 * state through AllRemoteAppsSheetContentKt.setStateValue.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagAction implements Function0 {
    // 0 sets the flag, any other kind clears it
    public final int kind;
    public final MutableState state;

    public SetFlagAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Each call writes the same fixed value, so repeated calls leave the state as the first
        // call left it.
        switch (kind) {
            case 0:
                AllRemoteAppsSheetContentKt.setStateValue(state, true);
                return Unit.INSTANCE;
            default:
                AllRemoteAppsSheetContentKt.setStateValue(state, false);
                return Unit.INSTANCE;
        }
    }
}
