package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the action it holds: MacShortcutHint's ignore button (kind 2) dismisses the hint.
 */
public final class DelegatingAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public DelegatingAction(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
