/*
 * Closes a dialog from several call sites that share three MutableState objects owned by the
 * caller. Every kind hides the dialog, clears the menu flag through LiveSessionScreenKt.setPending
 * and marks the dismissed state true. Writing these states is the only way the action reports
 * back.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseAction implements Function0 {
    public final int kind;
    public final MutableState<Boolean> $showDialog$delegate;
    public final MutableState<Boolean> $showMenu$delegate;
    public final MutableState<Boolean> $dismissed$delegate;

    public CloseAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int kind) {
        this.kind = kind;
        this.$showDialog$delegate = mutableState;
        this.$showMenu$delegate = mutableState2;
        this.$dismissed$delegate = mutableState3;
    }

    @Override
    public final Object invoke() {
        // All three branches run the same steps in the same order, so `kind` only tells the call
        // sites apart. Editing one branch changes only objects built with that kind.
        switch (this.kind) {
            case 0:
                this.$showDialog$delegate.setValue(Boolean.FALSE);
                LiveSessionScreenKt.setPending(this.$showMenu$delegate, false);
                this.$dismissed$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.$showDialog$delegate.setValue(Boolean.FALSE);
                LiveSessionScreenKt.setPending(this.$showMenu$delegate, false);
                this.$dismissed$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.$showDialog$delegate.setValue(Boolean.FALSE);
                LiveSessionScreenKt.setPending(this.$showMenu$delegate, false);
                this.$dismissed$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
