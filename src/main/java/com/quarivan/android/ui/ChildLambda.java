package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The expanded dock's one-argument app action (kind 1, BottomDockModeContent): hands the app id on, then
 * collapses the dock, like ItemRenderLambda and ActionLambda2 kind 0.
 */
public final class ChildLambda implements Function1 {
    public final int kind;
    public final Function1 action;
    public final Function1 onExpandedChange;

    public ChildLambda(int kind, Function1 action, Function1 onExpandedChange) {
        this.kind = kind;
        this.action = action;
        this.onExpandedChange = onExpandedChange;
    }

    @Override
    public final Object invoke(Object value) {
        this.action.invoke(value);
        this.onExpandedChange.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
