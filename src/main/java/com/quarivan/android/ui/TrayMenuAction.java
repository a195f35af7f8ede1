/*
 * Sends one app command for a target string from a menu item. Every kind first collapses the menu
 * through AppActionsMenuKt.setExpanded. It then calls sendCommand with a command name, the target
 * and null, and finally runs onDone.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class TrayMenuAction implements Function0 {
    public final int kind;
    public final Function3 $sendCommand;
    public final String $target;
    public final Function0 $onDone;
    public final MutableState $expanded$delegate;

    public TrayMenuAction(Function3 sendCommand, String str, Function0 noArgAction, MutableState mutableState, int kind) {
        this.kind = kind;
        this.$sendCommand = sendCommand;
        this.$target = str;
        this.$onDone = noArgAction;
        this.$expanded$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        // Kind picks the command: 0 is newWindow, 1 is hide, 2 is quit, and any other value is
        // forceQuit. The menu is collapsed before sending, so it is closed even if sendCommand
        // throws. onDone runs only after sendCommand returns.
        switch (this.kind) {
            case 0:
                AppActionsMenuKt.setExpanded(this.$expanded$delegate, false);
                this.$sendCommand.invoke("newWindow", this.$target, null);
                this.$onDone.invoke();
                return Unit.INSTANCE;
            case 1:
                AppActionsMenuKt.setExpanded(this.$expanded$delegate, false);
                this.$sendCommand.invoke("hide", this.$target, null);
                this.$onDone.invoke();
                return Unit.INSTANCE;
            case 2:
                AppActionsMenuKt.setExpanded(this.$expanded$delegate, false);
                this.$sendCommand.invoke("quit", this.$target, null);
                this.$onDone.invoke();
                return Unit.INSTANCE;
            default:
                AppActionsMenuKt.setExpanded(this.$expanded$delegate, false);
                this.$sendCommand.invoke("forceQuit", this.$target, null);
                this.$onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
