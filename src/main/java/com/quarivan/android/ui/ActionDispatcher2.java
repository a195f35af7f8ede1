/*
 * Packs one of three click actions into a single no-argument function, chosen by kind, so it can
 * be passed wherever a Function0 is expected. The callback, source and extra fields are cast
 * differently in each branch, so the constructor arguments must match the kind that is used. Each
 * branch returns Unit.INSTANCE.
 */
package com.quarivan.android.ui;

import com.quarivan.android.net.FileTransferItem;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.remote.AppWindowMatch;
import app.remote.RemoteAppInfo;
import app.remote.RemoteWindowInfo;

public final class ActionDispatcher2 implements Function0 {

    /**
     * Selects the branch in invoke: 0, 1, or any other value for the default branch.
     */
    public final int kind;
    public final Function callback;
    public final Object source;
    public final Object extra;

    public ActionDispatcher2(Function callback, Object source, Object extra, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 passes the transfer item to the one-argument callback, then runs extra as a
            // second action, in that order.
            case 0: {
                Function1 onToggle = (Function1) callback;
                FileTransferItem item = (FileTransferItem) source;
                onToggle.invoke(item);
                Function0 dismiss = (Function0) extra;
                dismiss.invoke();
                return Unit.INSTANCE;
            }
            // Kind 1 takes the app id from source and the window id from extra and gives both to
            // the two-argument callback; extra is not run as an action.
            case 1: {
                RemoteWindowInfo window = (RemoteWindowInfo) extra;
                String appId = ((RemoteAppInfo) source).appId;
                Long windowId = window.windowID;
                ((Function2) callback).invoke(appId, windowId);
                return Unit.INSTANCE;
            }
            // Any other kind reads both app and window from source and runs extra after the
            // callback.
            default: {
                AppWindowMatch m = (AppWindowMatch) source;
                String appId = m.app.appId;
                Long windowId = m.window.windowID;
                ((Function2) callback).invoke(appId, windowId);
                ((Function0) extra).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
