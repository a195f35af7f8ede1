package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;
import app.remote.DockAppItem;
import app.remote.RemoteWindowInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * An app menu entry's click: the menu closes first. Kind 0 (a dock item's window) brings that window
 * forward; kind 4 (the current-app menu) hands on the app's ID, then runs the follow-up.
 */
public final class SessionActionLambda implements Function0 {
    public final int kind;
    public final Object callback;
    public final Object target;
    public final Object extra;
    public final MutableState menuState;

    public SessionActionLambda(Object callback, Object target, Object extra, MutableState menuState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.target = target;
        this.extra = extra;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke() {
        AppActionsMenuKt.setExpanded(this.menuState, false);
        switch (this.kind) {
            case 0:
                ((Function2) this.callback).invoke(((DockAppItem) this.target).appId, ((RemoteWindowInfo) this.extra).windowID);
                return Unit.INSTANCE;
            default:
                ((Function1) this.callback).invoke(this.target);
                ((Function0) this.extra).invoke();
                return Unit.INSTANCE;
        }
    }
}
