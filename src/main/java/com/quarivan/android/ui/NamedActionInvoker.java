/*
 * No-argument callback that passes the stored app's id, with null as the second argument, to
 * onNamed and then calls onDone. Every mode value takes this same path; the two branches differ
 * only in local names.
 */
package com.quarivan.android.ui;

import app.remote.RemoteAppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NamedActionInvoker implements Function0 {
    public final Function2 onNamed;
    public final RemoteAppInfo item;
    public final Function0 onDone;
    public final int mode;

    public NamedActionInvoker(Function2 onNamed, RemoteAppInfo remoteAppInfo, Function0 onDone, int index) {
        this.mode = index;
        this.onNamed = onNamed;
        this.item = remoteAppInfo;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                String appId = this.item.appId;
                this.onNamed.invoke(appId, null);
                // onDone runs only after onNamed returns, so an exception from onNamed skips it.
                this.onDone.invoke();
                return Unit.INSTANCE;
            default:
                String otherAppId = this.item.appId;
                this.onNamed.invoke(otherAppId, null);
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
