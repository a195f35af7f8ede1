/*
 * A Function0 that, when invoked, passes the appId of the captured app info and the windowID of
 * the captured window info to a two-argument callback and returns Unit.
 */
package com.quarivan.android.ui;

import app.remote.RemoteAppInfo;
import app.remote.RemoteWindowInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringLongCallbackAction implements Function0 {
    public final int variant;
    public final Function2 $callback;
    public final RemoteAppInfo $text;
    public final RemoteWindowInfo $value;

    @Override
    public final Object invoke() {
        // Every variant forwards the current app id and window id to the callback
        switch (this.variant) {
            case 0:
                {
                    // The fields are read at call time, not at construction, so the callback gets
                    // whatever the two objects hold when the action runs; windowID goes through as
                    // a boxed Long and arrives as null if the field holds null.
                    String appId = this.$text.appId;
                    Long windowId = this.$value.windowID;
                    this.$callback.invoke(appId, windowId);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String appId = this.$text.appId;
                    Long windowId = this.$value.windowID;
                    this.$callback.invoke(appId, windowId);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Stores the callback and both info objects, keeping references rather than copies of their
     * fields.
     */
    public StringLongCallbackAction(Function2 callback, RemoteAppInfo text, RemoteWindowInfo value, int variant) {
        this.variant = variant;
        this.$callback = callback;
        this.$text = text;
        this.$value = value;
    }
}
