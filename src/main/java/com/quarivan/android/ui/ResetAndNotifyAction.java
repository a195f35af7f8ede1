/*
 * Runs a fixed sequence when invoked: k0.b_2.a on the haptic handler with 9, then onSuccess with
 * false, then onDone. Both branches of the kind switch do the same, so kind does not change the
 * result.
 */
package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

public final class ResetAndNotifyAction implements Function0 {
    public final int kind;
    public final HapticFeedback handler;
    public final Function1 onSuccess;
    public final Function0 onDone;

    public ResetAndNotifyAction(HapticFeedback feedback, Function1 function1, Function0 function0, int i) {
        this.kind = i;
        this.handler = feedback;
        this.onSuccess = function1;
        this.onDone = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                k0.b_2.a((HapticFeedback) this.handler, 9);
                // onSuccess always receives false, never true, and it runs before onDone, so any
                // state that onSuccess changes is already changed when onDone runs.
                this.onSuccess.invoke(Boolean.FALSE);
                this.onDone.invoke();
                return Unit.INSTANCE;
            default:
                k0.b_2.a((HapticFeedback) this.handler, 9);
                this.onSuccess.invoke(Boolean.FALSE);
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
