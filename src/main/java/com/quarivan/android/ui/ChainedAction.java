package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the first action and then the second (close the sheet, then open the next one). The kind
 * only tells the call sites apart.
 */
public final class ChainedAction implements Function0 {
    public final Function0 first;
    public final Function0 second;
    public final int kind;

    public ChainedAction(Function0 first, Function0 second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.first.invoke();
        this.second.invoke();
        return Unit.INSTANCE;
    }
}
