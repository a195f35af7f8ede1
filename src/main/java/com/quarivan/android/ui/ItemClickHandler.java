/*
 * Closes a menu and reports the chosen dock app by its appId. It is built with a callback, a
 * DockAppItem, the menu's open-state holder and a kind.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.MutableState;
import app.remote.DockAppItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickHandler implements Function0 {

    public final int kind;
    public final Function1 onValue;
    public final DockAppItem item;
    public final MutableState openState;

    public ItemClickHandler(Function1 onValue, DockAppItem item, MutableState openState, int kind) {
        this.kind = kind;
        this.onValue = onValue;
        this.item = item;
        this.openState = openState;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so kind has no effect on behavior here.
        switch (this.kind) {
            case 0:
                // Closing the menu before calling onValue means the callback already sees the menu
                // as collapsed.
                MenuStates.setExpanded(this.openState, false);
                String str = this.item.appId;
                this.onValue.invoke(str);
                return Unit.INSTANCE;
            default:
                MenuStates.setExpanded(this.openState, false);
                String str2 = this.item.appId;
                this.onValue.invoke(str2);
                return Unit.INSTANCE;
        }
    }
}
