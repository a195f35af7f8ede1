/*
 * A zero-argument function that calls the wrapped one-argument callback with the inverse of the
 * captured boolean and returns Unit.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NegatedBooleanCallback extends Lambda implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final boolean value;

    public NegatedBooleanCallback(Function1 valueCallback, boolean value, int variant) {
        super(0);
        this.variant = variant;
        this.callback = valueCallback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Every variant does the same inversion; for example, value true invokes the callback with
        // false.
        switch (this.variant) {
            case 0:
                Boolean valueOf = !this.value;
                this.callback.invoke(valueOf);
                return Unit.INSTANCE;
            default:
                Boolean valueOf2 = !this.value;
                this.callback.invoke(valueOf2);
                return Unit.INSTANCE;
        }
    }
}
