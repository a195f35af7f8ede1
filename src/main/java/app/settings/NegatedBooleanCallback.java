package app.settings;

import core.Unit;

import runtime.ArityLambda;

import callbacks.ActionCallback;
import callbacks.ValueCallback;

/**
 * Click action that reports the opposite of a value fixed at construction. Every variant behaves
 * the same, so a fresh instance is needed whenever the value changes.
 */
public final class NegatedBooleanCallback extends ArityLambda implements ActionCallback {
    public final int variant;
    public final ValueCallback callback;
    public final boolean value;

    public NegatedBooleanCallback(ValueCallback valueCallback, boolean value, int variant) {
        super(0);
        this.variant = variant;
        this.callback = valueCallback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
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
