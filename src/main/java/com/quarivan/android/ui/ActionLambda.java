/*
 * Wraps a one-argument callback and a DockAppItem into a no-argument action: calling invoke passes
 * item to onAction and returns Unit.
 */
package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.remote.DockAppItem;

public final class ActionLambda implements Function0 {
    public final int kind;
    public final Function1 onAction;
    public final DockAppItem item;

    public ActionLambda(Function1 onAction, DockAppItem item, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Each value of kind leads to the same call, so kind changes nothing a caller can observe
        // here.
        switch (this.kind) {
            case 0:
                {
                    this.onAction.invoke(this.item);
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.onAction.invoke(this.item);
                    return Unit.INSTANCE;
                }
        }
    }
}
