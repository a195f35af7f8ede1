package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;
import app.remote.RemoteAppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The all-apps item menu's running-app commands: the menu closes, then kind 0 hides the app and any
 * other kind quits it, with null as the third argument.
 */
public final class SessionDialogAction implements Function0 {
    public final int kind;
    public final Function3 sendCommand;
    public final RemoteAppInfo app;
    public final MutableState menuOpen;

    public SessionDialogAction(Function3 sendCommand, RemoteAppInfo app, MutableState menuOpen, int kind) {
        this.kind = kind;
        this.sendCommand = sendCommand;
        this.app = app;
        this.menuOpen = menuOpen;
    }

    @Override
    public final Object invoke() {
        AllRemoteAppsSheetContentKt.setStateValue(this.menuOpen, false);
        switch (this.kind) {
            case 0:
                this.sendCommand.invoke("hide", this.app.appId, null);
                return Unit.INSTANCE;
            default:
                this.sendCommand.invoke("quit", this.app.appId, null);
                return Unit.INSTANCE;
        }
    }
}
