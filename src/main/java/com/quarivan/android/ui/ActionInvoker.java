/*
 * Deferred click handler that reports an app id and a window id to the action callback and then
 * dismisses the dialog.
 */
package com.quarivan.android.ui;

import app.remote.RemoteAppInfo;
import app.remote.RemoteWindowInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function0 {
    public final int variant;
    public final Function2 $onAction;
    public final RemoteAppInfo $app;
    public final RemoteWindowInfo $w;
    public final Function0 $onDialogDismiss;

    public ActionInvoker(Function2 function2, RemoteAppInfo remoteAppInfo, RemoteWindowInfo remoteWindowInfo, Function0 function0, int variant) {
        this.variant = variant;
        this.$onAction = function2;
        this.$app = remoteAppInfo;
        this.$w = remoteWindowInfo;
        this.$onDialogDismiss = function0;
    }

    @Override
    public final Object invoke() {
        // Both variant branches run identical code, so any variant value behaves the same. The
        // action callback gets the app's appId and the window's windowID first, and the dismiss
        // callback runs only after it returns, so an exception in the action leaves the dialog
        // open.
        switch (this.variant) {
            case 0: {
                this.$onAction.invoke(this.$app.appId, this.$w.windowID);
                this.$onDialogDismiss.invoke();
                return Unit.INSTANCE;
            }
            default: {
                this.$onAction.invoke(this.$app.appId, this.$w.windowID);
                this.$onDialogDismiss.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
