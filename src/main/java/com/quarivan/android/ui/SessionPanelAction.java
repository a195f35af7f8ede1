/*
 * Sends one panel toggle command for a window through a three-argument callback, then calls
 * onDone. Kind 3 sends the panel command and kind 4 the auxiliary sidebar command. Kinds 0, 1, 2
 * and any other value all send the plain sidebar toggle, so they behave identically.
 */
package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SessionPanelAction implements Function0 {
    public final String name;
    public final Long windowId;
    public final int kind;
    public final Function3 callback;
    public final Function0 onDone;

    public SessionPanelAction(Function3 callback, String name, Long windowId, Function0 onDone, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.name = name;
        this.windowId = windowId;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // Each branch passes the command name, the name and the window ID. onDone runs only after
        // the callback returns, so a callback that throws skips it.
        switch (this.kind) {
            case 0:
                this.callback.invoke("toggleSidebar", this.name, this.windowId);
                this.onDone.invoke();
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke("toggleSidebar", this.name, this.windowId);
                this.onDone.invoke();
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke("toggleSidebar", this.name, this.windowId);
                this.onDone.invoke();
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke("ideTogglePanel", this.name, this.windowId);
                this.onDone.invoke();
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke("ideToggleAuxSidebar", this.name, this.windowId);
                this.onDone.invoke();
                return Unit.INSTANCE;
            default:
                this.callback.invoke("toggleSidebar", this.name, this.windowId);
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
