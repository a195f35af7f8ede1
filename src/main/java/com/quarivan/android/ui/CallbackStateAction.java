package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A menu entry's click over a callback and the menu's open flag. Kind 8 (the share-window menu's
 * default entry) closes the menu, then selects the whole desktop (null).
 */
public final class CallbackStateAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final MutableState state;

    public CallbackStateAction(Function1 callback, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Boolean.FALSE);
        this.callback.invoke(null);
        return Unit.INSTANCE;
    }
}
