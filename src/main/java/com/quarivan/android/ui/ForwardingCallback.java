package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

/**
 * Performs haptic feedback, then hands the argument to the wrapped callback (the spaces overview's
 * select, switch and leave-full-screen taps; every kind does the same, like ReportingAction).
 */
public final class ForwardingCallback implements Function1 {
    public final int kind;
    public final HapticFeedback hapticFeedback;
    public final Function1 callback;

    public ForwardingCallback(HapticFeedback hapticFeedback, Function1 callback, int kind) {
        this.kind = kind;
        this.hapticFeedback = hapticFeedback;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        k0.b_2.a(hapticFeedback, 9);
        callback.invoke(value);
        return Unit.INSTANCE;
    }
}
