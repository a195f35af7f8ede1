package com.quarivan.android.ui;

/**
 * Invokes action with fixed arguments, then afterAction.
 */
public final class ActionRunnable implements W1.a_2 {

    public final int kind;
    public final W1.h_2 action;
    public final W1.a_2 afterAction;

    public ActionRunnable(W1.h_2 action, W1.a_2 afterAction, int kind) {
        this.kind = kind;
        this.action = action;
        this.afterAction = afterAction;
    }

    @Override
    public final Object invoke() {
        // afterAction runs only after action returns. If action throws, afterAction is skipped.
        switch (this.kind) {
            case 0:
                Boolean bool = Boolean.FALSE;
                // All four flags are false here. The other kind sets only the first one to true.
                this.action.invoke(53, bool, bool, bool, bool);
                this.afterAction.invoke();
                break;
            default:
                this.action.invoke(8, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE);
                this.afterAction.invoke();
                break;
        }
        return J1.n_2.a;
    }
}
