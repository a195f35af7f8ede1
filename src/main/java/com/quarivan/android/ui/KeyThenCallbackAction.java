/*
 * Sends one key through the action callback and then runs afterAction. Kind 0 sends code 53 and
 * any other kind sends code 8. In both branches the key is sent before the follow-up callback
 * runs.
 */
package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

public final class KeyThenCallbackAction implements Function0 {

    public final int kind;
    public final Function5 action;
    public final Function0 afterAction;

    public KeyThenCallbackAction(Function5 action, Function0 afterAction, int kind) {
        this.kind = kind;
        this.action = action;
        this.afterAction = afterAction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Boolean bool = Boolean.FALSE;
                // For kind 0 all four flags are false; the default branch sets only the first
                // flag.
                this.action.invoke(53, bool, bool, bool, bool);
                this.afterAction.invoke();
                break;
            default:
                this.action.invoke(8, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE);
                this.afterAction.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
