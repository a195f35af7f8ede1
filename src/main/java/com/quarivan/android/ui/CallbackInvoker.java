package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The touch-mode segments of the settings sheet: kind 10 picks direct touch, kind 11 the loupe.
 */
public final class CallbackInvoker implements Function0 {
    public final int kind;
    public final Function1 onLoupeChanged;

    public CallbackInvoker(int kind, Function1 onLoupeChanged) {
        this.kind = kind;
        this.onLoupeChanged = onLoupeChanged;
    }

    @Override
    public final Object invoke() {
        this.onLoupeChanged.invoke(Boolean.valueOf(this.kind == 11));
        return Unit.INSTANCE;
    }
}
