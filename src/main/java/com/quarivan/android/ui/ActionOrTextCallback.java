/*
 * Runs one of two callbacks when invoked, choosing by a boolean fixed at construction. When the
 * flag is set it calls the no-argument action; otherwise it passes the appId of the captured
 * DockAppItem to the one-argument callback. Neither callback's return value is used.
 */
package com.quarivan.android.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.remote.DockAppItem;

public final class ActionOrTextCallback implements Function0 {
    public final Function0 $action;
    public final Function1 $onText;
    public final boolean $pointerCount;
    public final DockAppItem $text;

    public ActionOrTextCallback(boolean pointerCount, Function0 action, Function1 onText, DockAppItem connectionFormState) {
        this.$pointerCount = pointerCount;
        this.$action = action;
        this.$onText = onText;
        this.$text = connectionFormState;
    }

    // Runs the action when the flag is set, otherwise hands on the current text.
    @Override
    public final Object invoke() {
        if (this.$pointerCount) {
            this.$action.invoke();
        } else {
            this.$onText.invoke(this.$text.appId);
        }
        // Returns Unit on both branches, so callers see no difference between the two paths.
        return Unit.INSTANCE;
    }
}
