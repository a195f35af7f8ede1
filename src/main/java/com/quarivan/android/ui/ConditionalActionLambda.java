/*
 * Guards actions behind checks. Kinds 0 and 1 hand a ConnectionDraft to a callback only when its
 * device ID passes NumberGrouping.isNineDigits and the enabled flag is false. Kind 0 uses the
 * draft it holds, and kind 1 reads it from a MutableState at call time. Any other kind sends the
 * text held in a MutableState through SessionController.sendPromptText and clears that text when
 * the returned count is positive.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

import com.quarivan.android.data.ConnectionDraft;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalActionLambda implements Function0 {
    public final int kind;
    public final Object source;
    public final boolean enabled;
    public final Object callback;

    public ConditionalActionLambda(int i, Object obj, boolean z, Object obj2) {
        this.kind = i;
        this.source = obj;
        this.enabled = z;
        this.callback = obj2;
    }

    /**
     * Shorthand for kind 1. The state is read on each invoke, so the draft passed on is the
     * current value, not the value present at construction.
     */
    public ConditionalActionLambda(boolean z, Function1 function1, MutableState mutableState) {
        this.kind = 1;
        this.enabled = z;
        this.callback = function1;
        this.source = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        boolean z = this.enabled;
        Object obj = this.source;
        Object obj2 = this.callback;
        switch (this.kind) {
            case 0:
                ConnectionDraft connectionDraft = (ConnectionDraft) obj;
                if (NumberGrouping.isNineDigits(connectionDraft.getDeviceID()) && !z) {
                    ((Function1) obj2).invoke(connectionDraft);
                }
                break;
            case 1:
                MutableState mutableState = (MutableState) obj;
                if (NumberGrouping.isNineDigits(((ConnectionDraft) mutableState.getValue()).getDeviceID()) && !z) {
                    ConnectionDraft connectionDraft2 = (ConnectionDraft) mutableState.getValue();
                    ((Function1) obj2).invoke(connectionDraft2);
                }
                break;
            default:
                // In the default kind the roles swap: source is the controller, callback is the
                // text state, and enabled becomes sendPromptText's second argument.
                MutableState mutableState2 = (MutableState) obj2;
                String text = (String) mutableState2.getValue();
                // A result of zero or less leaves the text in place; for example, a return of 0
                // keeps the typed prompt.
                if (((SessionController) obj).sendPromptText(text, z) > 0) {
                    mutableState2.setValue("");
                }
                break;
        }
        return unit;
    }
}
