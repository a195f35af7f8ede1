package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the callback (the landscape drawer's close), then opens the sheet whose flag the state holds.
 * LiveSessionDrawerContent's kinds: 2 all apps, 3 settings, 4 diagnostics, 5 file transfer.
 */
public final class CloseOnBackAction implements Function0 {
    public final Function0 callback;
    public final MutableState openState;
    public final int kind;

    public CloseOnBackAction(Function0 callback, MutableState openState, int kind) {
        this.callback = callback;
        this.openState = openState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        this.openState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
