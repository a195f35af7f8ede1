/*
 * Runs one dock menu entry for an app. It first closes the menu through the shared open state,
 * then sends a named window command with the target's appId. kind picks the command name.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import app.remote.DockAppItem;

/** Closes the menu and sends a window command for the target app; {@code kind} selects the command. */
public final class WindowActionCommand implements Function0 {
    /**
     * 0 means newWindow, 1 hide and 2 quit; any other value, including a negative one, sends
     * forceQuit.
     */
    public final int kind;
    public final Function3 $sendCommand;
    public final DockAppItem $target;
    public final MutableState<Boolean> $menuOpen$delegate;

    public WindowActionCommand(Function3 composableTriFunction, DockAppItem dockAppItem, MutableState<Boolean> mutableState, int kind) {
        this.kind = kind;
        this.$sendCommand = composableTriFunction;
        this.$target = dockAppItem;
        this.$menuOpen$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Every branch closes the menu before sending the command, so the menu is already
                // closed even if sendCommand throws.
                BottomDockViewKt.setStateValue(this.$menuOpen$delegate, false);
                // The command name and appId are the only values passed; the third argument is
                // null in every branch.
                this.$sendCommand.invoke("newWindow", this.$target.appId, null);
                return Unit.INSTANCE;
            case 1:
                BottomDockViewKt.setStateValue(this.$menuOpen$delegate, false);
                this.$sendCommand.invoke("hide", this.$target.appId, null);
                return Unit.INSTANCE;
            case 2:
                BottomDockViewKt.setStateValue(this.$menuOpen$delegate, false);
                this.$sendCommand.invoke("quit", this.$target.appId, null);
                return Unit.INSTANCE;
            default:
                BottomDockViewKt.setStateValue(this.$menuOpen$delegate, false);
                this.$sendCommand.invoke("forceQuit", this.$target.appId, null);
                return Unit.INSTANCE;
        }
    }
}
