/*
 * Adapts a no-argument action to a one-argument callback. Kind 0 accepts a keyboard-action
 * receiver and any other kind accepts a Boolean. In every case the argument's value is discarded,
 * the action runs once and Unit is returned.
 */
package com.quarivan.android.ui;

import androidx.compose.foundation.text.KeyboardActionScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackDispatcher implements Function1 {
    // 0: keyboard action callback, every other kind: boolean change callback
    public final int kind;
    /**
     * Called exactly once per invoke, whatever the kind, and its own result is dropped.
     */
    public final Function0 action;

    public CallbackDispatcher(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                // Kind 0 requires a non-null KeyboardActionScope, so a null receiver throws before
                // the action runs.
                Intrinsics.checkNotNullParameter((KeyboardActionScope) o, "$this$KeyboardActions");
                action.invoke();
                return Unit.INSTANCE;
            // The unboxing makes a null or non-Boolean argument throw before the action runs, and
            // true and false lead to the same call.
            case 1:
                ((Boolean) o).booleanValue();
                action.invoke();
                return Unit.INSTANCE;
            case 2:
                ((Boolean) o).booleanValue();
                action.invoke();
                return Unit.INSTANCE;
            case 3:
                ((Boolean) o).booleanValue();
                action.invoke();
                return Unit.INSTANCE;
            case 4:
                ((Boolean) o).booleanValue();
                action.invoke();
                return Unit.INSTANCE;
            case 5:
                ((Boolean) o).booleanValue();
                action.invoke();
                return Unit.INSTANCE;
            case 6:
                ((Boolean) o).booleanValue();
                action.invoke();
                return Unit.INSTANCE;
            case 7:
                ((Boolean) o).booleanValue();
                action.invoke();
                return Unit.INSTANCE;
            default:
                ((Boolean) o).booleanValue();
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
