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
        // Kinds 4 and 5 (the prompt bar's paste and voice input, LivePromptBarContent) hand the
        // callback a setter that appends the pasted or dictated text to the prompt text.
        if (this.kind == 4 || this.kind == 5) {
            this.callback.invoke(new StateValueSetter(this.state, this.kind));
            return Unit.INSTANCE;
        }
        this.state.setValue(Boolean.FALSE);
        this.callback.invoke(null);
        return Unit.INSTANCE;
    }
}
