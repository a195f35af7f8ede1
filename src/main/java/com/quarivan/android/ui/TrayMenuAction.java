package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

/**
 * One menu command per kind: 0 newWindow, 1 hide, 2 quit, and any other kind forceQuit. Each is
 * sent for $target with null as the third argument.
 */
public final class TrayMenuAction implements W1.a_2 {
    public final int kind;
    public final W1.f_2 $sendCommand;
    public final String $target;
    public final W1.a_2 $onDone;
    public final MutableState $expanded$delegate;

    public TrayMenuAction(W1.f_2 sendCommand, String str, W1.a_2 noArgAction, MutableState mutableState, int kind) {
        this.kind = kind;
        this.$sendCommand = sendCommand;
        this.$target = str;
        this.$onDone = noArgAction;
        this.$expanded$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The menu is collapsed before the command is sent, and onDone runs last.
                AppActionsMenuKt.setExpanded(this.$expanded$delegate, false);
                this.$sendCommand.invoke("newWindow", this.$target, null);
                this.$onDone.invoke();
                return J1.n_2.a;
            case 1:
                AppActionsMenuKt.setExpanded(this.$expanded$delegate, false);
                this.$sendCommand.invoke("hide", this.$target, null);
                this.$onDone.invoke();
                return J1.n_2.a;
            case 2:
                AppActionsMenuKt.setExpanded(this.$expanded$delegate, false);
                this.$sendCommand.invoke("quit", this.$target, null);
                this.$onDone.invoke();
                return J1.n_2.a;
            default:
                AppActionsMenuKt.setExpanded(this.$expanded$delegate, false);
                this.$sendCommand.invoke("forceQuit", this.$target, null);
                this.$onDone.invoke();
                return J1.n_2.a;
        }
    }
}
