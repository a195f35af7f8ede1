package com.quarivan.android.ui;

import app.remote.HostShortcutItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs a host shortcut row (kind 10): hands the item's action to the host section's onSelect.
 */
public final class CapturedArgsAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public CapturedArgsAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        ((Function1) this.first).invoke(((HostShortcutItem) this.second).action);
        return Unit.INSTANCE;
    }
}
