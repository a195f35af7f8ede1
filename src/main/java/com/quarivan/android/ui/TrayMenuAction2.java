/*
 * A menu-item action for a remote app: it closes the menu by setting its state to null and then
 * sends one command with the app id to the three-argument dispatcher. Kind 0 sends "newWindow",
 * kind 1 sends "hide" and any other kind sends "quit"; the third argument is always null.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import app.remote.RemoteAppInfo;

public final class TrayMenuAction2 implements Function0 {

    public final int kind;
    public final Function3 dispatcher;
    public final RemoteAppInfo target;
    public final MutableState menuState;

    public TrayMenuAction2(Function3 dispatcher, RemoteAppInfo target, MutableState menuState, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.target = target;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The menu state is cleared before the dispatch, so the menu closes even if the
                // dispatcher throws.
                menuState.setValue(null);
                String appId = target.appId;
                dispatcher.invoke("newWindow", appId, null);
                return Unit.INSTANCE;
            case 1:
                menuState.setValue(null);
                String appId1 = target.appId;
                dispatcher.invoke("hide", appId1, null);
                return Unit.INSTANCE;
            default:
                menuState.setValue(null);
                String appId2 = target.appId;
                dispatcher.invoke("quit", appId2, null);
                return Unit.INSTANCE;
        }
    }
}
