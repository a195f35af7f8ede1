package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The expanded dock's app command (kind 0, BottomDockModeContent): hands the action, app id and window id
 * on, then collapses the dock, like ActionLambda2 kind 0 does for a window pick.
 */
public final class ItemRenderLambda implements Function3 {
    public final int kind;
    public final Function3 action;
    public final Function1 onExpandedChange;

    public ItemRenderLambda(int kind, Function3 action, Function1 onExpandedChange) {
        this.kind = kind;
        this.action = action;
        this.onExpandedChange = onExpandedChange;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        this.action.invoke(first, second, third);
        this.onExpandedChange.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
