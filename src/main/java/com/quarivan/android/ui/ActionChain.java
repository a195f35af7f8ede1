package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs onDone's a() first, and only when onDone is non-null, then runs next. Every mode takes this
 * same order and returns Unit. onDone must be a v0.w0 at run time, since it is cast before the
 * call.
 */
public final class ActionChain implements Function0 {
    public final Function0 next;
    public final v0.d1_2 onDone;
    public final int mode;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                v0.d1_2 closeable = onDone;
                if (closeable != null) {
                    ((v0.w0) closeable).a();
                }
                next.invoke();
                return Unit.INSTANCE;
            default:
                v0.d1_2 closeable2 = onDone;
                if (closeable2 != null) {
                    ((v0.w0) closeable2).a();
                }
                next.invoke();
                return Unit.INSTANCE;
        }
    }

    public ActionChain(v0.d1_2 closeable, Function0 noArgAction, int i) {
        this.mode = i;
        this.onDone = closeable;
        this.next = noArgAction;
    }
}
