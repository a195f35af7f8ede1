package com.quarivan.android.ui;

public final class SidebarToggleAction implements W1.a_2 {
    public final String name;
    public final Long windowId;
    public final int kind;
    public final W1.f_2 callback;
    public final W1.a_2 onDone;

    public SidebarToggleAction(W1.f_2 callback, String name, Long windowId, W1.a_2 onDone, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.name = name;
        this.windowId = windowId;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // Only kinds 3 and 4 send a different command name. Every other kind, including unknown
        // ones, sends "toggleSidebar". In all cases onDone runs after the callback.
        switch (this.kind) {
            case 0:
                this.callback.invoke("toggleSidebar", this.name, this.windowId);
                this.onDone.invoke();
                return J1.n_2.a;
            case 1:
                this.callback.invoke("toggleSidebar", this.name, this.windowId);
                this.onDone.invoke();
                return J1.n_2.a;
            case 2:
                this.callback.invoke("toggleSidebar", this.name, this.windowId);
                this.onDone.invoke();
                return J1.n_2.a;
            case 3:
                this.callback.invoke("ideTogglePanel", this.name, this.windowId);
                this.onDone.invoke();
                return J1.n_2.a;
            case 4:
                this.callback.invoke("ideToggleAuxSidebar", this.name, this.windowId);
                this.onDone.invoke();
                return J1.n_2.a;
            default:
                this.callback.invoke("toggleSidebar", this.name, this.windowId);
                this.onDone.invoke();
                return J1.n_2.a;
        }
    }
}
