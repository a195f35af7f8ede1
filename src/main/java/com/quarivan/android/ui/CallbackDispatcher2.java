/*
 * Turns a one-argument callback into a no-argument action whose variant, fixed at construction,
 * decides the single value the callback receives on every run. Variants 3, 5, 9 and 11 pass true.
 * Variants 0, 1, 2, 4, 8 and 10 pass false. Variant 6 passes ScreenMode.PHONE, variant 7 passes
 * ScreenMode.DESKTOP, and any other value passes null.
 */
package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.remote.ScreenMode;

public final class CallbackDispatcher2 implements Function0 {
    public final int variant;
    public final Function1 callback;

    public CallbackDispatcher2(int i, Function1 oneArgAction) {
        this.variant = i;
        this.callback = oneArgAction;
    }

    @Override
    public final Object invoke() {
        // Each run calls the callback exactly once and then returns Unit, so whatever the callback
        // returns is dropped; e.g. variant 7 delivers ScreenMode.DESKTOP and yields Unit.
        switch (this.variant) {
            case 0:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(ScreenMode.PHONE);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(ScreenMode.DESKTOP);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // Every variant outside 0 to 11, negatives included, ends here, so a callback
                // built for this case must accept null.
                this.callback.invoke(null);
                return Unit.INSTANCE;
        }
    }
}
