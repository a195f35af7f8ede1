/*
 * Wraps a platform shortcut and a follow-up action in one no-argument Kotlin function. The stored
 * kind picks a number that goes, with the mac flag and the send callback, to
 * KeyShortcuts.sendPlatformShortcut, and the follow-up runs after that call.
 */
package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

/** Sends a platform shortcut selected by {@code kind}, then runs the follow-up action. */
public final class ActionRunnable implements Function0 {
    public final int kind;
    public final Function0 $followUp;
    public final boolean $mac;
    public final Function5 $sendKey;

    /**
     * The argument order differs from the field order: follow-up first, then the mac flag, the
     * callback and kind last.
     */
    public ActionRunnable(Function0 noArgAction, boolean z, Function5 fiveArgCallback, int kind) {
        this.kind = kind;
        this.$followUp = noArgAction;
        this.$mac = z;
        this.$sendKey = fiveArgCallback;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends 40, 1 sends 37, 2 and 4 both send 3, 5 sends 35, and 3 and every other
        // value send 45. For example, kind 4 leads to sendPlatformShortcut(mac, sendKey, 3) and
        // then the follow-up.
        switch (this.kind) {
            case 0:
                KeyShortcuts.sendPlatformShortcut(this.$mac, this.$sendKey, 40);
                // The follow-up runs only after sendPlatformShortcut returns. If that call throws,
                // the follow-up is skipped and the exception reaches the caller.
                this.$followUp.invoke();
                return Unit.INSTANCE;
            case 1:
                KeyShortcuts.sendPlatformShortcut(this.$mac, this.$sendKey, 37);
                this.$followUp.invoke();
                return Unit.INSTANCE;
            case 2:
                KeyShortcuts.sendPlatformShortcut(this.$mac, this.$sendKey, 3);
                this.$followUp.invoke();
                return Unit.INSTANCE;
            case 3:
                KeyShortcuts.sendPlatformShortcut(this.$mac, this.$sendKey, 45);
                this.$followUp.invoke();
                return Unit.INSTANCE;
            case 4:
                KeyShortcuts.sendPlatformShortcut(this.$mac, this.$sendKey, 3);
                this.$followUp.invoke();
                return Unit.INSTANCE;
            case 5:
                KeyShortcuts.sendPlatformShortcut(this.$mac, this.$sendKey, 35);
                this.$followUp.invoke();
                return Unit.INSTANCE;
            // Also catches kinds above 5 and negative kinds, so no value of kind falls through
            // without sending something.
            default:
                KeyShortcuts.sendPlatformShortcut(this.$mac, this.$sendKey, 45);
                this.$followUp.invoke();
                return Unit.INSTANCE;
        }
    }
}
