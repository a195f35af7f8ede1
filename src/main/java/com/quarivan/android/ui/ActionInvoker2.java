/*
 * Runs one of three app actions when invoked as a no-argument callback, chosen by mode: pass an
 * app id, ask for a new window for it, or pass an app id with a specific window id. The first
 * constructor takes a MutableState and expects mode 0 or 1. The second fixes mode 2 and stores a
 * RemoteWindowInfo in the same state field. Every path ends by calling onDone.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

import app.remote.RemoteAppInfo;
import app.remote.RemoteWindowInfo;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ActionInvoker2 implements Function0 {
    public final Function0 onDone;
    public final int mode;
    public final RemoteAppInfo item;
    public final Function callback;
    /**
     * Holds a MutableState for modes 0 and 1 and a RemoteWindowInfo for mode 2, and the switch
     * casts it to match. An instance from the first constructor with any other mode therefore
     * fails the RemoteWindowInfo cast.
     */
    public final Object state;

    public ActionInvoker2(Function callback, RemoteAppInfo remoteAppInfo, Function0 onDone, MutableState mutableState, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.item = remoteAppInfo;
        this.onDone = onDone;
        this.state = mutableState;
    }

    /**
     * Mode is fixed at 2, so invoke always takes the window path, and onDismiss becomes onDone.
     */
    public ActionInvoker2(Function2 onOpen, RemoteAppInfo remoteAppInfo, RemoteWindowInfo remoteWindowInfo, Function0 onDismiss) {
        this.mode = 2;
        this.callback = onOpen;
        this.item = remoteAppInfo;
        this.state = remoteWindowInfo;
        this.onDone = onDismiss;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Modes 0 and 1 set the shared state to false before firing the callback, and the
                // callback before onDone.
                AllRemoteAppsSheetContentKt.setStateValue((MutableState) this.state, false);
                String appId = this.item.appId;
                ((Function2) this.callback).invoke(appId, null);
                this.onDone.invoke();
                return Unit.INSTANCE;
            case 1:
                AllRemoteAppsSheetContentKt.setStateValue((MutableState) this.state, false);
                String newWindowAppId = this.item.appId;
                ((Function3) this.callback).invoke("newWindow", newWindowAppId, null);
                this.onDone.invoke();
                return Unit.INSTANCE;
            default:
                String windowAppId = this.item.appId;
                RemoteWindowInfo remoteWindowInfo = (RemoteWindowInfo) this.state;
                // The window id becomes the second argument here, where mode 0 passes null.
                Long windowId = remoteWindowInfo.windowID;
                ((Function2) this.callback).invoke(windowAppId, windowId);
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
