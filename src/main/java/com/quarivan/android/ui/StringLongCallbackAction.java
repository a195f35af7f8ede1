package com.quarivan.android.ui;

import app.remote.RemoteAppInfo;
import app.remote.RemoteWindowInfo;

/**
 * Zero-argument action that calls the two-argument callback with an app id and a window id.
 */
public final class StringLongCallbackAction implements W1.a_2 {
    public final int variant;
    public final W1.e_2 $callback;
    public final RemoteAppInfo $text;
    public final RemoteWindowInfo $value;

    @Override
    public final Object invoke() {
        // Every variant forwards the current app id and window id to the callback
        switch (this.variant) {
            case 0:
                {
                    // Both values are read when the action runs, not at construction, so later
                    // changes to those objects are seen. windowID stays a boxed Long, so a null
                    // passes through without unboxing.
                    String appId = this.$text.appId;
                    Long windowId = this.$value.windowID;
                    this.$callback.invoke(appId, windowId);
                    return J1.n_2.a;
                }
            default:
                {
                    String appId = this.$text.appId;
                    Long windowId = this.$value.windowID;
                    this.$callback.invoke(appId, windowId);
                    return J1.n_2.a;
                }
        }
    }

    public StringLongCallbackAction(W1.e_2 callback, RemoteAppInfo text, RemoteWindowInfo value, int variant) {
        this.variant = variant;
        this.$callback = callback;
        this.$text = text;
        this.$value = value;
    }
}
